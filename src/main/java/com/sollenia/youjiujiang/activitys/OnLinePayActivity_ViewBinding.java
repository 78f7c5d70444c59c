/*
 * Connects OnLinePayActivity's annotated view fields and its back-arrow click to the views of a
 * layout, and undoes that on unbind. The constructor looks up each id under the source view and
 * fails if a view is missing or of the wrong type. It keeps the back arrow so unbind can remove
 * its listener. unbind nulls the target reference and every bound field, so the activity no longer
 * holds views afterwards.
 */
package com.sollenia.youjiujiang.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class OnLinePayActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private OnLinePayActivity target;

  /**
   * Kept only so unbind can detach the click listener from it.
   */
  private View viewTitleBack;

  public OnLinePayActivity_ViewBinding(OnLinePayActivity target) {
    // Searches from the window's decor view, so the ids are found anywhere in the activity
    // content. The activity's setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OnLinePayActivity_ViewBinding(final OnLinePayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not a TextView. The
    // quoted string names the field in that error.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvOnlinepayOrderid = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_orderid, "field 'tvOnlinepayOrderid'", TextView.class);
    target.tvOnlinepayTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_totalprice, "field 'tvOnlinepayTotalprice'", TextView.class);
    target.tvOnlinepayPayway = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_payway, "field 'tvOnlinepayPayway'", TextView.class);
    target.tvOnlinepayYue = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_yue, "field 'tvOnlinepayYue'", TextView.class);
    target.etOnlinepayPwd = Utils.findRequiredViewAsType(source, R.id.et_onlinepay_pwd, "field 'etOnlinepayPwd'", EditText.class);
    target.btnOnlinepaySure = Utils.findRequiredViewAsType(source, R.id.btn_onlinepay_sure, "field 'btnOnlinepaySure'", Button.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    target.llOnlinepayYue = Utils.findRequiredViewAsType(source, R.id.ll_onlinepay_yue, "field 'llOnlinepayYue'", LinearLayout.class);
    target.tvOnlinepayLine1 = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_line1, "field 'tvOnlinepayLine1'", TextView.class);
    target.tvOnlinepayContent = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_content, "field 'tvOnlinepayContent'", TextView.class);
    target.llOnlinepayPwd = Utils.findRequiredViewAsType(source, R.id.ll_onlinepay_pwd, "field 'llOnlinepayPwd'", LinearLayout.class);
    target.tvOnlinepayLine2 = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_line2, "field 'tvOnlinepayLine2'", TextView.class);
    target.tvOnlinepayYouryue = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_youryue, "field 'tvOnlinepayYouryue'", TextView.class);
    target.llOnlinepayBank = Utils.findRequiredViewAsType(source, R.id.ll_onlinepay_bank, "field 'llOnlinepayBank'", LinearLayout.class);
    target.llStatusbar = Utils.findRequiredViewAsType(source, R.id.ll_statusbar, "field 'llStatusbar'", LinearLayout.class);
    // Looked up once as a plain View, so the same instance can be cast into ivTitleBack and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewTitleBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvOnlinepayLine3 = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_line3, "field 'tvOnlinepayLine3'", TextView.class);
  }

  @Override
  public void unbind() {
    OnLinePayActivity target = this.target;
    // A second unbind fails here instead of nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.tvTitleCenter = null;
    target.tvOnlinepayOrderid = null;
    target.tvOnlinepayTotalprice = null;
    target.tvOnlinepayPayway = null;
    target.tvOnlinepayYue = null;
    target.etOnlinepayPwd = null;
    target.btnOnlinepaySure = null;
    target.rlRoot = null;
    target.llOnlinepayYue = null;
    target.tvOnlinepayLine1 = null;
    target.tvOnlinepayContent = null;
    target.llOnlinepayPwd = null;
    target.tvOnlinepayLine2 = null;
    target.tvOnlinepayYouryue = null;
    target.llOnlinepayBank = null;
    target.llStatusbar = null;
    target.ivTitleBack = null;
    target.tvTitleRight = null;
    target.tvOnlinepayLine3 = null;

    // Removing the listener breaks the path from the view back to the activity through the
    // anonymous listener's captured target.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
