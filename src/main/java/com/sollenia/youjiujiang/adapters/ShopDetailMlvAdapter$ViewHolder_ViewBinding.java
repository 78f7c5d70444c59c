/*
 * Connects a photo group row holder's title text and horizontal list to views found by id in the
 * row, and clears them on unbind. Unbind is allowed once; a second call throws
 * IllegalStateException.
 */
package com.sollenia.youjiujiang.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class ShopDetailMlvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShopDetailMlvAdapter.ViewHolder target;

    public ShopDetailMlvAdapter$ViewHolder_ViewBinding(ShopDetailMlvAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is of another class, naming the field in the
        // message.
        target.tvShopdetailPicturename = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_picturename,
                "field 'tvShopdetailPicturename'", TextView.class);
        target.rvCaipintuijian = Utils.findRequiredViewAsType(source, R.id.rv_caipintuijian,
                "field 'rvCaipintuijian'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopDetailMlvAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvShopdetailPicturename = null;
        target.rvCaipintuijian = null;
    }
}
