/*
 * Each required view of ReserveTicketActivity is found under a root view and stored in the
 * activity's field. A view that also takes clicks is kept here and given a debounced listener that
 * passes the tapped view to onViewClicked(View), so that one handler has to tell the controls
 * apart by id. Every lookup is required: a missing id or a view of another type throws at
 * construction. unbind clears the fields, then the listeners, and works only once.
 */
package com.sollenia.youjiujiang.ui.tickets;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.MyView.MyListView;
import com.sollenia.youjiujiang.MyView.shadowlayout.ShadowLayout;
import com.sollenia.youjiujiang.R;

/**
 * Binds ReserveTicketActivity's views by id and sends the clicks of its date chips, quantity
 * stepper, traveller, coupon, payment and submit controls to onViewClicked; unbind reverses this.
 */
public class ReserveTicketActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as released.
     */
    private ReserveTicketActivity target;

    /**
     * The clickable views are kept so unbind() can remove their listeners.
     */
    private View viewIvBack;
    private View viewLlTicinfo1;
    private View viewRlMoreDate;
    private View viewTvAddCancel;
    private View viewTvMingxi;
    private View viewLlAlipay;
    private View viewTvCommit;
    private View viewShadowOne;
    private View viewFlBg;
    private View viewTvJian;
    private View viewTvJia;
    private View viewLlWechat;
    private View viewTvCanusecoupon;
    private View viewTvAddCo;
    private View viewLlToday;
    private View viewLlTommor;
    private View viewLlAfterto;

    /**
     * Binds against the window's decor view, so setContentView must already have run.
     */
    @UiThread
    public ReserveTicketActivity_ViewBinding(ReserveTicketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. Any lookup that fails throws IllegalStateException
     * with the description string that names the field or method.
     */
    @UiThread
    public ReserveTicketActivity_ViewBinding(final ReserveTicketActivity target, View source) {
        this.target = target;

        // Reused for each clickable control: it is found once, cast into the activity field, then
        // kept and given its listener.
        View view;
        // The description names both the field and the click method, so an error from a missing id
        // mentions both uses.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and throws if it is not.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // ButterKnife's debouncing ignores further taps on any debounced control until the current
        // click has been handled, so rapid double taps produce one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title and the more icon are bound as fields only; no click from them reaches the
        // activity.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        // llTicinfo1 takes clicks, while llTicinfo, bound a few lines below, is only a field.
        view = Utils.findRequiredView(source, R.id.ll_ticinfo1, "field 'llTicinfo1' and method 'onViewClicked'");
        target.llTicinfo1 = Utils.castView(view, R.id.ll_ticinfo1, "field 'llTicinfo1'", LinearLayout.class);
        viewLlTicinfo1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The label, old-price and date texts get no listeners; the activity fills them through
        // these fields.
        target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
        target.tvOldprice = Utils.findRequiredViewAsType(source, R.id.tv_oldprice, "field 'tvOldprice'", TextView.class);
        target.llTicinfo = Utils.findRequiredViewAsType(source, R.id.ll_ticinfo, "field 'llTicinfo'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // rlMoreDate reports to the same onViewClicked as the three day rows bound further down,
        // so only its id sets it apart.
        view = Utils.findRequiredView(source, R.id.rl_more_date, "field 'rlMoreDate' and method 'onViewClicked'");
        target.rlMoreDate = Utils.castView(view, R.id.rl_more_date, "field 'rlMoreDate'", RelativeLayout.class);
        viewRlMoreDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the MyListView itself is bound here; no adapter or item listener is attached.
        target.tvRenshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tvRenshu'", TextView.class);
        target.tvTicketsYudingxuzhi = Utils.findRequiredViewAsType(source, R.id.tv_tickets_yudingxuzhi, "field 'tvTicketsYudingxuzhi'", TextView.class);
        target.mlvYouke = Utils.findRequiredViewAsType(source, R.id.mlv_youke, "field 'mlvYouke'", MyListView.class);
        // tvAddCancel and tvAddCo, bound later, are separate click sources, each with its own kept
        // view.
        view = Utils.findRequiredView(source, R.id.tv_add_cancel, "field 'tvAddCancel' and method 'onViewClicked'");
        target.tvAddCancel = Utils.castView(view, R.id.tv_add_cancel, "field 'tvAddCancel'", TextView.class);
        viewTvAddCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivTopBottom gets no listener; taps reach the activity through tvMingxi, which is bound
        // just after it.
        target.ivTopBottom = Utils.findRequiredViewAsType(source, R.id.iv_top_bottom, "field 'ivTopBottom'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_mingxi, "field 'tvMingxi' and method 'onViewClicked'");
        target.tvMingxi = Utils.castView(view, R.id.tv_mingxi, "field 'tvMingxi'", TextView.class);
        viewTvMingxi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The WeChat checkbox is a plain field. Taps come from the llWechat row bound further
        // down, and cbAlipay and llAlipay follow the same pattern.
        target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
        // For Alipay, the row rather than its checkbox is the click source.
        view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
        target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        viewLlAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
        // tvCommit uses the same debounced listener as the other controls, so a quick double tap
        // submits through one call.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llLeft and shadowBottom are layout containers bound only as fields.
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        // castView fails unless the view under this id is the app's ShadowLayout.
        view = Utils.findRequiredView(source, R.id.shadow_one, "field 'shadowOne' and method 'onViewClicked'");
        target.shadowOne = Utils.castView(view, R.id.shadow_one, "field 'shadowOne'", ShadowLayout.class);
        viewShadowOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.shadowBottom = Utils.findRequiredViewAsType(source, R.id.shadow_bottom, "field 'shadowBottom'", LinearLayout.class);
        // flBg is a clickable FrameLayout; onViewClicked can only tell it apart from the others by
        // its id.
        view = Utils.findRequiredView(source, R.id.fl_bg, "field 'flBg' and method 'onViewClicked'");
        target.flBg = Utils.castView(view, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
        viewFlBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // tvJian and tvJia sit on either side of tvNum. The binding only forwards their taps, and
        // tvNum is a plain field.
        view = Utils.findRequiredView(source, R.id.tv_jian, "field 'tvJian' and method 'onViewClicked'");
        target.tvJian = Utils.castView(view, R.id.tv_jian, "field 'tvJian'", TextView.class);
        viewTvJian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_jia, "field 'tvJia' and method 'onViewClicked'");
        target.tvJia = Utils.castView(view, R.id.tv_jia, "field 'tvJia'", TextView.class);
        viewTvJia = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llShopcarNum is the container of the stepper and has no listener.
        target.llShopcarNum = Utils.findRequiredViewAsType(source, R.id.ll_shopcar_num, "field 'llShopcarNum'", LinearLayout.class);
        // Binding order carries no meaning here: each lookup is independent, so llWechat is bound
        // after llAlipay even though cbWechat came first.
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        viewLlWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llYoukexinxi is bound as a field only.
        target.llYoukexinxi = Utils.findRequiredViewAsType(source, R.id.ll_youkexinxi, "field 'llYoukexinxi'", LinearLayout.class);
        // tvCanusecoupon is both a field and a click source, like the other controls that also get
        // a kept view.
        view = Utils.findRequiredView(source, R.id.tv_canusecoupon, "field 'tvCanusecoupon' and method 'onViewClicked'");
        target.tvCanusecoupon = Utils.castView(view, R.id.tv_canusecoupon, "field 'tvCanusecoupon'", TextView.class);
        viewTvCanusecoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This lookup's description names both the field and the method, like every clickable
        // control here.
        view = Utils.findRequiredView(source, R.id.tv_add_co, "field 'tvAddCo' and method 'onViewClicked'");
        target.tvAddCo = Utils.castView(view, R.id.tv_add_co, "field 'tvAddCo'", TextView.class);
        viewTvAddCo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llToday, llTommor and llAfterto are clickable rows, and each has a day text and a money
        // text bound right after it.
        view = Utils.findRequiredView(source, R.id.ll_today, "field 'llToday' and method 'onViewClicked'");
        target.llToday = Utils.castView(view, R.id.ll_today, "field 'llToday'", LinearLayout.class);
        viewLlToday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvToday and tvTodayMoney belong to the llToday row; tvTwo and tvOne get no listener.
        target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
        target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tvTodayMoney'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        // The second day row; its two texts follow.
        view = Utils.findRequiredView(source, R.id.ll_tommor, "field 'llTommor' and method 'onViewClicked'");
        target.llTommor = Utils.castView(view, R.id.ll_tommor, "field 'llTommor'", LinearLayout.class);
        viewLlTommor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvTommor and tvTommorMoney are fields only; taps go through llTommor.
        target.tvTommor = Utils.findRequiredViewAsType(source, R.id.tv_tommor, "field 'tvTommor'", TextView.class);
        target.tvTommorMoney = Utils.findRequiredViewAsType(source, R.id.tv_tommor_money, "field 'tvTommorMoney'", TextView.class);
        // The third day row, bound the same way as the other two.
        view = Utils.findRequiredView(source, R.id.ll_afterto, "field 'llAfterto' and method 'onViewClicked'");
        target.llAfterto = Utils.castView(view, R.id.ll_afterto, "field 'llAfterto'", LinearLayout.class);
        viewLlAfterto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvAfterto has no listener of its own.
        target.tvAfterto = Utils.findRequiredViewAsType(source, R.id.tv_afterto, "field 'tvAfterto'", TextView.class);
        // The field and id are used as named, with a capital T in the field and a leading
        // underscore in the id.
        target.TvAftertoMoney = Utils.findRequiredViewAsType(source, R.id._tv_afterto_money, "field 'TvAftertoMoney'", TextView.class);
    }

    /**
     * A subclass that overrides unbind must call this version too.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReserveTicketActivity target = this.target;
        // target is nulled on the next line, so only the first call gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is cleared first, so the activity keeps no view references after unbind.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivMore = null;
        target.llTicinfo1 = null;
        target.tvLable = null;
        target.tvOldprice = null;
        target.llTicinfo = null;
        target.tvDate = null;
        target.rlMoreDate = null;
        target.tvRenshu = null;
        target.tvTicketsYudingxuzhi = null;
        target.mlvYouke = null;
        target.tvAddCancel = null;
        target.ivTopBottom = null;
        target.tvMingxi = null;
        target.cbWechat = null;
        target.llAlipay = null;
        target.cbAlipay = null;
        target.tvCommit = null;
        target.llLeft = null;
        target.shadowOne = null;
        target.tvPrice = null;
        target.shadowBottom = null;
        target.flBg = null;
        target.llBottom = null;
        target.tvJian = null;
        target.tvNum = null;
        target.tvJia = null;
        target.llShopcarNum = null;
        target.llWechat = null;
        target.llYoukexinxi = null;
        target.tvCanusecoupon = null;
        target.tvAddCo = null;
        target.llToday = null;
        target.tvToday = null;
        target.tvTodayMoney = null;
        target.tvTwo = null;
        target.tvOne = null;
        target.llTommor = null;
        target.tvTommor = null;
        target.tvTommorMoney = null;
        target.llAfterto = null;
        target.tvAfterto = null;
        target.TvAftertoMoney = null;

        // The kept views are the only remaining path to the listeners, which are removed here
        // before each reference is dropped.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlTicinfo1.setOnClickListener(null);
        viewLlTicinfo1 = null;
        viewRlMoreDate.setOnClickListener(null);
        viewRlMoreDate = null;
        viewTvAddCancel.setOnClickListener(null);
        viewTvAddCancel = null;
        viewTvMingxi.setOnClickListener(null);
        viewTvMingxi = null;
        viewLlAlipay.setOnClickListener(null);
        viewLlAlipay = null;
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewShadowOne.setOnClickListener(null);
        viewShadowOne = null;
        viewFlBg.setOnClickListener(null);
        viewFlBg = null;
        viewTvJian.setOnClickListener(null);
        viewTvJian = null;
        viewTvJia.setOnClickListener(null);
        viewTvJia = null;
        viewLlWechat.setOnClickListener(null);
        viewLlWechat = null;
        viewTvCanusecoupon.setOnClickListener(null);
        viewTvCanusecoupon = null;
        viewTvAddCo.setOnClickListener(null);
        viewTvAddCo = null;
        viewLlToday.setOnClickListener(null);
        viewLlToday = null;
        viewLlTommor.setOnClickListener(null);
        viewLlTommor = null;
        // After this, the controls no longer call back into the activity.
        viewLlAfterto.setOnClickListener(null);
        viewLlAfterto = null;
    }
}
