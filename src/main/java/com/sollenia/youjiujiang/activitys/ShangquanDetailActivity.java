/*
 * Builds a district page from several separate requests. onCreate asks SqDetailPredenter for the
 * district's content and first store page, and ShangquanPredenter for its search labels and the
 * nearby districts. The content answer supplies the county used to fetch the goods classes and
 * recommended stores, and the class answer fetches the first class's goods. Labels and classes
 * become rows of tabs: a label reloads the stores with it as keyword, and a class reloads the
 * goods. Stores page ten at a time until the reported count, and both presenters are stopped in
 * onDestroy.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.MyView.MyListView;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.MeishizuheRvAdapter;
import com.sollenia.youjiujiang.adapters.QvkkRvChilsAdapter;
import com.sollenia.youjiujiang.adapters.ShangquanRvAdapter;
import com.sollenia.youjiujiang.adapters.ShopListRvAdapter;
import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.ClassList;
import com.sollenia.youjiujiang.beans.DetailGoods;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.beans.NearByStoreList;
import com.sollenia.youjiujiang.beans.QvkanKan;
import com.sollenia.youjiujiang.beans.SearchLable;
import com.sollenia.youjiujiang.beans.ShangQuanList;
import com.sollenia.youjiujiang.mvpview.ShangquanView;
import com.sollenia.youjiujiang.mvpview.SqDetailView;
import com.sollenia.youjiujiang.presenter.ShangquanPredenter;
import com.sollenia.youjiujiang.presenter.SqDetailPredenter;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A district (商圈, "sqid" of an "area:" banner): its content; its search labels, a label searching its stores; the
 * goods of its county by class of the mall channel (105); its stores, ten a page until count; the recommended stores
 * of its county; and the districts near by. Goods, stores and districts open their pages.
 */
public class ShangquanDetailActivity extends BaseActivity implements SqDetailView, ShangquanView {
    private static final String TAG = "ShangquanDetailActivity";

    /**
     * Two presenters share this view: this one serves content, classes, goods, stores and
     * recommendations, the other labels and nearby districts.
     */
    private SqDetailPredenter sqDetailPredenter = new SqDetailPredenter(this);
    private ShangquanPredenter shangquanPredenter = new ShangquanPredenter(this);
    /**
     * Sent as a string to the label and store requests, and through getIntFromString as the
     * content id.
     */
    private String mSqid;
    /** The district's county (its content's text3), where its goods and recommended stores are looked for. */
    private String mCity = "";
    /**
     * The goods row's class and the store list's keyword; empty until a tab is chosen, so the
     * first store page has no keyword.
     */
    private String mClassId = "", mKeyword = "";
    private String safetyCode, mLongitude, mLatitude;
    /**
     * pageindex is the 1-based store page; mCount is the store total from the last answer and ends
     * load-more.
     */
    private int pageindex = 1, mCount;
    private LinearLayout llLabels, llClasses;
    private TextView tvTishi;
    private List<GoodsList.ListBean> mListGoods = new ArrayList<>();
    private MeishizuheRvAdapter mAdapterGoods;
    private List<NearByStoreList.ListBean> mListStores = new ArrayList<>();
    private ShopListRvAdapter mAdapterStores;
    private List<QvkanKan.ListBean> mListQkk = new ArrayList<>();
    private QvkkRvChilsAdapter mAdapterQkk;
    private List<ShangQuanList.ListBean> mListQuan = new ArrayList<>();
    private ShangquanRvAdapter mAdapterQuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shangquan_detail);
        mSqid = MyUtils.getNotNullData(getIntent().getStringExtra("sqid"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llLabels = findViewById(R.id.ll_sq_labels);
        llClasses = findViewById(R.id.ll_sq_classes);
        tvTishi = findViewById(R.id.tv_tishi);

        RecyclerView rvGoods = findViewById(R.id.rv_sq_goods);
        // Goods and nearby districts scroll sideways; the store list below scrolls with the page,
        // so its nested scrolling is turned off.
        rvGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapterGoods = new MeishizuheRvAdapter(this, mListGoods);
        mAdapterGoods.setOnItemClickListener(new MeishizuheRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                startActivity(new Intent(ShangquanDetailActivity.this, GoodsDetailActivity.class)
                        .putExtra("good_id", mListGoods.get(position).getId()).putExtra("type", "a"));
            }
        });
        rvGoods.setAdapter(mAdapterGoods);
        RecyclerView rvStores = findViewById(R.id.rv_sq_stores);
        rvStores.setLayoutManager(new LinearLayoutManager(this));
        rvStores.setNestedScrollingEnabled(false);
        mAdapterStores = new ShopListRvAdapter(this, mListStores);
        mAdapterStores.setOnItemClickListener(new ShopListRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // Stores open by gsId and recommended ones by their id, both through openStore.
                openStore(mListStores.get(position).getGsId());
            }
        });
        rvStores.setAdapter(mAdapterStores);
        MyListView mlvQkk = findViewById(R.id.mlv_qkk);
        mAdapterQkk = new QvkkRvChilsAdapter(this, mListQkk);
        mlvQkk.setAdapter(mAdapterQkk);
        mlvQkk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openStore(mListQkk.get(position).getId());
            }
        });
        RecyclerView rvQuan = findViewById(R.id.rv_sq_quan);
        rvQuan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapterQuan = new ShangquanRvAdapter(this, mListQuan);
        mAdapterQuan.setOnItemClickListener(new ShangquanRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int pos, int id, String lat, String lng, String name) {
                // A nearby district opens another copy of this screen, passing its id as the
                // string sqid this screen reads.
                startActivity(new Intent(ShangquanDetailActivity.this, ShangquanDetailActivity.class)
                        .putExtra("sqid", String.valueOf(id)));
            }
        });
        rvQuan.setAdapter(mAdapterQuan);
        SmartRefreshLayout srflSq = findViewById(R.id.srfl_sq);
        srflSq.setEnableRefresh(false);
        srflSq.setRefreshFooter(new ClassicsFooter(this));
        srflSq.setEnableLoadMoreWhenContentNotFull(false);
        srflSq.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With 10 stores a page, a count of 25 loads 10, 20, then 25; the next pull shows
                // no more data.
                if (mListStores.size() == mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getStores();
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });

        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        // The last known position is read once here as strings and reused by every store,
        // recommendation and district request.
        mLongitude = String.valueOf(YouJiuJiangApplication.qjLongitude);
        mLatitude = String.valueOf(YouJiuJiangApplication.qjLatitude);
        sqDetailPredenter.onCreate();
        sqDetailPredenter.attachView(this);
        shangquanPredenter.onCreate();
        shangquanPredenter.attachView(this);
        // Content is fetched by the numeric id; its answer starts the class and recommendation
        // requests, which need the county.
        sqDetailPredenter.getGoodsDetail(AppConstants.COMPANY_ID, MyUtils.getIntFromString(mSqid));
        getStores();
        String times = MyUtils.getTimeStamp();
        String code = MyUtils.md5(safetyCode + times);
        // One timestamp and signature serve both requests sent here.
        shangquanPredenter.getSearchLable(AppConstants.COMPANY_ID, code, times, mSqid);
        // Nearby districts use the fixed city and the app's last position, ten from page 1, with
        // no paging.
        shangquanPredenter.getShangQuanList(AppConstants.COMPANY_ID, code, times, "九江市", "", mLongitude, mLatitude, 10, 1);
    }

    private void getStores() {
        String times = MyUtils.getTimeStamp();
        // Stores are filtered by this district id and the current label keyword in the fixed city;
        // pageindex picks the page.
        sqDetailPredenter.getNearByStoreList(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, mKeyword,
                "九江市", mSqid, "", "", 0, "", mLongitude, mLatitude, 10, pageindex);
    }

    private void getGoods() {
        // Always page 1 of 10 goods of the chosen class in the district's county, channel 105.
        sqDetailPredenter.getGoodsList(AppConstants.COMPANY_ID, mCity, "105", mClassId, "", "", "", "", "", "", "", "", "", "",
                10, 1);
    }

    private void openStore(int storeid) {
        startActivity(new Intent(this, ShopDetailActivity.class).putExtra("storeid", storeid));
    }

    /** A tab of a row of tabs; the tapped one is marked. */
    private void addTab(final LinearLayout row, String text, final View.OnClickListener click) {
        TextView tab = (TextView) LayoutInflater.from(this).inflate(R.layout.item_rv_shopdetailcoupon, row, false);
        tab.setText(text);
        // The first tab added to a row starts marked because the row is empty then; all later tabs
        // start unmarked.
        tab.setTextColor(getResources().getColor(row.getChildCount() == 0 ? R.color.a6d3a0c : R.color.a3e3a3a));
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap marks only the tapped tab of its row and unmarks the rest, then runs that
                // tab's action.
                for (int i = 0; i < row.getChildCount(); i++) {
                    ((TextView) row.getChildAt(i)).setTextColor(getResources().getColor(row.getChildAt(i) == v ? R.color.a6d3a0c : R.color.a3e3a3a));
                }
                click.onClick(v);
            }
        });
        // The tab is added after its colour test, so getChildCount above counts only the earlier
        // tabs.
        row.addView(tab);
    }

    @Override
    public void onSuccessGoodsDetail(DetailGoods detailGoods) {
        // A failed content answer shows the server message and stops, so goods classes and
        // recommended stores are never requested.
        if (detailGoods.getStatus() <= 0) {
            Toast.makeText(this, detailGoods.getReturnMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first content entry is used.
        DetailGoods.ContentBean content = detailGoods.getContent().get(0);
        ((TextView) findViewById(R.id.toolbar_title)).setText(MyUtils.getNotNullData(content.getTitle()));
        ((TextView) findViewById(R.id.tv_sq_content)).setText(Html.fromHtml(MyUtils.getNotNullData(content.getContent())).toString().trim());
        GlideUtils.setNetImage(this, MyUtils.getAllUrl(content.getImagesAll()), (ImageView) findViewById(R.id.iv_sq_logo));
        // Set before getClassList's answer triggers getGoods and before getQvKanKan, since both
        // send mCity.
        mCity = MyUtils.getNotNullData(content.getText3());
        sqDetailPredenter.getClassList(AppConstants.COMPANY_ID, "105", "", "", "");
        String times = MyUtils.getTimeStamp();
        sqDetailPredenter.getQvKanKan(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, mCity, "", "", "",
                mLongitude, mLatitude, 10, 1);
    }

    @Override
    public void onSuccessGetClassList(ClassList classList) {
        if (classList.getStatus() <= 0) {
            return;
        }
        // Each class becomes a tab; a tap switches mClassId, empties the goods row and fetches
        // that class.
        for (final ClassList.ListBean item : classList.getList()) {
            addTab(llClasses, item.getClassName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClassId = String.valueOf(item.getClassid());
                    mListGoods.clear();
                    mAdapterGoods.notifyDataSetChanged();
                    getGoods();
                }
            });
        }
        // The first class is preselected, matching the first tab that addTab marks.
        mClassId = String.valueOf(classList.getList().get(0).getClassid());
        getGoods();
    }

    @Override
    public void onSuccessGetGoodList(GoodsList goodsList) {
        if (goodsList.getStatus() > 0) {
            // Goods are appended, so a class switch clears mListGoods first, as the tab does.
            mListGoods.addAll(goodsList.getList());
        }
        mAdapterGoods.notifyDataSetChanged();
    }

    @Override
    public void onSuccessGetNearByStoreList(NearByStoreList nearByStoreList) {
        // The count is kept from any answer; only a failed first page shows the empty hint.
        mCount = nearByStoreList.getCount();
        if (nearByStoreList.getStatus() > 0) {
            tvTishi.setVisibility(View.GONE);
            mListStores.addAll(nearByStoreList.getList());
        } else if (pageindex == 1) {
            tvTishi.setVisibility(View.VISIBLE);
        }
        mAdapterStores.notifyDataSetChanged();
    }

    @Override
    public void onSuccessGetQvkanKan(QvkanKan qvkanKan) {
        if (qvkanKan.getStatus() > 0) {
            mListQkk.addAll(qvkanKan.getList());
        }
        // Recommended stores are fetched once, from page 1, and appended.
        mAdapterQkk.notifyDataSetChanged();
    }

    @Override
    public void onSuccessGetSearchLable(SearchLable searchLable) {
        if (searchLable.getStatus() <= 0) {
            return;
        }
        List<String> labels = new ArrayList<>();
        // An empty label leads the row as the "all" tab; choosing it sends the same empty keyword
        // the first store page used.
        labels.add("");
        for (SearchLable.ListBean label : searchLable.getList()) {
            labels.add(label.getLabelName());
        }
        for (final String label : labels) {
            addTab(llLabels, label.isEmpty() ? getString(R.string.scenic_filter_all) : label, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mKeyword = label;
                    // A label restarts the store list from page 1 with that label as keyword.
                    pageindex = 1;
                    mListStores.clear();
                    mAdapterStores.notifyDataSetChanged();
                    getStores();
                }
            });
        }
    }

    @Override
    public void onSuccessGetShangQuanlist(ShangQuanList shangQuanList) {
        if (shangQuanList.getStatus() > 0) {
            // Nearby districts are fetched once and appended.
            mListQuan.addAll(shangQuanList.getList());
        }
        mAdapterQuan.notifyDataSetChanged();
    }

    @Override
    public void onError(String err) {
        // Failures are only logged; no section shows an error to the user.
        Log.e(TAG, "onError: " + err);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters started in onCreate are stopped here.
        sqDetailPredenter.onStop();
        shangquanPredenter.onStop();
    }
}
