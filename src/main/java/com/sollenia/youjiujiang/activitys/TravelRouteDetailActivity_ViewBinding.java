/*
 * Wires TravelRouteDetailActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in a field of the activity. It also attaches a click listener to
 * sixteen of those views, and every listener forwards to the activity's single onViewClicked(View)
 * method. The clickable views are also kept in this object's own fields, so that unbind can detach
 * their listeners after it has nulled the activity's fields. Binding must happen once the views
 * exist, and unbind may run only once.
 */
package com.sollenia.youjiujiang.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sollenia.youjiujiang.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class TravelRouteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and a later unbind call uses
   * that null to detect a repeat and throw.
   */
  private TravelRouteDetailActivity target;

  /**
   * Kept as a plain View only so unbind can remove its listener. The typed reference the activity
   * uses lives in target.tvMoredinapin. The other *ClickView fields below follow the same pattern
   * for their own ids.
   */
  private View moredinapinClickView;

  private View xingchengjieshaoClickView;

  private View tuwenxiangqingClickView;

  private View feiyongxuzhiClickView;

  private View trouteBackClickView;

  private View trouteScClickView;

  private View trouteShareClickView;

  private View mingxiClickView;

  private View commitClickView;

  private View xingchengjieshao1ClickView;

  private View tuwenxiangqing1ClickView;

  private View feiyongxuzhi1ClickView;

  /**
   * Holds the view bound from R.id.ll_chanpintese, even though its name differs from the id and
   * the activity field.
   */
  private View chanpintdeseClickView;

  private View chanpintese1ClickView;

  private View trdTraserverClickView;

  private View youhuiClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise every required lookup fails and throws.
   */
  public TravelRouteDetailActivity_ViewBinding(TravelRouteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The views are searched for under source. A missing id makes the ButterKnife Utils helpers
   * throw IllegalStateException, and the quoted field description appears in that message. Binding
   * stops at the first failure, so the fields bound before it stay set and the ones after stay
   * null.
   */
  public TravelRouteDetailActivity_ViewBinding(final TravelRouteDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the class check in one call. The class check
    // throws if the layout gives this id a different view class, for example a plain RecyclerView
    // where a ConvenientBanner is expected.
    target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
    target.rvXingcheng = Utils.findRequiredViewAsType(source, R.id.rv_xingcheng, "field 'rvXingcheng'", RecyclerView.class);
    target.rvDianpin = Utils.findRequiredViewAsType(source, R.id.rv_dianpin, "field 'rvDianpin'", RecyclerView.class);
    target.webTuwen = Utils.findRequiredViewAsType(source, R.id.web_tuwen, "field 'webTuwen'", WebView.class);
    target.webFeiyongxuzhi = Utils.findRequiredViewAsType(source, R.id.web_feiyongxuzhi, "field 'webFeiyongxuzhi'", WebView.class);
    target.nsvTravelroute = Utils.findRequiredViewAsType(source, R.id.nsv_travelroute, "field 'nsvTravelroute'", NestedScrollView.class);
    // Clickable views are found untyped first, because the same object is needed twice: cast for
    // the activity field, and kept as a View for the listener and for unbind. The description
    // names both the field and the method, so an error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_moredinapin, "field 'tvMoredinapin' and method 'onViewClicked'");
    target.tvMoredinapin = Utils.castView(view, R.id.tv_moredinapin, "field 'tvMoredinapin'", TextView.class);
    moredinapinClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. Its enabled flag is shared by all such listeners, so one tap briefly blocks taps on
    // the other bound views too. The anonymous class captures target, which is why unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All sixteen listeners call the same method with the clicked view, so telling the sources
        // apart is left to onViewClicked.
        target.onViewClicked(clicked);
      }
    });
    target.tvItemOne = Utils.findRequiredViewAsType(source, R.id.tv_item_one, "field 'tvItemOne'", TextView.class);
    // Bound without a type because the activity field is a plain View. Only its presence is
    // checked, not its class.
    target.viewLineOne = Utils.findRequiredView(source, R.id.view_line_one, "field 'viewLineOne'");
    // Each tab-like entry binds a TextView, a plain line View and a clickable LinearLayout. The
    // same pattern repeats for the other entries, both with and without the 1 suffix.
    view = Utils.findRequiredView(source, R.id.ll_xingchengjieshao, "field 'llXingchengjieshao' and method 'onViewClicked'");
    target.llXingchengjieshao = Utils.castView(view, R.id.ll_xingchengjieshao, "field 'llXingchengjieshao'", LinearLayout.class);
    xingchengjieshaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvItemTwo = Utils.findRequiredViewAsType(source, R.id.tv_item_two, "field 'tvItemTwo'", TextView.class);
    target.viewLineTwo = Utils.findRequiredView(source, R.id.view_line_two, "field 'viewLineTwo'");
    view = Utils.findRequiredView(source, R.id.ll_tuwenxiangqing, "field 'llTuwenxiangqing' and method 'onViewClicked'");
    target.llTuwenxiangqing = Utils.castView(view, R.id.ll_tuwenxiangqing, "field 'llTuwenxiangqing'", LinearLayout.class);
    tuwenxiangqingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvItemThree = Utils.findRequiredViewAsType(source, R.id.tv_item_three, "field 'tvItemThree'", TextView.class);
    target.viewLineThree = Utils.findRequiredView(source, R.id.view_line_three, "field 'viewLineThree'");
    view = Utils.findRequiredView(source, R.id.ll_feiyongxuzhi, "field 'llFeiyongxuzhi' and method 'onViewClicked'");
    target.llFeiyongxuzhi = Utils.castView(view, R.id.ll_feiyongxuzhi, "field 'llFeiyongxuzhi'", LinearLayout.class);
    feiyongxuzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three title-bar image views below are each bound as an ImageView field and also
    // registered for clicks.
    view = Utils.findRequiredView(source, R.id.iv_troute_back, "field 'ivTrouteBack' and method 'onViewClicked'");
    target.ivTrouteBack = Utils.castView(view, R.id.iv_troute_back, "field 'ivTrouteBack'", ImageView.class);
    trouteBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_troute_sc, "field 'ivTrouteSc' and method 'onViewClicked'");
    target.ivTrouteSc = Utils.castView(view, R.id.iv_troute_sc, "field 'ivTrouteSc'", ImageView.class);
    trouteScClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_troute_share, "field 'ivTrouteShare' and method 'onViewClicked'");
    target.ivTrouteShare = Utils.castView(view, R.id.iv_troute_share, "field 'ivTrouteShare'", ImageView.class);
    trouteShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldprice = Utils.findRequiredViewAsType(source, R.id.tv_oldprice, "field 'tvOldprice'", TextView.class);
    // Of the price-area views, tv_mingxi is registered for clicks, while the two price TextViews
    // around it are display-only.
    view = Utils.findRequiredView(source, R.id.tv_mingxi, "field 'tvMingxi' and method 'onViewClicked'");
    target.tvMingxi = Utils.castView(view, R.id.tv_mingxi, "field 'tvMingxi'", TextView.class);
    mingxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTopBottom = Utils.findRequiredViewAsType(source, R.id.iv_top_bottom, "field 'ivTopBottom'", ImageView.class);
    // tv_commit follows the same find, cast, store and listen steps as the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.shadowBottom = Utils.findRequiredViewAsType(source, R.id.shadow_bottom, "field 'shadowBottom'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.tvItemOne1 = Utils.findRequiredViewAsType(source, R.id.tv_item_one1, "field 'tvItemOne1'", TextView.class);
    target.viewLineOne1 = Utils.findRequiredView(source, R.id.view_line_one1, "field 'viewLineOne1'");
    // The suffixed set mirrors the first set of entries with separate ids. Each of its clickable
    // rows gets its own listener and its own ClickView field.
    view = Utils.findRequiredView(source, R.id.ll_xingchengjieshao1, "field 'llXingchengjieshao1' and method 'onViewClicked'");
    target.llXingchengjieshao1 = Utils.castView(view, R.id.ll_xingchengjieshao1, "field 'llXingchengjieshao1'", LinearLayout.class);
    xingchengjieshao1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvItemTwo1 = Utils.findRequiredViewAsType(source, R.id.tv_item_two1, "field 'tvItemTwo1'", TextView.class);
    target.viewLineTwo1 = Utils.findRequiredView(source, R.id.view_line_two1, "field 'viewLineTwo1'");
    view = Utils.findRequiredView(source, R.id.ll_tuwenxiangqing1, "field 'llTuwenxiangqing1' and method 'onViewClicked'");
    target.llTuwenxiangqing1 = Utils.castView(view, R.id.ll_tuwenxiangqing1, "field 'llTuwenxiangqing1'", LinearLayout.class);
    tuwenxiangqing1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvItemThree1 = Utils.findRequiredViewAsType(source, R.id.tv_item_three1, "field 'tvItemThree1'", TextView.class);
    target.viewLineThree1 = Utils.findRequiredView(source, R.id.view_line_three1, "field 'viewLineThree1'");
    view = Utils.findRequiredView(source, R.id.ll_feiyongxuzhi1, "field 'llFeiyongxuzhi1' and method 'onViewClicked'");
    target.llFeiyongxuzhi1 = Utils.castView(view, R.id.ll_feiyongxuzhi1, "field 'llFeiyongxuzhi1'", LinearLayout.class);
    feiyongxuzhi1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llAnother and llCurrent are bound as LinearLayouts with no listener, so taps on them are not
    // routed to onViewClicked.
    target.llAnother = Utils.findRequiredViewAsType(source, R.id.ll_another, "field 'llAnother'", LinearLayout.class);
    target.llCurrent = Utils.findRequiredViewAsType(source, R.id.ll_current, "field 'llCurrent'", LinearLayout.class);
    target.tvItemZero = Utils.findRequiredViewAsType(source, R.id.tv_item_zero, "field 'tvItemZero'", TextView.class);
    target.viewLineZero = Utils.findRequiredView(source, R.id.view_line_zero, "field 'viewLineZero'");
    // The field name chanpintdeseClickView differs from the id here. Keep the two in step by hand
    // if either one is renamed.
    view = Utils.findRequiredView(source, R.id.ll_chanpintese, "field 'llChanpintese' and method 'onViewClicked'");
    target.llChanpintese = Utils.castView(view, R.id.ll_chanpintese, "field 'llChanpintese'", LinearLayout.class);
    chanpintdeseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvItemZero1 = Utils.findRequiredViewAsType(source, R.id.tv_item_zero1, "field 'tvItemZero1'", TextView.class);
    target.viewLineZero1 = Utils.findRequiredView(source, R.id.view_line_zero1, "field 'viewLineZero1'");
    view = Utils.findRequiredView(source, R.id.ll_chanpintese1, "field 'llChanpintese1' and method 'onViewClicked'");
    target.llChanpintese1 = Utils.castView(view, R.id.ll_chanpintese1, "field 'llChanpintese1'", LinearLayout.class);
    chanpintese1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRdTitle = Utils.findRequiredViewAsType(source, R.id.tv_rd_title, "field 'tvRdTitle'", TextView.class);
    target.tvRdTs = Utils.findRequiredViewAsType(source, R.id.tv_rd_ts, "field 'tvRdTs'", TextView.class);
    target.tvRdPrice = Utils.findRequiredViewAsType(source, R.id.tv_rd_price, "field 'tvRdPrice'", TextView.class);
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    // The expected class is QMUIRadiusImageView2, so a plain ImageView at this id fails the class
    // check.
    target.ivRdStoreimg = Utils.findRequiredViewAsType(source, R.id.iv_rd_storeimg, "field 'ivRdStoreimg'", QMUIRadiusImageView2.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.tvStorefen = Utils.findRequiredViewAsType(source, R.id.tv_storefen, "field 'tvStorefen'", TextView.class);
    // The store row is clickable, while the store name, score and image around it are bound as
    // display-only fields.
    view = Utils.findRequiredView(source, R.id.ll_trd_traserver, "field 'llTrdTraserver' and method 'onViewClicked'");
    target.llTrdTraserver = Utils.castView(view, R.id.ll_trd_traserver, "field 'llTrdTraserver'", LinearLayout.class);
    trdTraserverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is a third WebView, next to webTuwen and webFeiyongxuzhi. Like them it is only bound
    // here and not configured.
    target.webCpts = Utils.findRequiredViewAsType(source, R.id.web_cpts, "field 'webCpts'", WebView.class);
    target.tvCpte = Utils.findRequiredViewAsType(source, R.id.tv_cpte, "field 'tvCpte'", TextView.class);
    target.tvDpnum = Utils.findRequiredViewAsType(source, R.id.tv_dpnum, "field 'tvDpnum'", TextView.class);
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    // ll_youhui is the last clickable view. The coupon TextViews just above it are display-only.
    view = Utils.findRequiredView(source, R.id.ll_youhui, "field 'llYouhui' and method 'onViewClicked'");
    target.llYouhui = Utils.castView(view, R.id.ll_youhui, "field 'llYouhui'", LinearLayout.class);
    youhuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    // line_dp is the final binding. Any view added to the layout needs a matching line here and a
    // matching clear in unbind.
    target.lineDp = Utils.findRequiredView(source, R.id.line_dp, "field 'lineDp'");
  }

  @Override
  public void unbind() {
    TravelRouteDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the view fields, so the binding stops pointing at the activity even
    // though the rest of the work is still ahead. The local copy is what the rest of the method
    // uses.
    this.target = null;

    // Nulling the fields means any later use of a view from the activity fails at once with a
    // NullPointerException, rather than touching a detached view.
    target.cbBanner = null;
    target.rvXingcheng = null;
    target.rvDianpin = null;
    target.webTuwen = null;
    target.webFeiyongxuzhi = null;
    target.nsvTravelroute = null;
    target.tvMoredinapin = null;
    target.tvItemOne = null;
    target.viewLineOne = null;
    target.llXingchengjieshao = null;
    target.tvItemTwo = null;
    target.viewLineTwo = null;
    target.llTuwenxiangqing = null;
    target.tvItemThree = null;
    target.viewLineThree = null;
    target.llFeiyongxuzhi = null;
    target.ivTrouteBack = null;
    target.ivTrouteSc = null;
    target.ivTrouteShare = null;
    target.tvPrice = null;
    target.tvOldprice = null;
    target.tvMingxi = null;
    target.ivTopBottom = null;
    target.tvCommit = null;
    target.llBottom = null;
    target.shadowBottom = null;
    target.llTitle = null;
    target.tvTitleLeft = null;
    target.viewLineTitle = null;
    target.tvItemOne1 = null;
    target.viewLineOne1 = null;
    target.llXingchengjieshao1 = null;
    target.tvItemTwo1 = null;
    target.viewLineTwo1 = null;
    target.llTuwenxiangqing1 = null;
    target.tvItemThree1 = null;
    target.viewLineThree1 = null;
    target.llFeiyongxuzhi1 = null;
    target.llAnother = null;
    target.llCurrent = null;
    target.tvItemZero = null;
    target.viewLineZero = null;
    target.llChanpintese = null;
    target.tvItemZero1 = null;
    target.viewLineZero1 = null;
    target.llChanpintese1 = null;
    target.tvRdTitle = null;
    target.tvRdTs = null;
    target.tvRdPrice = null;
    target.tvXiaoliang = null;
    target.ivRdStoreimg = null;
    target.tvStorename = null;
    target.tvStorefen = null;
    target.llTrdTraserver = null;
    target.webCpts = null;
    target.tvCpte = null;
    target.tvDpnum = null;
    target.tvCouponType = null;
    target.tvCouponTitle = null;
    target.llYouhui = null;
    target.llEvaluate = null;
    target.lineDp = null;

    // Each listener captured target, so a view that outlives this binding would otherwise keep the
    // activity reachable. Removing the listener and then dropping the stored View breaks that link
    // for all sixteen views.
    moredinapinClickView.setOnClickListener(null);
    moredinapinClickView = null;
    xingchengjieshaoClickView.setOnClickListener(null);
    xingchengjieshaoClickView = null;
    tuwenxiangqingClickView.setOnClickListener(null);
    tuwenxiangqingClickView = null;
    feiyongxuzhiClickView.setOnClickListener(null);
    feiyongxuzhiClickView = null;
    trouteBackClickView.setOnClickListener(null);
    trouteBackClickView = null;
    trouteScClickView.setOnClickListener(null);
    trouteScClickView = null;
    trouteShareClickView.setOnClickListener(null);
    trouteShareClickView = null;
    mingxiClickView.setOnClickListener(null);
    mingxiClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    xingchengjieshao1ClickView.setOnClickListener(null);
    xingchengjieshao1ClickView = null;
    tuwenxiangqing1ClickView.setOnClickListener(null);
    tuwenxiangqing1ClickView = null;
    feiyongxuzhi1ClickView.setOnClickListener(null);
    feiyongxuzhi1ClickView = null;
    chanpintdeseClickView.setOnClickListener(null);
    chanpintdeseClickView = null;
    chanpintese1ClickView.setOnClickListener(null);
    chanpintese1ClickView = null;
    trdTraserverClickView.setOnClickListener(null);
    trdTraserverClickView = null;
    // This is the last of the sixteen clickable views. It is the same set registered in the
    // constructor, so a view added there must also be cleared here.
    youhuiClickView.setOnClickListener(null);
    youhuiClickView = null;
  }
}
