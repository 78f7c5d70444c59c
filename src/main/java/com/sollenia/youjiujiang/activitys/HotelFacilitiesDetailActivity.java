/*
 * Shows a hotel's facilities page from data passed in the starting Intent. onCreate inflates the
 * layout, binds views with ButterKnife, then calls initData. initData parses the "hoteldata" JSON
 * extra into a ShopDetail.HotelDataBean, fills the text fields, and runs the three section
 * setters. Each setter splits a '|'-separated string into a list for a grid adapter, or hides its
 * section when the string is empty. The back button finishes the activity.
 */
package com.sollenia.youjiujiang.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sollenia.youjiujiang.MyView.MyGridView;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.HotelGvAdapter;
import com.sollenia.youjiujiang.base.OneBaseActivity;
import com.sollenia.youjiujiang.beans.ShopDetail;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class HotelFacilitiesDetailActivity extends OneBaseActivity {

    /**
     * Intro text read from the "gsintro" extra, shown as-is in tvHotelinfo.
     */
    private String mGsintro;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.mgv_sheshifuwu)
    MyGridView mgvSheshifuwu;
    @BindView(R.id.tv_jcss)
    TextView tvJcss;
    @BindView(R.id.line_one)
    View lineOne;
    @BindView(R.id.tv_xxss)
    TextView tvXxss;
    @BindView(R.id.mgv_xxss)
    MyGridView mgvXxss;
    @BindView(R.id.line_two)
    View lineTwo;
    @BindView(R.id.tv_fwss)
    TextView tvFwss;
    @BindView(R.id.mgv_fwss)
    MyGridView mgvFwss;
    @BindView(R.id.tv_kyss)
    TextView tvKyss;
    @BindView(R.id.tv_zxsj)
    TextView tvZxsj;
    @BindView(R.id.tv_kfzs)
    TextView tvKfzs;
    @BindView(R.id.tv_hotelinfo)
    TextView tvHotelinfo;

    /**
     * Raw JSON from the "hoteldata" extra; it is parsed into hotelDataBean.
     */
    private String hoteldata;
    /**
     * Stays null when parsing yields nothing, which skips all data-driven UI in initData.
     */
    private ShopDetail.HotelDataBean hotelDataBean;
    private List<String> mListFwss;
    private List<String> mListSsfw;
    private List<String> mListXxss;
    private HotelGvAdapter mAdapterSsfw;
    private HotelGvAdapter mAdapterFwss;
    private HotelGvAdapter mAdapterXxss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_facilities_detail);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        if (getIntent() != null) {
            hoteldata = getIntent().getStringExtra("hoteldata");
            mGsintro = getIntent().getStringExtra("gsintro");
            // Gson returns null for a null JSON string, so a missing extra leaves hotelDataBean
            // null rather than throwing.
            hotelDataBean = new Gson().fromJson(hoteldata, ShopDetail.HotelDataBean.class);
        }
        // The three setters below read hotelDataBean without checks, so they must only run inside
        // this guard.
        if (hotelDataBean != null) {
            tvKyss.setText(MyUtils.getNotNullData(hotelDataBean.getKetime()));
            tvZxsj.setText(MyUtils.getNotNullData(hotelDataBean.getZxtime()));
            tvHotelinfo.setText(MyUtils.getNotNullData(mGsintro));
            // Prefixing "" makes the value a String, so setText takes it as text.
            tvKfzs.setText("" + hotelDataBean.getKfsum());
            setSheShiFuWu();
            setXxss();
            setFwss();
        }
        // Runs whether or not data was parsed, so the toolbar is set even on an empty page.
        toolbarTitle.setText("设施详情");
        toolbarRight.setVisibility(View.GONE);
    }

    /**
     * Fills the grid from getJcss, or hides its label and grid when that value is null or empty.
     */
    private void setSheShiFuWu() {
        String jcss = hotelDataBean.getJcss();
        if (!TextUtils.isEmpty(jcss)) {
            tvJcss.setVisibility(View.VISIBLE);
            mgvSheshifuwu.setVisibility(View.VISIBLE);
            mListSsfw = new ArrayList<>();
            // The pipe is escaped because split takes a regex and a bare | would match the empty
            // string; "wifi|parking|" gives ["wifi", "parking"], since trailing empty parts are
            // dropped, while "a||b" keeps an empty middle item.
            String[] split = jcss.split("\\|");
            for (int i = 0; i < split.length; i++) {
                mListSsfw.add(split[i]);
            }
            mAdapterSsfw = new HotelGvAdapter(this, mListSsfw);
            mgvSheshifuwu.setAdapter(mAdapterSsfw);
        } else {
            tvJcss.setVisibility(View.GONE);
            mgvSheshifuwu.setVisibility(View.GONE);
        }
    }

    private void setXxss() {
        String xxss = hotelDataBean.getXxss();
        //休闲设施
        if (!TextUtils.isEmpty(xxss)) {
            tvXxss.setVisibility(View.VISIBLE);
            mgvXxss.setVisibility(View.VISIBLE);
            // lineOne shows or hides together with this section.
            lineOne.setVisibility(View.VISIBLE);
            String[] split = xxss.split("\\|");
            mListXxss = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                mListXxss.add(split[i]);
            }
            mAdapterXxss = new HotelGvAdapter(this, mListXxss);
            mgvXxss.setAdapter(mAdapterXxss);
        } else {
            tvXxss.setVisibility(View.GONE);
            mgvXxss.setVisibility(View.GONE);
            lineOne.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as setXxss, but it uses getFwss and lineTwo.
     */
    private void setFwss() {
        String fwss = hotelDataBean.getFwss();
        if (!TextUtils.isEmpty(fwss)) {
            tvFwss.setVisibility(View.VISIBLE);
            mgvFwss.setVisibility(View.VISIBLE);
            lineTwo.setVisibility(View.VISIBLE);
            String[] split = fwss.split("\\|");
            mListFwss = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                mListFwss.add(split[i]);
            }
            mAdapterFwss = new HotelGvAdapter(this, mListFwss);
            mgvFwss.setAdapter(mAdapterFwss);
        } else {
            tvFwss.setVisibility(View.GONE);
            mgvFwss.setVisibility(View.GONE);
            lineTwo.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;


        }
    }
}
