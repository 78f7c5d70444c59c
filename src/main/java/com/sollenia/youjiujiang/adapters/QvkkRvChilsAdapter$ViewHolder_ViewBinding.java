/*
 * Wires each view of a QvkkRvChilsAdapter row holder to its field and releases them again. The
 * constructor looks every view up by id in the inflated row and stores it on the holder; unbind
 * clears the same fields, and it can run only once per binding.
 */
package com.sollenia.youjiujiang.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class QvkkRvChilsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QvkkRvChilsAdapter.ViewHolder target;

    /**
     * Each lookup casts the found view to the given class, and the quoted field name is only used
     * in the error the lookup raises when the id is absent or of another type. A layout missing
     * any of these ids therefore fails here rather than later.
     */
    public QvkkRvChilsAdapter$ViewHolder_ViewBinding(QvkkRvChilsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvItemqkkShopname = Utils.findRequiredViewAsType(source, R.id.tv_itemqkk_shopname, "field 'tvItemqkkShopname'", TextView.class);
        target.tvItemqkkRenjunxiaofei = Utils.findRequiredViewAsType(source, R.id.tv_itemqkk_renjunxiaofei, "field 'tvItemqkkRenjunxiaofei'", TextView.class);
        target.tvItemqkkLable = Utils.findRequiredViewAsType(source, R.id.tv_itemqkk_lable, "field 'tvItemqkkLable'", TextView.class);
        target.tvItemqkkDafen = Utils.findRequiredViewAsType(source, R.id.tv_itemqkk_dafen, "field 'tvItemqkkDafen'", TextView.class);
        target.llItemqkkPinfen = Utils.findRequiredViewAsType(source, R.id.ll_itemqkk_pinfen, "field 'llItemqkkPinfen'", LinearLayout.class);
        target.ivItemqkkZs = Utils.findRequiredViewAsType(source, R.id.iv_itemqkk_zs, "field 'ivItemqkkZs'", ImageView.class);
        target.ivItemqkkxx = Utils.findRequiredViewAsType(source, R.id.iv_itemqkk_xx, "field 'ivItemqkkxx'", ImageView.class);
        target.tvQkkJvli = Utils.findRequiredViewAsType(source, R.id.tv_qkk_jvli, "field 'tvQkkJvli'", TextView.class);
    }

    @Override
    public void unbind() {
        QvkkRvChilsAdapter.ViewHolder target = this.target;
        // A second unbind call throws instead of passing silently, since target is nulled on the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvItemqkkShopname = null;
        target.tvItemqkkRenjunxiaofei = null;
        target.tvItemqkkLable = null;
        target.tvItemqkkDafen = null;
        target.llItemqkkPinfen = null;
        target.ivItemqkkZs = null;
        target.ivItemqkkxx = null;
        target.tvQkkJvli = null;
    }
}
