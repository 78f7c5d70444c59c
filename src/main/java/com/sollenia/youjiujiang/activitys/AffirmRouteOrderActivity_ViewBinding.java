/*
 * Wires the views of AffirmRouteOrderActivity's layout into the activity's fields, routes their
 * clicks to the activity, and undoes both on unbind. The constructor looks up each id under a root
 * view, casts the view to the field's declared type and stores it on the target. Sixteen of those
 * views also get a debounced click listener that hands the clicked view to
 * target.onViewClicked(View), so the activity must tell them apart by the view's id. The sixteen
 * clickable views are also kept in this object's own fields, so that unbind() can detach their
 * listeners after it clears the target's references. unbind() may run once; a second call throws.
 */
package com.sollenia.youjiujiang.activitys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sollenia.youjiujiang.MyView.MyListView;
import com.sollenia.youjiujiang.MyView.shadowlayout.ShadowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class AffirmRouteOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and nulled by unbind(), which treats null as
   * the already-unbound marker.
   */
  private AffirmRouteOrderActivity target;

  /**
   * Kept only so unbind() can remove the click listener again; each of the sixteen *View fields
   * below plays the same role for its clickable view.
   */
  private View ivBackView;

  private View llTodayView;

  private View llTommorView;

  private View llAftertoView;

  private View rlMoreDateView;

  private View llTicinfo1View;

  private View tvMingxiView;

  private View tvAddCancelView;

  private View tvAddCoView;

  private View ivDelPhoneView;

  private View ivDelNameView;

  private View tvCanusecouponView;

  private View llWechatView;

  private View llAlipayView;

  private View tvCommitView;

  private View flBgView;

  /**
   * Binds against the activity's window decor view, so views can be found only after
   * setContentView has inflated the layout; bound before that, the first required lookup throws.
   */
  public AffirmRouteOrderActivity_ViewBinding(AffirmRouteOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom and stop at the first id that is missing or has the wrong type, so a
   * failing view leaves every field after it unset and every later listener unattached.
   */
  public AffirmRouteOrderActivity_ViewBinding(final AffirmRouteOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not under source; the quoted
    // text names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the view against ImageView and throws if it is another type, so changing the
    // widget in the layout means changing the activity's field type as well.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a repeat click that arrives before clicks are re-enabled on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view rather than an id; every listener in this constructor calls this
        // same handler, which has to branch on that view.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one step; no reference is kept here, because unbind() has no listener to clear on them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // ll_today, ll_tommor, ll_afterto and rl_more_date each get their own listener instance, but
    // all of them share one handler, so onViewClicked needs a branch for each of these ids.
    view = Utils.findRequiredView(source, R.id.ll_today, "field 'llToday' and method 'onViewClicked'");
    target.llToday = Utils.castView(view, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    llTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tvTodayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tommor, "field 'llTommor' and method 'onViewClicked'");
    target.llTommor = Utils.castView(view, R.id.ll_tommor, "field 'llTommor'", LinearLayout.class);
    llTommorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTommor = Utils.findRequiredViewAsType(source, R.id.tv_tommor, "field 'tvTommor'", TextView.class);
    target.tvTommorMoney = Utils.findRequiredViewAsType(source, R.id.tv_tommor_money, "field 'tvTommorMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_afterto, "field 'llAfterto' and method 'onViewClicked'");
    target.llAfterto = Utils.castView(view, R.id.ll_afterto, "field 'llAfterto'", LinearLayout.class);
    llAftertoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAfterto = Utils.findRequiredViewAsType(source, R.id.tv_afterto, "field 'tvAfterto'", TextView.class);
    // The field TvAftertoMoney is bound to the id _tv_afterto_money; a rename on either side must
    // be made here, in the activity and in the layout together.
    target.TvAftertoMoney = Utils.findRequiredViewAsType(source, R.id._tv_afterto_money, "field 'TvAftertoMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_more_date, "field 'rlMoreDate' and method 'onViewClicked'");
    target.rlMoreDate = Utils.castView(view, R.id.rl_more_date, "field 'rlMoreDate'", RelativeLayout.class);
    rlMoreDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llTicinfo = Utils.findRequiredViewAsType(source, R.id.ll_ticinfo, "field 'llTicinfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ticinfo1, "field 'llTicinfo1' and method 'onViewClicked'");
    target.llTicinfo1 = Utils.castView(view, R.id.ll_ticinfo1, "field 'llTicinfo1'", LinearLayout.class);
    llTicinfo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdultprice = Utils.findRequiredViewAsType(source, R.id.tv_adultprice, "field 'tvAdultprice'", TextView.class);
    target.tvChildprice = Utils.findRequiredViewAsType(source, R.id.tv_childprice, "field 'tvChildprice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldprice = Utils.findRequiredViewAsType(source, R.id.tv_oldprice, "field 'tvOldprice'", TextView.class);
    target.ivTopBottom = Utils.findRequiredViewAsType(source, R.id.iv_top_bottom, "field 'ivTopBottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_mingxi, "field 'tvMingxi' and method 'onViewClicked'");
    target.tvMingxi = Utils.castView(view, R.id.tv_mingxi, "field 'tvMingxi'", TextView.class);
    tvMingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // shadowBottom is checked against LinearLayout and shadowOne against ShadowLayout; each view
    // in the layout must be that class or a subclass of it, or the bind throws.
    target.shadowBottom = Utils.findRequiredViewAsType(source, R.id.shadow_bottom, "field 'shadowBottom'", LinearLayout.class);
    target.shadowOne = Utils.findRequiredViewAsType(source, R.id.shadow_one, "field 'shadowOne'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mlvYouke must be a MyListView, so a plain ListView at this id fails the type check.
    target.mlvYouke = Utils.findRequiredViewAsType(source, R.id.mlv_youke, "field 'mlvYouke'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.fl_bg, "field 'flBg' and method 'onViewClicked'");
    target.flBg = Utils.castView(view, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
    flBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flBg1 = Utils.findRequiredViewAsType(source, R.id.fl_bg1, "field 'flBg1'", FrameLayout.class);
    // The two EditText fields get no listener; only their clear icons, iv_del_phone and
    // iv_del_name, are clickable here.
    target.etYudingphone = Utils.findRequiredViewAsType(source, R.id.et_yudingphone, "field 'etYudingphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_phone, "field 'ivDelPhone' and method 'onViewClicked'");
    target.ivDelPhone = Utils.castView(view, R.id.iv_del_phone, "field 'ivDelPhone'", ImageView.class);
    ivDelPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etYudingren = Utils.findRequiredViewAsType(source, R.id.et_yudingren, "field 'etYudingren'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_name, "field 'ivDelName' and method 'onViewClicked'");
    target.ivDelName = Utils.castView(view, R.id.iv_del_name, "field 'ivDelName'", ImageView.class);
    ivDelNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_add_cancel and tv_add_co both go to the shared handler, while tv_renshu after them is
    // bound without a listener.
    view = Utils.findRequiredView(source, R.id.tv_add_cancel, "field 'tvAddCancel' and method 'onViewClicked'");
    target.tvAddCancel = Utils.castView(view, R.id.tv_add_cancel, "field 'tvAddCancel'", TextView.class);
    tvAddCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_co, "field 'tvAddCo' and method 'onViewClicked'");
    target.tvAddCo = Utils.castView(view, R.id.tv_add_co, "field 'tvAddCo'", TextView.class);
    tvAddCoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRenshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tvRenshu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_canusecoupon, "field 'tvCanusecoupon' and method 'onViewClicked'");
    target.tvCanusecoupon = Utils.castView(view, R.id.tv_canusecoupon, "field 'tvCanusecoupon'", TextView.class);
    tvCanusecouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_wechat and ll_alipay rows get listeners, but cb_wechat and cb_alipay are bound
    // without one, so a tap reaches the activity through a row and not through a checkbox's own
    // click.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    target.tvTicketsYudingxuzhi = Utils.findRequiredViewAsType(source, R.id.tv_tickets_yudingxuzhi, "field 'tvTicketsYudingxuzhi'", TextView.class);
  }

  /**
   * Called once when the activity is done with its views; afterwards the activity's bound fields
   * are null, and none of the sixteen views calls back into it.
   */
  @Override
  public void unbind() {
    // Copies target to a local before the field is nulled, so the rest of the method can still
    // reach the activity.
    AffirmRouteOrderActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 45 view fields on the activity; code in the activity that touches them after this
    // point gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvLable = null;
    target.ivMore = null;
    target.llToday = null;
    target.tvToday = null;
    target.tvTodayMoney = null;
    target.llTommor = null;
    target.tvTommor = null;
    target.tvTommorMoney = null;
    target.llAfterto = null;
    target.tvAfterto = null;
    target.TvAftertoMoney = null;
    target.rlMoreDate = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvDate = null;
    target.llTicinfo = null;
    target.llTicinfo1 = null;
    target.tvAdultprice = null;
    target.tvChildprice = null;
    target.tvPrice = null;
    target.tvOldprice = null;
    target.ivTopBottom = null;
    target.tvMingxi = null;
    target.llBottom = null;
    target.shadowBottom = null;
    target.shadowOne = null;
    target.tvCommit = null;
    target.mlvYouke = null;
    target.flBg = null;
    target.flBg1 = null;
    target.etYudingphone = null;
    target.ivDelPhone = null;
    target.etYudingren = null;
    target.ivDelName = null;
    target.tvAddCancel = null;
    target.tvAddCo = null;
    target.tvRenshu = null;
    target.tvCanusecoupon = null;
    target.llWechat = null;
    target.llAlipay = null;
    target.cbWechat = null;
    target.cbAlipay = null;
    target.tvTicketsYudingxuzhi = null;

    // Each listener is an anonymous class that holds the activity, so removing it from the view
    // drops that reference; the stored view is nulled afterwards.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llTodayView.setOnClickListener(null);
    llTodayView = null;
    llTommorView.setOnClickListener(null);
    llTommorView = null;
    llAftertoView.setOnClickListener(null);
    llAftertoView = null;
    rlMoreDateView.setOnClickListener(null);
    rlMoreDateView = null;
    llTicinfo1View.setOnClickListener(null);
    llTicinfo1View = null;
    tvMingxiView.setOnClickListener(null);
    tvMingxiView = null;
    tvAddCancelView.setOnClickListener(null);
    tvAddCancelView = null;
    tvAddCoView.setOnClickListener(null);
    tvAddCoView = null;
    ivDelPhoneView.setOnClickListener(null);
    ivDelPhoneView = null;
    ivDelNameView.setOnClickListener(null);
    ivDelNameView = null;
    tvCanusecouponView.setOnClickListener(null);
    tvCanusecouponView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    flBgView.setOnClickListener(null);
    flBgView = null;
  }
}
