/*
 * Robolectric tests of the distribution screens. They cover the promotion lists, showing either
 * all ongoing promotions or those the member joined; the earnings page with its payout account and
 * withdrawal; the profit list filtered by kind and period tabs; and the team list with each
 * first-level member's own members. Screens are opened through setup() and list rows are read by
 * binding them by hand. setUp logs out, so a test sees the logged-out behaviour until it calls
 * Jobs.login.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.activitys.GoodsDetailActivity;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.activitys.TuiGuangHuoDongActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.ui.mine.DepositDetailActivity;
import com.sollenia.youjiujiang.ui.mine.MyTeamActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Distribution: the promotions, the earnings with withdrawal and payout account, the team. */
@RunWith(RobolectricTestRunner.class)
public class DistributionTest {

    @Before
    public void setUp() {
        Jobs.backend();
        // Because of this logout, the team test's first loop finds both screens asking for a
        // login.
        new DataManager(RuntimeEnvironment.getApplication()).doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Row {@code position} of a recycler list, bound afresh. */
    private static View row(RecyclerView list, int position) {
        // View type 0 is used for every row, which suits adapters with one row layout.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void click(Activity activity, int id, String toast) {
        activity.findViewById(id).performClick();
        // Only the latest toast is compared, so each expected text in a sequence differs from the
        // one shown just before it.
        Jobs.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ongoingPromotionsAreAllAndJoinedOnesTheMembersWithItsIncome() {
        // The type extra "jinxing" asks for the ongoing list, opened here before any login.
        TuiGuangHuoDongActivity ongoing = open(TuiGuangHuoDongActivity.class, new Intent().putExtra("type", "jinxing"));
        RecyclerView list = ongoing.findViewById(R.id.rv_tuiguang);
        Jobs.await(() -> list.getAdapter().getItemCount() == 5);
        SmartRefreshLayout refresh = ongoing.findViewById(R.id.srfl_mycouponlist);
        // The load-more listener is read by reflection from the layout's mLoadMoreListener field
        // and called directly. Five rows before and after means no further page was added.
        ReflectionHelpers.<OnLoadMoreListener>getField(refresh, "mLoadMoreListener").onLoadMore(refresh);
        Jobs.await(() -> true);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("进行中的活动", text(ongoing.getWindow().getDecorView(), R.id.toolbar_title));
        // Row 1 is goods 3003 at ¥15.80; ongoing rows hide the total income block.
        View item = row(list, 1);
        assertEquals("修水宁红茶礼盒 200g", text(item, R.id.tv_huodong_shopname));
        assertEquals("¥15.80", text(item, R.id.tv_huodong_money));
        assertEquals(View.GONE, item.findViewById(R.id.ll_canyu_totalincome).getVisibility());
        item.performClick();
        Intent goods = shadowOf(ongoing).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(3003, goods.getIntExtra("good_id", 0));
        // The tap opens the goods detail with good_id 3003 and type "a".
        assertEquals("a", goods.getStringExtra("type"));

        Jobs.login("13900000302");
        // Without the type extra, the screen lists the member's joined promotions, three of them
        // for this member.
        TuiGuangHuoDongActivity joined = open(TuiGuangHuoDongActivity.class, new Intent());
        RecyclerView mine = joined.findViewById(R.id.rv_tuiguang);
        Jobs.await(() -> mine.getAdapter().getItemCount() == 3);
        assertEquals("参与中的活动", text(joined.getWindow().getDecorView(), R.id.toolbar_title));
        item = row(mine, 0);
        // Joined rows show the member's total income, 53.60 for the first row, and hide
        // tv_huodong_canyu.
        assertEquals("¥53.60", text(item, R.id.tv_totalincome));
        assertEquals(View.GONE, item.findViewById(R.id.tv_huodong_canyu).getVisibility());
        // a refresh left before its page arrived adds nothing to the next one's list
        SmartRefreshLayout reload = joined.findViewById(R.id.srfl_mycouponlist);
        Jobs.refreshTwice(reload);
        // The three joined promotions stay listed once after both refreshes.
        assertEquals(3, mine.getAdapter().getItemCount());
    }

    @Test
    public void aWithdrawalTakesTheWholeBalanceToTheAccountAndNothingBeyondIt() {
        Jobs.login("13900000303");
        DepositDetailActivity earnings = open(DepositDetailActivity.class, new Intent());
        View page = earnings.getWindow().getDecorView();
        Jobs.await(() -> text(page, R.id.tv_deposit_money).length() > 0);
        // The balance starts at 71.34; the withdrawal takes all of it, leaves 0.00 and refuses the
        // next request.
        assertEquals("可提现：¥71.34", text(page, R.id.tv_deposit_money));
        assertTrue(text(page, R.id.tv_deposit_code).startsWith("推广码：JJ"));
        // Withdrawing is refused before an account is saved, and saving is refused before a
        // payment way is chosen.
        click(earnings, R.id.tv_deposit_cash, "请先设置收款账号");
        click(earnings, R.id.tv_deposit_bind, "请选择收款方式");

        earnings.findViewById(R.id.rb_deposit_alipay).performClick();
        ((TextView) earnings.findViewById(R.id.et_deposit_account)).setText("13900000303");
        ((TextView) earnings.findViewById(R.id.et_deposit_name)).setText("张三");
        click(earnings, R.id.tv_deposit_bind, "收款账号已保存");
        // the account is kept: the screen opened again shows it
        DepositDetailActivity again = open(DepositDetailActivity.class, new Intent());
        View shown = again.getWindow().getDecorView();
        Jobs.await(() -> "13900000303".equals(text(shown, R.id.et_deposit_account)));
        click(again, R.id.tv_deposit_cash, "提现申请已提交：¥71.34");
        Jobs.await(() -> "可提现：¥0.00".equals(text(shown, R.id.tv_deposit_money)));
        click(again, R.id.tv_deposit_cash, "可提现金额不足");
    }

    @Test
    public void profitIsListedByKindAndPeriod() {
        Jobs.login("13900000304");
        DepositDetailActivity earnings = open(DepositDetailActivity.class, new Intent());
        ListView list = earnings.findViewById(R.id.lv_deposit);
        // Four entries across all kinds and periods. Period tab 2 leaves 2, and kind tab 1 narrows
        // that to 1, whose second text starts with 王小明. Period tab 1 has no entries and shows the
        // empty view.
        Jobs.await(() -> list.getCount() == 4);
        TabLayout kinds = earnings.findViewById(R.id.tab_deposit_kind);
        TabLayout periods = earnings.findViewById(R.id.tab_deposit_period);
        periods.getTabAt(2).select();
        Jobs.await(() -> list.getCount() == 2);
        kinds.getTabAt(1).select();
        Jobs.await(() -> list.getCount() == 1);
        assertTrue(text(list.getAdapter().getView(0, null, list), android.R.id.text2).startsWith("王小明"));
        periods.getTabAt(1).select();
        Jobs.await(() -> earnings.findViewById(R.id.tv_deposit_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getCount());
        // a period left before its page arrived adds nothing to the next one's list
        periods.getTabAt(2).select();
        periods.getTabAt(1).select();
        Jobs.settle();
        // Period tab 1 must still be empty after the quick switch.
        assertEquals(0, list.getCount());
    }

    @Test
    public void theTeamListsItsFirstLevelWithTheirOwnMembers() {
        // Opened while logged out, each screen starts LoginActivity for a result, and a cancelled
        // login finishes it.
        for (Class<? extends Activity> type : java.util.List.of(MyTeamActivity.class, DepositDetailActivity.class)) {
            Activity screen = open(type, new Intent());
            Jobs.await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
            Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            shadowOf(screen).receiveResult(login, Activity.RESULT_CANCELED, null);
            assertTrue(screen.isFinishing());
        }

        Jobs.login("13900000305");
        MyTeamActivity team = open(MyTeamActivity.class, new Intent());
        RecyclerView list = team.findViewById(R.id.rv_myteam);
        // Two first-level members are listed; the first row's 查看下级 button shows its nested list of
        // second-level members.
        Jobs.await(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("王小明", text(first, R.id.tv_myteam_name));
        assertEquals("一级团队", text(first, R.id.tv_myteam_jibie));
        first.findViewById(R.id.tv_myteam_chakanxiaji).performClick();
        ListView members = first.findViewById(R.id.mlv_xiaji);
        assertEquals(View.VISIBLE, members.getVisibility());
        View member = members.getAdapter().getView(0, null, members);
        assertEquals("赵敏", text(member, R.id.tv_myfriends_name));
        assertEquals("二级团队", text(member, R.id.tv_myfriends_jibie));
    }
}
