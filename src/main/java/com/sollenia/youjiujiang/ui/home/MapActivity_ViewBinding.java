/*
 * Fills MapActivity's view fields from its layout and hangs a debounced click listener on five of
 * them, iv_back, iv_more, iv_yuyin_left, iv_start and iv_close, each forwarding to onViewClicked.
 * The short constructor searches the activity's decor view, so it needs setContentView to have
 * run; the long one searches any given root. unbind() nulls all twenty-seven fields, then detaches
 * the five listeners, and a second call fails on the null target.
 */
package com.sollenia.youjiujiang.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.sollenia.youjiujiang.R;

/**
 * Binds MapActivity's views by id and sends the clicks of its toolbar, audio player and side
 * buttons to onViewClicked; unbind reverses this.
 */
public class MapActivity_ViewBinding implements Unbinder {
    /**
     * Held between construction and unbind(); null marks the bindings as cleared.
     */
    private MapActivity target;

    /**
     * The clickable views are kept so unbind() can remove their listeners.
     */
    private View viewIvBack;
    private View viewIvMore;
    private View viewIvYuyinLeft;
    private View viewIvStart;
    private View viewIvClose;

    @UiThread
    public MapActivity_ViewBinding(MapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found untyped, then cast with castView, so one lookup gives both the
        // field and the listener target; a missing id or wrong type stops binding here.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The listener drops a tap that arrives before the previous one has been handled on the
        // main thread, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The toolbar parts are plain fields; each lookup checks the view's class, so an id
        // holding another view type fails.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.toolbarRightTwo = Utils.findRequiredViewAsType(source, R.id.toolbar_right_two, "field 'toolbarRightTwo'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
        // mapview must be the AMap MapView class; the binding only finds it and makes no MapView
        // calls.
        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlDown = Utils.findRequiredViewAsType(source, R.id.rl_down, "field 'rlDown'", RelativeLayout.class);
        target.tvMapJibie = Utils.findRequiredViewAsType(source, R.id.tv_map_jibie, "field 'tvMapJibie'", TextView.class);
        target.rvBottomsheet = Utils.findRequiredViewAsType(source, R.id.rv_bottomsheet, "field 'rvBottomsheet'", RecyclerView.class);
        // rlBottomsheet must be a LinearLayout in the layout; the class given here is what the
        // lookup checks.
        target.rlBottomsheet = Utils.findRequiredViewAsType(source, R.id.rl_bottomsheet, "field 'rlBottomsheet'", LinearLayout.class);
        // viewZw has no type check: findRequiredView returns a plain View, so any view type under
        // that id is accepted.
        target.viewZw = Utils.findRequiredView(source, R.id.view_zw, "field 'viewZw'");
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", LinearLayout.class);
        target.rlAudio = Utils.findRequiredViewAsType(source, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
        target.ivVrLeft = Utils.findRequiredViewAsType(source, R.id.iv_vr_left, "field 'ivVrLeft'", ImageView.class);
        // Same two-step lookup as iv_back: ivYuyinLeft is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.iv_yuyin_left, "field 'ivYuyinLeft' and method 'onViewClicked'");
        target.ivYuyinLeft = Utils.castView(view, R.id.iv_yuyin_left, "field 'ivYuyinLeft'", ImageView.class);
        viewIvYuyinLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llGnLeft = Utils.findRequiredViewAsType(source, R.id.ll_gn_left, "field 'llGnLeft'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onViewClicked'");
        target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
        viewIvStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // progressTime, the two time labels and tvTitleAudio get no listener here; only the five
        // views above do.
        target.progressTime = Utils.findRequiredViewAsType(source, R.id.progress_time, "field 'progressTime'", SeekBar.class);
        target.tvTimeBofang = Utils.findRequiredViewAsType(source, R.id.tv_time_bofang, "field 'tvTimeBofang'", TextView.class);
        target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tvTimeAll'", TextView.class);
        target.tvTitleAudio = Utils.findRequiredViewAsType(source, R.id.tv_title_audio, "field 'tvTitleAudio'", TextView.class);
        // frameLayout is the last lookup; if any required view before it was missing, binding
        // would already have stopped.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapActivity target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-seven fields set in the constructor are nulled, the five click targets among
        // them.
        target.ivBack = null;
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.toolbarRightTwo = null;
        target.toolbar = null;
        target.tabTitle = null;
        target.mapview = null;
        target.tvTitle = null;
        target.ivDown = null;
        target.ivMore = null;
        target.rlDown = null;
        target.tvMapJibie = null;
        target.rvBottomsheet = null;
        target.rlBottomsheet = null;
        target.viewZw = null;
        target.appbar = null;
        target.rlAudio = null;
        target.ivVrLeft = null;
        target.ivYuyinLeft = null;
        target.llGnLeft = null;
        target.ivStart = null;
        target.ivClose = null;
        target.progressTime = null;
        target.tvTimeBofang = null;
        target.tvTimeAll = null;
        target.tvTitleAudio = null;
        target.frameLayout = null;

        // The kept references still point at the views even though target's fields are now null,
        // so the listeners can be removed here.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewIvYuyinLeft.setOnClickListener(null);
        viewIvYuyinLeft = null;
        viewIvStart.setOnClickListener(null);
        viewIvStart = null;
        viewIvClose.setOnClickListener(null);
        // After this nothing in the binding refers to the activity or its views.
        viewIvClose = null;
    }
}
