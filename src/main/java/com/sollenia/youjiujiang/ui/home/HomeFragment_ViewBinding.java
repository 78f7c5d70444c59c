/*
 * Finds each view of the fragment's layout under the given root and stores it in the matching
 * HomeFragment field, and hangs one debounced click listener on each of eleven views, all
 * forwarding to onViewClicked. Six of those eleven are also stored as fields; the other five are
 * kept only in this binding. unbind() reverses both halves: it nulls the twenty-five fields it
 * filled and detaches the eleven listeners, after which the binding cannot be used again.
 */
package com.sollenia.youjiujiang.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sollenia.youjiujiang.MyView.MyGridView;
import com.sollenia.youjiujiang.R;

/**
 * Binds HomeFragment's views from fragment_home and routes its clicks to onViewClicked, in the
 * form ButterKnife generates.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; cleared by unbind(), which uses null to detect a
     * second call.
     */
    private HomeFragment target;

    /**
     * The click targets are kept so unbind() can remove their listeners.
     */
    private View viewIncludeIvMenpiao;
    private View viewIncludeIvBenditechan;
    private View viewIncludeIvShangjiafuwu;
    private View viewIncludeIvJingqvdaolan;
    private View viewIncludeIvVideo;
    private View viewIncludeLlSearch;
    private View viewTvAllhotrecommend;
    private View viewLlHomeAllfood;
    private View viewTvAllJingcaizhoubian;
    private View viewIvHomeScan;
    private View viewIvSearch;

    /**
     * Only this constructor exists: a fragment has no window of its own, so the caller passes the
     * root of its inflated layout as source, and every lookup searches under it.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the view long enough to cast it, store it and
        // attach its listener.
        View view;
        // Every lookup is required: a missing id or a view of another type fails here, and the
        // string names the field or method in that error.
        target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
        target.rcJincaizhoubian = Utils.findRequiredViewAsType(source, R.id.rc_jincaizhoubian, "field 'rcJincaizhoubian'", RecyclerView.class);
        target.rvItemJingcaizhoubian = Utils.findRequiredViewAsType(source, R.id.rv_item_jingcaizhoubian, "field 'rvItemJingcaizhoubian'", RecyclerView.class);
        target.rvLmZoujinjiujiang = Utils.findRequiredViewAsType(source, R.id.rv_lm_zoujinjiujiang, "field 'rvLmZoujinjiujiang'", RecyclerView.class);
        target.rvZhelishijiujiang = Utils.findRequiredViewAsType(source, R.id.rv_zhelishijiujiang, "field 'rvZhelishijiujiang'", RecyclerView.class);
        target.rvItemZoujinjiujiang = Utils.findRequiredViewAsType(source, R.id.rv_item_zoujinjiujiang, "field 'rvItemZoujinjiujiang'", RecyclerView.class);
        target.rvItemZhelishijiujiang = Utils.findRequiredViewAsType(source, R.id.rv_item_zhelishijiujiang, "field 'rvItemZhelishijiujiang'", RecyclerView.class);
        target.rvItemXsms = Utils.findRequiredViewAsType(source, R.id.rv_item_xsms, "field 'rvItemXsms'", RecyclerView.class);
        target.rvItemJjssc = Utils.findRequiredViewAsType(source, R.id.rv_item_jjssc, "field 'rvItemJjssc'", RecyclerView.class);
        target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
        target.tvHomeSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_home_subtitle, "field 'tvHomeSubtitle'", TextView.class);
        target.rvLmXxms = Utils.findRequiredViewAsType(source, R.id.rv_lm_xxms, "field 'rvLmXxms'", RecyclerView.class);
        target.tvQvyuNum = Utils.findRequiredViewAsType(source, R.id.tv_qvyu_num, "field 'tvQvyuNum'", TextView.class);
        // srflHome must be the refresh library's SmartRefreshLayout, checked by type at lookup.
        target.srflHome = Utils.findRequiredViewAsType(source, R.id.srfl_home, "field 'srflHome'", SmartRefreshLayout.class);
        // mGLPanorama is looked up with its exact class, so the layout must hold a VrPanoramaView
        // under that id.
        target.mGLPanorama = Utils.findRequiredViewAsType(source, R.id.mGLPanorama, "field 'mGLPanorama'", VrPanoramaView.class);
        // For a view that is both a field and a click target, the untyped lookup runs first and
        // castView then checks its type, so one lookup serves both; the message names both uses.
        view = Utils.findRequiredView(source, R.id.include_iv_menpiao, "field 'includeIvMenpiao' and method 'onViewClicked'");
        // If include_iv_menpiao is not an ImageView, castView fails here with the field named in
        // the message.
        target.includeIvMenpiao = Utils.castView(view, R.id.include_iv_menpiao, "field 'includeIvMenpiao'", ImageView.class);
        viewIncludeIvMenpiao = view;
        // Every listener here forwards the tapped view itself to the one onViewClicked method, so
        // that view is what separates the eleven sources.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_iv_benditechan, "field 'includeIvBenditechan' and method 'onViewClicked'");
        target.includeIvBenditechan = Utils.castView(view, R.id.include_iv_benditechan, "field 'includeIvBenditechan'", ImageView.class);
        viewIncludeIvBenditechan = view;
        // DebouncingOnClickListener drops a tap that arrives before the previous one has been
        // handled on the main thread, so a double tap on these views calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_iv_shangjiafuwu, "field 'includeIvShangjiafuwu' and method 'onViewClicked'");
        target.includeIvShangjiafuwu = Utils.castView(view, R.id.include_iv_shangjiafuwu, "field 'includeIvShangjiafuwu'", ImageView.class);
        viewIncludeIvShangjiafuwu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_iv_jingqvdaolan, "field 'includeIvJingqvdaolan' and method 'onViewClicked'");
        target.includeIvJingqvdaolan = Utils.castView(view, R.id.include_iv_jingqvdaolan, "field 'includeIvJingqvdaolan'", ImageView.class);
        viewIncludeIvJingqvdaolan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_iv_video, "field 'includeIvVideo' and method 'onViewClicked'");
        target.includeIvVideo = Utils.castView(view, R.id.include_iv_video, "field 'includeIvVideo'", ImageView.class);
        viewIncludeIvVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The search bar is a LinearLayout, not an image, so the same click wiring works on any
        // view type.
        view = Utils.findRequiredView(source, R.id.include_ll_search, "field 'includeLlSearch' and method 'onViewClicked'");
        target.includeLlSearch = Utils.castView(view, R.id.include_ll_search, "field 'includeLlSearch'", LinearLayout.class);
        viewIncludeLlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mgvLanmu uses the app's own MyGridView class; the lookup fails if the view with that id
        // is of another type.
        target.mgvLanmu = Utils.findRequiredViewAsType(source, R.id.mgv_lanmu, "field 'mgvLanmu'", MyGridView.class);
        target.llStaturbar = Utils.findRequiredViewAsType(source, R.id.ll_staturbar, "field 'llStaturbar'", LinearLayout.class);
        // nsvHome must be a NestedScrollView and llHomeTop a LinearLayout, each checked by type
        // when looked up.
        target.nsvHome = Utils.findRequiredViewAsType(source, R.id.nsv_home, "field 'nsvHome'", NestedScrollView.class);
        target.llHomeTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top, "field 'llHomeTop'", LinearLayout.class);
        // From here on the click targets are not fields of the fragment; only the references kept
        // in this binding let unbind() reach them.
        view = Utils.findRequiredView(source, R.id.tv_allhotrecommend, "method 'onViewClicked'");
        viewTvAllhotrecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_allfood, "method 'onViewClicked'");
        viewLlHomeAllfood = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_jingcaizhoubian, "method 'onViewClicked'");
        viewTvAllJingcaizhoubian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_scan, "method 'onViewClicked'");
        viewIvHomeScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields below can still be cleared after this.target is nulled.
        HomeFragment target = this.target;
        // unbind() may run only once; the target is cleared first, so a second call fails here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means these fragment fields no longer point at the old view tree.
        target.cbBanner = null;
        target.rcJincaizhoubian = null;
        target.rvItemJingcaizhoubian = null;
        target.rvLmZoujinjiujiang = null;
        target.rvZhelishijiujiang = null;
        target.rvItemZoujinjiujiang = null;
        target.rvItemZhelishijiujiang = null;
        target.rvItemXsms = null;
        target.rvItemJjssc = null;
        target.tvHomeTitle = null;
        target.tvHomeSubtitle = null;
        target.rvLmXxms = null;
        target.tvQvyuNum = null;
        target.srflHome = null;
        target.mGLPanorama = null;
        target.includeIvMenpiao = null;
        target.includeIvBenditechan = null;
        target.includeIvShangjiafuwu = null;
        target.includeIvJingqvdaolan = null;
        target.includeIvVideo = null;
        target.includeLlSearch = null;
        target.mgvLanmu = null;
        target.llStaturbar = null;
        target.nsvHome = null;
        // All twenty-five fields set in the constructor are nulled by here, including the six that
        // were also click targets.
        target.llHomeTop = null;

        // Each kept view loses its listener, since the listener captures the fragment and would
        // otherwise keep it reachable through the view.
        viewIncludeIvMenpiao.setOnClickListener(null);
        viewIncludeIvMenpiao = null;
        viewIncludeIvBenditechan.setOnClickListener(null);
        viewIncludeIvBenditechan = null;
        viewIncludeIvShangjiafuwu.setOnClickListener(null);
        viewIncludeIvShangjiafuwu = null;
        viewIncludeIvJingqvdaolan.setOnClickListener(null);
        viewIncludeIvJingqvdaolan = null;
        viewIncludeIvVideo.setOnClickListener(null);
        viewIncludeIvVideo = null;
        viewIncludeLlSearch.setOnClickListener(null);
        viewIncludeLlSearch = null;
        viewTvAllhotrecommend.setOnClickListener(null);
        viewTvAllhotrecommend = null;
        viewLlHomeAllfood.setOnClickListener(null);
        viewLlHomeAllfood = null;
        viewTvAllJingcaizhoubian.setOnClickListener(null);
        viewTvAllJingcaizhoubian = null;
        viewIvHomeScan.setOnClickListener(null);
        viewIvHomeScan = null;
        // After this every kept reference is null, so the binding holds nothing from the fragment
        // or its layout.
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
    }
}
