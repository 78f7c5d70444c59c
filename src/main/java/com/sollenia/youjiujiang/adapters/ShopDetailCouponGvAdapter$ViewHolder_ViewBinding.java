/*
 * Connects the five view fields of a coupon grid row holder to views found by id in the row, and
 * releases them again. The constructor stores each view on the target. unbind clears the target
 * and every field, and may be called only once.
 */
package com.sollenia.youjiujiang.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class ShopDetailCouponGvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShopDetailCouponGvAdapter.ViewHolder target;

    public ShopDetailCouponGvAdapter$ViewHolder_ViewBinding(ShopDetailCouponGvAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, naming
        // the field in the message.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", RelativeLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvManjian = Utils.findRequiredViewAsType(source, R.id.tv_manjian, "field 'tvManjian'", TextView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShopDetailCouponGvAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvMoney = null;
        target.llOne = null;
        target.tvType = null;
        target.tvManjian = null;
        target.rlBg = null;
    }
}
