/*
 * Binds LoginActivity's views by id and sends clicks on five views (tv_login_piccode,
 * iv_login_back, tv_login_getcode, tv_login_submit, iv_login_wechat) to one onViewClicked, which
 * tells them apart by the view passed. The constructor assigns the target's fields and keeps each
 * clicked view so unbind can clear its listener. The binding is one-use: unbind nulls the target,
 * so a second call throws IllegalStateException.
 */
package com.sollenia.youjiujiang.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

/**
 * Wires the bound views and the five click handlers to onViewClicked; unbind reverses this.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  private LoginActivity target;

  /**
   * Each of these five fields holds one clicked view, kept only so unbind can remove its listener.
   */
  private View view7f090301;

  private View view7f090302;

  private View view7f090303;

  private View view7f090304;

  private View view7f090305;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.ivLoginBg = Utils.findRequiredViewAsType(source, R.id.iv_login_bg, "field 'ivLoginBg'", ImageView.class);
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPiccode = Utils.findRequiredViewAsType(source, R.id.et_login_piccode, "field 'etLoginPiccode'", EditText.class);
    // This view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_login_piccode, "field 'tvLoginPiccode' and method 'onViewClicked'");
    target.tvLoginPiccode = Utils.castView(view, R.id.tv_login_piccode, "field 'tvLoginPiccode'", TextView.class);
    view7f090302 = view;
    // Repeated clicks in quick succession are debounced before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    // Views bound only for a click are not stored on the target, just in this binding.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "method 'onViewClicked'");
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_getcode, "method 'onViewClicked'");
    view7f090303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_submit, "method 'onViewClicked'");
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'onViewClicked'");
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the binding counts as cleared even if a later line fails.
    this.target = null;

    target.ivLoginBg = null;
    target.etLoginPhone = null;
    target.etLoginPiccode = null;
    target.tvLoginPiccode = null;
    target.etLoginCode = null;

    // Removing the listeners drops the references to the target held by the inner listener
    // classes.
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
    view7f090302.setOnClickListener(null);
    view7f090302 = null;
    view7f090303.setOnClickListener(null);
    view7f090303 = null;
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
  }
}
