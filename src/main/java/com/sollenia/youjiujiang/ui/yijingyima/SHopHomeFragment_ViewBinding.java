/*
 * Connects SHopHomeFragment's annotated fields to views found under a given root, and wires the
 * scan icon and search text to onViewClicked through debouncing listeners. The constructor does
 * all the binding; unbind reverses it, clearing the target's view fields and removing the two
 * click listeners, and may run only once.
 */
package com.sollenia.youjiujiang.ui.yijingyima;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sollenia.youjiujiang.MyView.MyGridView;
import com.sollenia.youjiujiang.R;

public class SHopHomeFragment_ViewBinding implements Unbinder {
    private SHopHomeFragment target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view7f090220;
    private View view7f0907af;

    public SHopHomeFragment_ViewBinding(final SHopHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with a message naming the field if the id is missing or
        // the view has the wrong type.
        target.ivShophomeBack = Utils.findRequiredViewAsType(source, R.id.iv_shophome_back, "field 'ivShophomeBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_shophome_scan, "field 'ivShophomeScan' and method 'onViewClicked'");
        target.ivShophomeScan = Utils.castView(view, R.id.iv_shophome_scan, "field 'ivShophomeScan'", ImageView.class);
        view7f090220 = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before it forwards
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shophome_search, "field 'tvShophomeSearch' and method 'onViewClicked'");
        target.tvShophomeSearch = Utils.castView(view, R.id.tv_shophome_search, "field 'tvShophomeSearch'", TextView.class);
        view7f0907af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llShophomeSearch = Utils.findRequiredViewAsType(source, R.id.ll_shophome_search, "field 'llShophomeSearch'", LinearLayout.class);
        target.conCouponfHome = Utils.findRequiredViewAsType(source, R.id.con_couponf_home, "field 'conCouponfHome'", ConvenientBanner.class);
        target.gvShophomeTop = Utils.findRequiredViewAsType(source, R.id.gv_shophome_top, "field 'gvShophomeTop'", MyGridView.class);
        target.rvShophomeCxsp = Utils.findRequiredViewAsType(source, R.id.rv_shophome_cxsp, "field 'rvShophomeCxsp'", RecyclerView.class);
        target.rvShophomeSptj = Utils.findRequiredViewAsType(source, R.id.rv_shophome_sptj, "field 'rvShophomeSptj'", RecyclerView.class);
    }


    @Override
    public void unbind() {
        SHopHomeFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target marks this binding as used, so a second call hits the
        // IllegalStateException above.
        this.target = null;

        target.ivShophomeBack = null;
        target.ivShophomeScan = null;
        target.tvShophomeSearch = null;
        target.llShophomeSearch = null;
        target.conCouponfHome = null;
        target.gvShophomeTop = null;
        target.rvShophomeCxsp = null;
        target.rvShophomeSptj = null;

        // Removing the listeners drops the anonymous classes' references to the fragment.
        view7f090220.setOnClickListener(null);
        view7f090220 = null;
        view7f0907af.setOnClickListener(null);
        view7f0907af = null;

    }
}
