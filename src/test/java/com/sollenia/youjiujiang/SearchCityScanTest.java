/*
 * Exercises the search screen, the city picker reached from the destination tab, and the two scan
 * screens, each built with the extras its callers send, against the backend that setUp prepares.
 * search() types a word, taps the search button and returns the results list, and clickResult taps
 * a row and takes the intent it started. The city test runs MainActivity, finds its
 * DestinationFragment and builds the picker from the intent the main screen asked for. It then
 * hands the picker's result back to MainActivity.onActivityResult by reflection. scan() builds a
 * scanner and feeds it text through the views with android.R.id.input and android.R.id.button1.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.youjiujiang.activitys.ChangeCityActivity;
import com.sollenia.youjiujiang.activitys.GoodsDetailActivity;
import com.sollenia.youjiujiang.activitys.ScanActivity;
import com.sollenia.youjiujiang.activitys.SearchActivity;
import com.sollenia.youjiujiang.activitys.TyScanActivity;
import com.sollenia.youjiujiang.ui.destination.DestinationFragment;
import com.sollenia.youjiujiang.ui.home.ScenicDetailActivity;
import com.sollenia.youjiujiang.utils.SPUtils;
import com.sollenia.youjiujiang.webview.AdDetailActivity;
import com.sollenia.youjiujiang.webview.HomeArticleDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The search, the city picker and the scanners, through the real screens as their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class SearchCityScanTest {

    @Before
    public void setUp() {
        Jobs.backend();
    }

    private static RecyclerView search(SearchActivity activity, String word) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(word);
        activity.findViewById(R.id.tv_search).performClick();
        Jobs.await(() -> true);
        return activity.findViewById(R.id.rv_search);
    }

    private static Intent clickResult(SearchActivity activity, RecyclerView results, int position) {
        results.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity consumes the intent, so consecutive calls read consecutive
        // starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theSearchRefusesAnEmptyWordListsTheFoundItemsAndOpensEachByItsChannel() {
        // channelid lists the searched channels separated by "|". The mall test passes only 105
        // and gets goods alone back.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent()
                .putExtra("channelid", "101|104|105|107").putExtra("searchhint", "搜索相关目的地")).setup().get();
        assertEquals("搜索相关目的地", ((EditText) activity.findViewById(R.id.et_search)).getHint().toString());
        RecyclerView results = search(activity, " ");
        // A blank word is refused with a toast, and the list stays empty.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, results.getAdapter().getItemCount());

        search(activity, "三叠泉");
        Jobs.await(() -> results.getAdapter().getItemCount() == 2);
        // Each result opens by its kind: an article row goes to the article screen with its id and
        // title, and a scenic row goes to the spot page with its id.
        Intent article = clickResult(activity, results, 0);
        assertEquals(HomeArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1002, article.getIntExtra("id", 0));
        assertEquals("三叠泉下的半日时光", article.getStringExtra("title"));
        Intent scenic = clickResult(activity, results, 1);
        assertEquals(ScenicDetailActivity.class.getName(), scenic.getComponent().getClassName());
        assertEquals(2002, scenic.getIntExtra("id", 0));

        search(activity, "庐山门票");
        // With no matches the tip view shows and the list is emptied rather than keeping the
        // previous two results.
        Jobs.await(() -> activity.findViewById(R.id.tv_tishi).getVisibility() == View.VISIBLE);
        assertEquals(0, results.getAdapter().getItemCount());
        // a search left before its results arrived adds nothing to the next one's list
        ((EditText) activity.findViewById(R.id.et_search)).setText("三叠泉");
        // onViewClicked is called directly and back to back, so the first search's answer can
        // still be pending when the second search starts. After settling, only the second search's
        // empty result may be in the list.
        activity.onViewClicked(activity.findViewById(R.id.tv_search));
        ((EditText) activity.findViewById(R.id.et_search)).setText("庐山门票");
        activity.onViewClicked(activity.findViewById(R.id.tv_search));
        Jobs.settle();
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void theMallSearchFindsOnlyGoodsAndOpensTheirDetail() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent()
                .putExtra("channelid", "105").putExtra("searchhint", "搜索相关商品")).setup().get();
        // the word is in two goods and in a travel note (channel 107) too
        RecyclerView results = search(activity, "茶饼");
        Jobs.await(() -> results.getAdapter().getItemCount() == 2);
        Intent goods = clickResult(activity, results, 0);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(3005, goods.getIntExtra("good_id", 0));
        assertEquals("a", goods.getStringExtra("type"));
    }

    @Test
    public void aCityPickedInThePickerReloadsTheDestinationTab() {
        // Granted before MainActivity is built, so the main screen's permission checks pass in the
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        SPUtils.put("ifxieyi", "true");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_mudidi).performClick();
        Jobs.await(() -> true);
        DestinationFragment destination = null;
        // Keeps the last DestinationFragment among the attached fragments. If none is attached,
        // destination stays null and the next line throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            destination = fragment instanceof DestinationFragment ? (DestinationFragment) fragment : destination;
        }
        TextView city = destination.getView().findViewById(R.id.tv_city);
        Jobs.await(() -> "九江市".equals(city.getText().toString()));
        city.performClick();

        // The city label starts the picker for a result from the hosting activity, so the request
        // code and intent are taken from MainActivity's shadow.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        ChangeCityActivity picker = Robolectric.buildActivity(ChangeCityActivity.class, asked.intent).setup().get();
        assertEquals("当前城市：九江市", ((TextView) picker.findViewById(R.id.tv_changecity_current)).getText().toString());
        ListView cities = picker.findViewById(R.id.lv_changecity);
        // The list holds fourteen entries, with the city itself first; 武宁县 sits at position 7.
        Jobs.await(() -> cities.getCount() == 14);
        assertEquals("九江市", cities.getItemAtPosition(0));
        int wuning = 7;
        assertEquals("武宁县", cities.getItemAtPosition(wuning));
        // A click with a null view still reaches the list's item listener, which sets the result
        // with "city" and "cityname" and finishes.
        cities.performItemClick(null, wuning, wuning);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("武宁县", result.getStringExtra("city"));
        assertEquals("武宁县", result.getStringExtra("cityname"));

        // onActivityResult is not public, so it is invoked by reflection with the picker's request
        // code, result code and intent, in the order the framework delivers them.
        ReflectionHelpers.callInstanceMethod(main, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, asked.requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, shadowOf(picker).getResultCode()),
                ReflectionHelpers.ClassParameter.from(Intent.class, result));
        RecyclerView spots = destination.getView().findViewById(R.id.rv_recommendcity);
        // The picked district is saved as "subcity" and shown on the tab, and the recommended
        // spots reload to that district's single entry.
        Jobs.await(() -> spots.getAdapter() != null && spots.getAdapter().getItemCount() == 1);
        assertEquals("武宁县", SPUtils.get("subcity", ""));
        assertEquals("武宁县", city.getText().toString());
    }

    private static Activity scan(Class<? extends Activity> screen, String seen) {
        Activity activity = Robolectric.buildActivity(screen, new Intent()).setup().get();
        ((EditText) activity.findViewById(android.R.id.input)).setText(seen);
        activity.findViewById(android.R.id.button1).performClick();
        return activity;
    }

    @Test
    public void aScannedWebAddressOpensTheAdPageAndOtherTextIsShown() {
        // The home scanner opens a web address in the ad page with type "homef".
        Activity home = scan(TyScanActivity.class, "https://www.example.com/qr?id=7");
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(AdDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.example.com/qr?id=7", page.getStringExtra("url"));
        assertEquals("homef", page.getStringExtra("type"));

        Activity mall = scan(ScanActivity.class, "庐山门票 No.2001");
        // Plain text starts nothing and is written into the result view instead.
        assertNull(shadowOf(mall).getNextStartedActivity());
        assertEquals("庐山门票 No.2001", ((TextView) mall.findViewById(R.id.tv_scan_result)).getText().toString());
    }
}
