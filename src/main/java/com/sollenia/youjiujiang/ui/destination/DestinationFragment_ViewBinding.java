/*
 * Connects DestinationFragment's fields to the views of its layout and sends nine clickable views
 * to the fragment's single onViewClicked handler; unbind undoes all of it. The constructor looks
 * up each view in source and writes it into the fragment's field. For each click target it also
 * keeps its own reference and installs a debouncing listener. unbind may run once; after it the
 * fragment's bound fields are null and the click targets carry no listener.
 */
package com.sollenia.youjiujiang.ui.destination;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sollenia.youjiujiang.MyView.MyGridView;
import com.sollenia.youjiujiang.R;

/**
 * Binds DestinationFragment's views from fragment_destination and routes its clicks to
 * onViewClicked, in the form ButterKnife generates.
 */
public class DestinationFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind; null here is what marks the
     * bindings as already cleared.
     */
    private DestinationFragment target;

    /**
     * The click targets are kept so unbind() can remove their listeners.
     */
    private View viewTvCityRecommend;
    private View viewTvCityAll;
    private View viewTvCity;
    private View viewIvDesScan;
    private View viewTvDesSearch;
    private View viewLlDaolan;
    private View viewTvAllJinqv;
    private View viewTvAllShop;
    private View viewTvAllMenpiao;

    /**
     * Every lookup is a required one: if source lacks one of these ids, or the view has another
     * type, the call throws rather than leaving a field null, so the fragment is never left half
     * bound.
     */
    public DestinationFragment_ViewBinding(final DestinationFragment target, View source) {
        this.target = target;

        // Reused for each click target in turn; its value is copied into that target's own field
        // before the next lookup replaces it, so unbind can still reach every target.
        View view;
        target.rvDesTravel = Utils.findRequiredViewAsType(source, R.id.rv_des_travel, "field 'rvDesTravel'", RecyclerView.class);
        target.qrivHeadimgOne = Utils.findRequiredViewAsType(source, R.id.qriv_headimg_one, "field 'qrivHeadimgOne'", QMUIRadiusImageView2.class);
        target.qrivHeadimgTwo = Utils.findRequiredViewAsType(source, R.id.qriv_headimg_two, "field 'qrivHeadimgTwo'", QMUIRadiusImageView2.class);
        target.qrivHeadimgThree = Utils.findRequiredViewAsType(source, R.id.qriv_headimg_three, "field 'qrivHeadimgThree'", QMUIRadiusImageView2.class);
        target.tvPeoplenum = Utils.findRequiredViewAsType(source, R.id.tv_peoplenum, "field 'tvPeoplenum'", TextView.class);
        target.srflDes = Utils.findRequiredViewAsType(source, R.id.srfl_des, "field 'srflDes'", SmartRefreshLayout.class);
        // The description names both the field and the handler, so an error for a missing view
        // says which binding failed.
        view = Utils.findRequiredView(source, R.id.tv_city_recommend, "field 'tvCityRecommend' and method 'onViewClicked'");
        target.tvCityRecommend = Utils.castView(view, R.id.tv_city_recommend, "field 'tvCityRecommend'", TextView.class);
        viewTvCityRecommend = view;
        // Every target calls the same onViewClicked, so the handler has to tell them apart by v's
        // id; the debouncing listener drops clicks that follow one another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city_all, "field 'tvCityAll' and method 'onViewClicked'");
        target.tvCityAll = Utils.castView(view, R.id.tv_city_all, "field 'tvCityAll'", TextView.class);
        viewTvCityAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        viewTvCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are only looked up and cast to the field's type.
        target.tvDesTempe = Utils.findRequiredViewAsType(source, R.id.tv_des_tempe, "field 'tvDesTempe'", TextView.class);
        target.ivTemIcon = Utils.findRequiredViewAsType(source, R.id.iv_tem_icon, "field 'ivTemIcon'", ImageView.class);
        target.rvRecommendcity = Utils.findRequiredViewAsType(source, R.id.rv_recommendcity, "field 'rvRecommendcity'", RecyclerView.class);
        target.mgvDesVillage = Utils.findRequiredViewAsType(source, R.id.mgv_des_village, "field 'mgvDesVillage'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.iv_des_scan, "field 'ivDesScan' and method 'onViewClicked'");
        target.ivDesScan = Utils.castView(view, R.id.iv_des_scan, "field 'ivDesScan'", ImageView.class);
        viewIvDesScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_des_search, "field 'tvDesSearch' and method 'onViewClicked'");
        target.tvDesSearch = Utils.castView(view, R.id.tv_des_search, "field 'tvDesSearch'", TextView.class);
        viewTvDesSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
        target.rvDesFind = Utils.findRequiredViewAsType(source, R.id.rv_des_find, "field 'rvDesFind'", RecyclerView.class);
        // These four views have no field on the fragment: they are looked up only to take clicks,
        // and their one reference lives in this object.
        view = Utils.findRequiredView(source, R.id.ll_daolan, "method 'onViewClicked'");
        viewLlDaolan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_jinqv, "method 'onViewClicked'");
        viewTvAllJinqv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_shop, "method 'onViewClicked'");
        viewTvAllShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_menpiao, "method 'onViewClicked'");
        viewTvAllMenpiao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be nulled before the fragment's fields are cleared; a
        // second unbind finds null and throws.
        DestinationFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code in the fragment that touches any of these fields gets a
        // NullPointerException.
        target.rvDesTravel = null;
        target.qrivHeadimgOne = null;
        target.qrivHeadimgTwo = null;
        target.qrivHeadimgThree = null;
        target.tvPeoplenum = null;
        target.srflDes = null;
        target.tvCityRecommend = null;
        target.tvCityAll = null;
        target.tvCity = null;
        target.tvDesTempe = null;
        target.ivTemIcon = null;
        target.rvRecommendcity = null;
        target.mgvDesVillage = null;
        target.ivDesScan = null;
        target.tvDesSearch = null;
        target.cbBanner = null;
        target.rvDesFind = null;

        // The anonymous listeners hold target, so removing them means the views no longer reach
        // the fragment.
        viewTvCityRecommend.setOnClickListener(null);
        viewTvCityRecommend = null;
        viewTvCityAll.setOnClickListener(null);
        viewTvCityAll = null;
        viewTvCity.setOnClickListener(null);
        viewTvCity = null;
        viewIvDesScan.setOnClickListener(null);
        viewIvDesScan = null;
        viewTvDesSearch.setOnClickListener(null);
        viewTvDesSearch = null;
        viewLlDaolan.setOnClickListener(null);
        viewLlDaolan = null;
        viewTvAllJinqv.setOnClickListener(null);
        viewTvAllJinqv = null;
        viewTvAllShop.setOnClickListener(null);
        viewTvAllShop = null;
        viewTvAllMenpiao.setOnClickListener(null);
        viewTvAllMenpiao = null;
    }
}
