/*
 * Fills OldScenicDetailActivity's view fields from a root view, and attaches a debouncing click
 * listener to ten views that all call onViewClicked. Views that are only clicked are looked up
 * without being stored in the activity. Every clicked view is also kept here so unbind can detach
 * its listener. unbind nulls the activity's fields and listeners and clears target. A second call
 * throws because target is already null.
 */
package com.sollenia.youjiujiang.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sollenia.youjiujiang.MyView.MyListView;
import com.sollenia.youjiujiang.R;

/**
 * Binds the views of OldScenicDetailActivity and routes its ten click targets (back, map, favourite,
 * share, back-to-top, the four shortcuts and the VR start) to onViewClicked; unbind clears them
 * again and may run only once.
 */
public class OldScenicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to reject a second call.
   */
  private OldScenicDetailActivity target;

  /**
   * These View fields exist only so unbind can remove the listeners; one is kept per clicked view.
   */
  private View ivShopdetailBackView;

  private View ivShopdetailDituView;

  private View ivShopdetailHuidaodingbuView;

  private View llYjwfView;

  private View ivShopdetailScView;

  private View llDtdlView;

  private View ivShopdetailShareView;

  private View llJqdlView;

  private View llVrView;

  private View ivShopdetailVrstartView;

  @UiThread
  public OldScenicDetailActivity_ViewBinding(OldScenicDetailActivity target) {
    // The activity's decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldScenicDetailActivity_ViewBinding(final OldScenicDetailActivity target, View source) {
    // target is stored before any lookup, so unbind always has it once construction finishes.
    this.target = target;

    View view;
    // A missing id or a view of another type throws here. The quoted description names the field
    // in that error.
    target.ivLineFour = Utils.findRequiredViewAsType(source, R.id.iv_line_four, "field 'ivLineFour'", ImageView.class);
    // The back button is both a field and a click target. It is found once, cast into the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_shopdetail_back, "field 'ivShopdetailBack' and method 'onViewClicked'");
    target.ivShopdetailBack = Utils.castView(view, R.id.iv_shopdetail_back, "field 'ivShopdetailBack'", ImageView.class);
    ivShopdetailBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // released, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method with the clicked view, so the activity must tell
        // them apart by that view.
        target.onViewClicked(p0);
      }
    });
    // Map button, bound the same way: field, listener and kept view.
    view = Utils.findRequiredView(source, R.id.iv_shopdetail_ditu, "field 'ivShopdetailDitu' and method 'onViewClicked'");
    target.ivShopdetailDitu = Utils.castView(view, R.id.iv_shopdetail_ditu, "field 'ivShopdetailDitu'", ImageView.class);
    ivShopdetailDituView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Favourite button, bound the same way as the back button.
    view = Utils.findRequiredView(source, R.id.iv_shopdetail_sc, "field 'ivShopdetailSc' and method 'onViewClicked'");
    target.ivShopdetailSc = Utils.castView(view, R.id.iv_shopdetail_sc, "field 'ivShopdetailSc'", ImageView.class);
    ivShopdetailScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Share button, bound the same way.
    view = Utils.findRequiredView(source, R.id.iv_shopdetail_share, "field 'ivShopdetailShare' and method 'onViewClicked'");
    target.ivShopdetailShare = Utils.castView(view, R.id.iv_shopdetail_share, "field 'ivShopdetailShare'", ImageView.class);
    ivShopdetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are fields only and get no listener.
    target.llStatusbar = Utils.findRequiredViewAsType(source, R.id.ll_statusbar, "field 'llStatusbar'", LinearLayout.class);
    // mGLPanorama is bound as a WebView.
    target.mGLPanorama = Utils.findRequiredViewAsType(source, R.id.mGLPanorama, "field 'mGLPanorama'", WebView.class);
    // The ticket list is the app's own MyListView.
    target.mlvTickets = Utils.findRequiredViewAsType(source, R.id.mlv_tickets, "field 'mlvTickets'", MyListView.class);
    target.rlShopdetailHuiding = Utils.findRequiredViewAsType(source, R.id.rl_shopdetail_huiding, "field 'rlShopdetailHuiding'", RelativeLayout.class);
    target.rlShopdetailTop = Utils.findRequiredViewAsType(source, R.id.rl_shopdetail_top, "field 'rlShopdetailTop'", LinearLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.rvPubuliu = Utils.findRequiredViewAsType(source, R.id.rv_pubuliu, "field 'rvPubuliu'", RecyclerView.class);
    target.srflShopdetail = Utils.findRequiredViewAsType(source, R.id.srfl_shopdetail, "field 'srflShopdetail'", SmartRefreshLayout.class);
    target.svShopdetail = Utils.findRequiredViewAsType(source, R.id.sv_shopdetail, "field 'svShopdetail'", NestedScrollView.class);
    target.tvShopdetailAddressdetail = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_addressdetail, "field 'tvShopdetailAddressdetail'", TextView.class);
    target.tvShopdetailJingdianxinxi = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_jingdianxinxi, "field 'tvShopdetailJingdianxinxi'", TextView.class);
    target.tvShopdetailKouweifen = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_kouweifen, "field 'tvShopdetailKouweifen'", TextView.class);
    target.tvShopdetailShangjiajieshao = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_shangjiajieshao, "field 'tvShopdetailShangjiajieshao'", TextView.class);
    target.tvShopdetailShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_shopname, "field 'tvShopdetailShopname'", TextView.class);
    target.tvShopdetailShoupiaoshuoming = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_shoupiaoshuoming, "field 'tvShopdetailShoupiaoshuoming'", TextView.class);
    target.tvShopdetailSpingfen = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_spingfen, "field 'tvShopdetailSpingfen'", TextView.class);
    target.tvYoujiwanfa = Utils.findRequiredViewAsType(source, R.id.tv_youjiwanfa, "field 'tvYoujiwanfa'", TextView.class);
    target.llTickets = Utils.findRequiredViewAsType(source, R.id.ll_tickets, "field 'llTickets'", LinearLayout.class);
    // From here on the views only get listeners; the activity has no field for them, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.iv_shopdetail_huidaodingbu, "method 'onViewClicked'");
    ivShopdetailHuidaodingbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shortcut rows ll_yjwf, ll_dtdl, ll_jqdl and ll_vr are handled the same way.
    view = Utils.findRequiredView(source, R.id.ll_yjwf, "method 'onViewClicked'");
    llYjwfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dtdl, "method 'onViewClicked'");
    llDtdlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jqdl, "method 'onViewClicked'");
    llJqdlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vr, "method 'onViewClicked'");
    llVrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click target. The constructor ends once all ten listeners are set.
    view = Utils.findRequiredView(source, R.id.iv_shopdetail_vrstart, "method 'onViewClicked'");
    ivShopdetailVrstartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, then clears the field, so a second call sees null.
    OldScenicDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor filled is nulled on the activity. The click-only views have
    // no field to clear.
    target.ivLineFour = null;
    target.ivShopdetailBack = null;
    target.ivShopdetailDitu = null;
    target.ivShopdetailSc = null;
    target.ivShopdetailShare = null;
    target.llStatusbar = null;
    target.mGLPanorama = null;
    target.mlvTickets = null;
    target.rlShopdetailHuiding = null;
    target.rlShopdetailTop = null;
    target.rvCoupon = null;
    target.rvPubuliu = null;
    target.srflShopdetail = null;
    target.svShopdetail = null;
    target.tvShopdetailAddressdetail = null;
    target.tvShopdetailJingdianxinxi = null;
    target.tvShopdetailKouweifen = null;
    target.tvShopdetailShangjiajieshao = null;
    target.tvShopdetailShopname = null;
    target.tvShopdetailShoupiaoshuoming = null;
    target.tvShopdetailSpingfen = null;
    target.tvYoujiwanfa = null;
    target.llTickets = null;

    // Each listener is removed before its view reference is dropped. The listeners hold the
    // activity, so a view that outlives it does not keep it alive.
    ivShopdetailBackView.setOnClickListener(null);
    ivShopdetailBackView = null;
    ivShopdetailDituView.setOnClickListener(null);
    ivShopdetailDituView = null;
    ivShopdetailHuidaodingbuView.setOnClickListener(null);
    ivShopdetailHuidaodingbuView = null;
    llYjwfView.setOnClickListener(null);
    llYjwfView = null;
    ivShopdetailScView.setOnClickListener(null);
    ivShopdetailScView = null;
    llDtdlView.setOnClickListener(null);
    llDtdlView = null;
    ivShopdetailShareView.setOnClickListener(null);
    ivShopdetailShareView = null;
    llJqdlView.setOnClickListener(null);
    llJqdlView = null;
    llVrView.setOnClickListener(null);
    llVrView = null;
    ivShopdetailVrstartView.setOnClickListener(null);
    ivShopdetailVrstartView = null;
  }
}
