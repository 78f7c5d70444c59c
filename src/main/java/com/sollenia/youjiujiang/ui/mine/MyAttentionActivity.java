/*
 * Shows the member's favourites one kind at a time; kind is the selected tab's index into adapters
 * and into the request chosen by load. MyAttentionPredenter answers through the MyAttentionView
 * callbacks, and each page callback passes its own tab number to onPage, which drops answers for a
 * tab no longer showing. reload clears all four lists together, and the store list also feeds
 * editAdapter, whose tick boxes write into each store's choosed flag. Removals come back from the
 * row adapters through the qvGuan callbacks; a successful answer toasts and reloads the current
 * tab, and a -1 status handled by onPage or onSuccessSetCollect opens LoginActivity.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.Collect;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.LiuLanJiLu;
import com.sollenia.youjiujiang.beans.LoveArticle;
import com.sollenia.youjiujiang.beans.LoveGoods;
import com.sollenia.youjiujiang.beans.LoveScenic;
import com.sollenia.youjiujiang.mvpview.MyAttentionView;
import com.sollenia.youjiujiang.presenter.MyAttentionPredenter;
import com.sollenia.youjiujiang.ui.mine.adapters.CollectLanmuRvAdapter;
import com.sollenia.youjiujiang.ui.mine.adapters.MineCollectContentRvAdapter;
import com.sollenia.youjiujiang.ui.mine.adapters.MyAttentionArticleRvAdapter;
import com.sollenia.youjiujiang.ui.mine.adapters.MyAttentionRvAdapter;
import com.sollenia.youjiujiang.ui.mine.adapters.MyAttentionRvThreeAdapter;
import com.sollenia.youjiujiang.ui.mine.adapters.MyAttentionRvTwoAdapter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My favourites (我的收藏): the member's stores, goods, articles, scenic spots and videos, a kind a tab, paged until the
 * count. A tap opens the item's screen, a long press takes it out of the favourites; 编辑 shows the stores with tick
 * boxes (a tap on a row ticks it too) and 删除 takes the ticked ones out. Without login LoginActivity opens; backing out
 * of it leaves the screen.
 */
public class MyAttentionActivity extends BaseActivity implements MyAttentionView, MyAttentionRvAdapter.qvGuanInterface,
        MyAttentionRvTwoAdapter.qvGuanInterface, MyAttentionRvThreeAdapter.qvGuanInterface,
        MyAttentionArticleRvAdapter.qvGuanInterface {
    private static final String TAG = "MyAttentionActivity";
    /**
     * Request code for LoginActivity, matched in onActivityResult.
     */
    private static final int LOGIN = 444;

    private MyAttentionPredenter myAttentionPredenter = new MyAttentionPredenter(this);
    private String safetyCode;
    /**
     * Also the list behind editAdapter, so ticks and deletions act on the same store beans the
     * list shows.
     */
    private List<Collect.ListBean> stores = new ArrayList<>();
    private List<LoveGoods.ListBean> goods = new ArrayList<>();
    /** The articles, or the videos on their tab. */
    private List<LoveArticle.ListBean> articles = new ArrayList<>();
    private List<LoveScenic.ListBean> scenics = new ArrayList<>();
    /** By tab: stores, goods, articles, scenic spots, videos. */
    private BaseAdapter[] adapters;
    private MineCollectContentRvAdapter editAdapter;
    private ListView lvAttention;
    private SmartRefreshLayout srflAttention;
    private RecyclerView rvEdit;
    private TextView tvEmpty;
    private TextView tvEdit;
    private TextView tvDelete;
    /**
     * Index of the selected tab, 0 to 4, into adapters and the branches of load.
     */
    private int kind;
    private int pageindex = 1;
    /**
     * Total count from the latest page answer for the current tab.
     */
    private int mCount;
    /**
     * Whether the tick-box view is showing; the edit button flips it.
     */
    private boolean editing;
    /** Store removals of 删除 not answered yet; the list is loaded again after the last. */
    private int pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attention);
        myAttentionPredenter.onCreate();
        myAttentionPredenter.attachView(this);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        tvEmpty = findViewById(R.id.tv_attention_empty);
        tvEdit = findViewById(R.id.tv_edit);
        tvDelete = findViewById(R.id.tv_delete);
        lvAttention = findViewById(R.id.lv_attention);
        rvEdit = findViewById(R.id.rv_mycollect);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        MyAttentionRvAdapter storeAdapter = new MyAttentionRvAdapter(this, stores);
        storeAdapter.setQvGuanInterface(this);
        MyAttentionRvThreeAdapter goodsAdapter = new MyAttentionRvThreeAdapter(this, goods);
        goodsAdapter.setQvGuanInterface(this);
        MyAttentionArticleRvAdapter articleAdapter = new MyAttentionArticleRvAdapter(this, articles);
        articleAdapter.setQvGuanInterface(this);
        MyAttentionRvTwoAdapter scenicAdapter = new MyAttentionRvTwoAdapter(this, scenics);
        scenicAdapter.setQvGuanInterface(this);
        // The article adapter fills both slot 2 and slot 4, so articles and videos share one list,
        // which every tab switch clears.
        adapters = new BaseAdapter[]{storeAdapter, goodsAdapter, articleAdapter, scenicAdapter, articleAdapter};
        // The store tab shows first, matching kind's starting value of 0.
        lvAttention.setAdapter(storeAdapter);

        // Built over the same stores list as the store adapter, so both need telling whenever that
        // list changes.
        editAdapter = new MineCollectContentRvAdapter(this, stores);
        editAdapter.setCheckInterface(new MineCollectContentRvAdapter.CheckInterface() {
            @Override
            public void checkGrour(int po, boolean isChecked) {
                // The tick is kept on the bean itself, which is what 删除 reads.
                stores.get(po).setChoosed(isChecked);
            }
        });
        editAdapter.setOnItemClickListener(new MineCollectContentRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // A row tap flips the tick and redraws just that row.
                stores.get(position).setChoosed(!stores.get(position).isChoosed());
                editAdapter.notifyItemChanged(position);
            }
        });
        rvEdit.setLayoutManager(new LinearLayoutManager(this));
        rvEdit.setAdapter(editAdapter);
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit(!editing);
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends one removal per ticked store and counts it in pending; with nothing ticked
                // no request goes out and the list stays as it is.
                for (Collect.ListBean store : stores) {
                    if (store.isChoosed()) {
                        pending++;
                        myAttentionPredenter.setStoreCollect(AppConstants.COMPANY_ID, store.getGsId());
                    }
                }
            }
        });

        RecyclerView rvLanmu = findViewById(R.id.rv_collect_lanmu);
        rvLanmu.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        final CollectLanmuRvAdapter lanmuAdapter = new CollectLanmuRvAdapter(this,
                Arrays.asList(getResources().getStringArray(R.array.fav_kinds)));
        lanmuAdapter.setOnItemClickListener(new CollectLanmuRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                lanmuAdapter.setSelectedIndex(position);
                kind = position;
                // Leaves editing before the swap, so the new tab shows as a plain list and not as
                // tick boxes.
                edit(false);
                // Only stores can be edited, so the edit button is hidden on every other tab.
                tvEdit.setVisibility(kind == 0 ? View.VISIBLE : View.GONE);
                lvAttention.setAdapter(adapters[kind]);
                // Empties every list and asks for page 1 of the new tab.
                reload();
            }
        });
        rvLanmu.setAdapter(lanmuAdapter);

        srflAttention = findViewById(R.id.srfl_attention);
        // Only load-more is used here; there is no pull-down refresh.
        srflAttention.setEnableRefresh(false);
        srflAttention.setRefreshFooter(new ClassicsFooter(this));
        srflAttention.setEnableLoadMoreWhenContentNotFull(false);
        srflAttention.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Compares the current adapter's row count with the last total; at or above it the
                // footer reports no more data.
                if (adapters[kind].getCount() >= mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    load();
                    // The footer closes after 2000 ms, not when the page arrives.
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
        reload();
    }

    /** Editing shows the stores with tick boxes and 删除 in place of the list. */
    private void edit(boolean on) {
        editing = on;
        tvEdit.setText(on ? R.string.fav_done : R.string.fav_edit);
        // While editing, the list and its footer are hidden and the tick list with 删除 is shown;
        // ending the edit swaps them back.
        srflAttention.setVisibility(on ? View.GONE : View.VISIBLE);
        rvEdit.setVisibility(on ? View.VISIBLE : View.GONE);
        tvDelete.setVisibility(on ? View.VISIBLE : View.GONE);
        editAdapter.isShow(on);
    }

    private void reload() {
        pageindex = 1;
        // All four lists are cleared, not only the current tab's, so no tab keeps rows from
        // before.
        stores.clear();
        goods.clear();
        articles.clear();
        scenics.clear();
        // Only the showing adapter and editAdapter are told; the other tabs are not on screen.
        adapters[kind].notifyDataSetChanged();
        editAdapter.notifyDataSetChanged();
        // Lifts the footer's no-more-data state so paging starts afresh.
        srflAttention.setNoMoreData(false);
        load();
    }

    private void load() {
        String times = MyUtils.getTimeStamp();
        // One signature serves whichever request goes out: MD5 of the safetyCode value followed by
        // the timestamp.
        String code = MyUtils.md5(safetyCode + times);
        // Every kind asks for pages of 10; any kind above 3 asks for videos.
        if (kind == 0) {
            myAttentionPredenter.getLoveList(AppConstants.COMPANY_ID, code, times, "", "", 10, pageindex);
        } else if (kind == 1) {
            myAttentionPredenter.getLoveGoodsList(AppConstants.COMPANY_ID, code, times, "", "", 10, pageindex);
        } else if (kind == 2) {
            myAttentionPredenter.getLoveArticleList(AppConstants.COMPANY_ID, code, times, "", 10, pageindex);
        } else if (kind == 3) {
            myAttentionPredenter.getLoveScenicList(AppConstants.COMPANY_ID, code, times, "", "", 10, pageindex);
        } else {
            myAttentionPredenter.getLoveVideoList(AppConstants.COMPANY_ID, code, times, "", 10, pageindex);
        }
    }

    private void toLogin() {
        startActivityForResult(LoginActivity.intent(this), LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN) {
            // Result 11 reloads the tab; any other result from the login screen closes this one.
            if (resultCode == 11) {
                reload();
            } else {
                finish();
            }
        }
    }

    /** A page of the favourites of tab {@code of}; an answer for a tab left meanwhile is dropped. */
    private <T> void onPage(int of, int status, String returnMsg, int count, List<T> page, List<T> into) {
        // Example: the member taps goods while the store page is still on its way; kind is now 1,
        // the store answer arrives with of 0 and is dropped, so it never lands in the wrong list.
        if (of != kind) {
            return;
        }
        if (status == -1) {
            toLogin();
            return;
        }
        // The count is taken even when the status is not positive.
        mCount = count;
        // Only a positive status appends; otherwise the list keeps what it had.
        if (status > 0) {
            into.addAll(page);
        }
        // The hint shows the server's message whenever the list is still empty after this answer.
        tvEmpty.setVisibility(into.isEmpty() ? View.VISIBLE : View.GONE);
        tvEmpty.setText(returnMsg);
        adapters[kind].notifyDataSetChanged();
        // editAdapter shares the store list, so it is told even while another tab shows.
        editAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessAttention(Collect info) {
        onPage(0, info.getStatus(), info.getReturnMsg(), info.getCount(), info.getList(), stores);
    }

    @Override
    public void onSuccessGetLoveGoodsList(LoveGoods info) {
        onPage(1, info.getStatus(), info.getReturnMsg(), info.getCount(), info.getList(), goods);
    }

    @Override
    public void onSuccessGetLoveArticleList(LoveArticle info) {
        onPage(2, info.getStatus(), info.getReturnMsg(), info.getCount(), info.getList(), articles);
    }

    @Override
    public void onSuccessGetLoveScenicList(LoveScenic info) {
        onPage(3, info.getStatus(), info.getReturnMsg(), info.getCount(), info.getList(), scenics);
    }

    @Override
    public void onSuccessGetLoveVideoList(LoveArticle info) {
        // Videos arrive as LoveArticle pages and fill the same articles list under tab 4.
        onPage(4, info.getStatus(), info.getReturnMsg(), info.getCount(), info.getList(), articles);
    }

    @Override
    public void qvGuan(int position) {
        // A long-pressed store goes through the store call, so its answer reaches
        // onSuccessSetStoreCollect with pending at 0.
        myAttentionPredenter.setStoreCollect(AppConstants.COMPANY_ID, stores.get(position).getGsId());
    }

    @Override
    public void qvGuanthree(int position) {
        // Goods, articles, videos and scenic spots are all removed through setCollect by their
        // item id.
        myAttentionPredenter.setCollect(AppConstants.COMPANY_ID, goods.get(position).getId());
    }

    @Override
    public void qvGuanArticle(int position) {
        // Also used on the video tab, where articles holds the videos.
        myAttentionPredenter.setCollect(AppConstants.COMPANY_ID, articles.get(position).getId());
    }

    @Override
    public void qvGuantwo(int position) {
        myAttentionPredenter.setCollect(AppConstants.COMPANY_ID, scenics.get(position).getId());
    }

    /** Shows the answer of a removal; the list is loaded again after it. */
    @Override
    public void onSuccessSetCollect(CommonResult info) {
        // A -1 opens the login and skips both the toast and the reload.
        if (info.getStatus() == -1) {
            toLogin();
            return;
        }
        ToastUtil.showCenter1(this, info.getReturnMsg());
        // Only a positive status reloads, which empties every list and asks for page 1 of the
        // current tab.
        if (info.getStatus() > 0) {
            reload();
        }
    }

    @Override
    public void onSuccessSetStoreCollect(CommonResult info) {
        // Example: three ticked stores make pending 3; the first two answers bring it to 2 and 1
        // and are ignored, and the third reaches 0 and is shown and reloads. A single long-press
        // removal starts at 0, drops to -1 and is handled at once.
        if (--pending <= 0) {
            // Put back to 0 after the long-press case, so the next 删除 counts from zero.
            pending = 0;
            onSuccessSetCollect(info);
        }
    }

    @Override
    public void onSuccessGetLIuLanJiluList(LiuLanJiLu info) {
        // not asked for here (BrowsHistoryActivity)
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Only logs and toasts the failure; no list is changed.
        Toast.makeText(this, R.string.fav_request_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter created in onCreate.
        myAttentionPredenter.onStop();
    }
}
