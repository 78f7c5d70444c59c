/*
 * Connects NewHotelDetailActivity to its layout. The constructor looks up each view by id under
 * source, casts it to the field's declared type and stores it in the activity's field. It then
 * hangs debouncing click listeners on the ids in CLICKS and on tv_hd_alldate. The activity's
 * onViewClicked(View) tells the eleven targets apart by the view it is handed. Construction must
 * come before any use of those fields. unbind reverses both steps, so the activity must not touch
 * its views after it.
 */
package com.sollenia.youjiujiang.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sollenia.youjiujiang.MyView.MyGridView;
import com.sollenia.youjiujiang.MyView.MyListView;
import com.sollenia.youjiujiang.R;

/**
 * Binds the views of NewHotelDetailActivity, routes its eleven click targets to onViewClicked(View) and the
 * stay's nights to onViewClicked(); unbind clears them again and may run only once.
 */
public class NewHotelDetailActivity_ViewBinding implements Unbinder {
    /**
     * Order matters only as an index: clickViews[i] holds the view found for CLICKS[i]. Several of
     * these ids, such as iv_shopdetail_back and tv_jvli, are also bound to fields below, so the
     * same view is looked up twice: once for the field and once for the listener. tv_hd_alldate is
     * kept out because its handler takes no view.
     */
    private static final int[] CLICKS = {R.id.iv_shopdetail_back, R.id.iv_shopdetail_share, R.id.iv_shopdetail_ditu, R.id.iv_shopdetail_phone, R.id.ll_shopdetail_xiedianpin, R.id.tv_facilities_detail, R.id.iv_shopdetail_sc, R.id.iv_shopdetail_vrstart, R.id.iv_shopdetail_huidaodingbu, R.id.tv_jvli, R.id.tv_moredinapin};

    private NewHotelDetailActivity target;

    /**
     * Sized from CLICKS so the constructor's loop fills every slot. unbind walks it to remove each
     * listener and then drops the array.
     */
    private View[] clickViews = new View[CLICKS.length];

    /**
     * Held apart from clickViews because its listener calls the no-argument onViewClicked(). It is
     * the same view that is stored in target.tvHdAlldate.
     */
    private View viewHdAlldate;

    /**
     * Every lookup is required. If source lacks one of these ids, or a view has another type,
     * Butter Knife's Utils throws. The quoted description names the field or method in that error,
     * and the activity is left only partly bound.
     */
    public NewHotelDetailActivity_ViewBinding(final NewHotelDetailActivity target, View source) {
        this.target = target;

        target.ivShopdetailBack = Utils.findRequiredViewAsType(source, R.id.iv_shopdetail_back, "field 'ivShopdetailBack'", ImageView.class);
        target.rlShopdetailTop = Utils.findRequiredViewAsType(source, R.id.rl_shopdetail_top, "field 'rlShopdetailTop'", LinearLayout.class);
        target.llStatusbar = Utils.findRequiredViewAsType(source, R.id.ll_statusbar, "field 'llStatusbar'", LinearLayout.class);
        target.ivShopdetailShare = Utils.findRequiredViewAsType(source, R.id.iv_shopdetail_share, "field 'ivShopdetailShare'", ImageView.class);
        target.ivShopdetailDitu = Utils.findRequiredViewAsType(source, R.id.iv_shopdetail_ditu, "field 'ivShopdetailDitu'", ImageView.class);
        target.ivShopdetailPhone = Utils.findRequiredViewAsType(source, R.id.iv_shopdetail_phone, "field 'ivShopdetailPhone'", ImageView.class);
        target.tvShopdetailShangjiaxiangce = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_shangjiaxiangce, "field 'tvShopdetailShangjiaxiangce'", TextView.class);
        target.tvShopdetailXiedianpin = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_xiedianpin, "field 'tvShopdetailXiedianpin'", TextView.class);
        target.llShopdetailXiedianpin = Utils.findRequiredViewAsType(source, R.id.ll_shopdetail_xiedianpin, "field 'llShopdetailXiedianpin'", LinearLayout.class);
        target.srflShopdetail = Utils.findRequiredViewAsType(source, R.id.srfl_shopdetail, "field 'srflShopdetail'", SmartRefreshLayout.class);
        target.svShopdetail = Utils.findRequiredViewAsType(source, R.id.sv_shopdetail, "field 'svShopdetail'", NestedScrollView.class);
        target.ivShopdetailSc = Utils.findRequiredViewAsType(source, R.id.iv_shopdetail_sc, "field 'ivShopdetailSc'", ImageView.class);
        target.ivShopdetailVrstart = Utils.findRequiredViewAsType(source, R.id.iv_shopdetail_vrstart, "field 'ivShopdetailVrstart'", ImageView.class);
        target.rlShopdetailHuiding = Utils.findRequiredViewAsType(source, R.id.rl_shopdetail_huiding, "field 'rlShopdetailHuiding'", RelativeLayout.class);
        target.ivShopdetailHuidaodingbu = Utils.findRequiredViewAsType(source, R.id.iv_shopdetail_huidaodingbu, "field 'ivShopdetailHuidaodingbu'", ImageView.class);
        target.mlvPicture = Utils.findRequiredViewAsType(source, R.id.mlv_picture, "field 'mlvPicture'", MyListView.class);
        target.mGLPanorama = Utils.findRequiredViewAsType(source, R.id.mGLPanorama, "field 'mGLPanorama'", VrPanoramaView.class);
        target.tvFacilitiesDetail = Utils.findRequiredViewAsType(source, R.id.tv_facilities_detail, "field 'tvFacilitiesDetail'", TextView.class);
        target.llShopdetailPingjia = Utils.findRequiredViewAsType(source, R.id.ll_shopdetail_pingjia, "field 'llShopdetailPingjia'", LinearLayout.class);
        target.tvHdIndate = Utils.findRequiredViewAsType(source, R.id.tv_hd_indate, "field 'tvHdIndate'", TextView.class);
        target.tvHdAlldate = Utils.findRequiredViewAsType(source, R.id.tv_hd_alldate, "field 'tvHdAlldate'", TextView.class);
        target.tvHdOutdate = Utils.findRequiredViewAsType(source, R.id.tv_hd_outdate, "field 'tvHdOutdate'", TextView.class);
        target.tvShopdetailAddressdetail = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_addressdetail, "field 'tvShopdetailAddressdetail'", TextView.class);
        target.mgvSheshifuwu = Utils.findRequiredViewAsType(source, R.id.mgv_sheshifuwu, "field 'mgvSheshifuwu'", MyGridView.class);
        target.rvRmtjLm = Utils.findRequiredViewAsType(source, R.id.rv_rmtj_lm, "field 'rvRmtjLm'", RecyclerView.class);
        target.rvHotellist = Utils.findRequiredViewAsType(source, R.id.rv_hotellist, "field 'rvHotellist'", RecyclerView.class);
        target.rvPubuliu = Utils.findRequiredViewAsType(source, R.id.rv_pubuliu, "field 'rvPubuliu'", RecyclerView.class);
        target.tvMoredinapin = Utils.findRequiredViewAsType(source, R.id.tv_moredinapin, "field 'tvMoredinapin'", TextView.class);
        target.rvDianpin = Utils.findRequiredViewAsType(source, R.id.rv_dianpin, "field 'rvDianpin'", RecyclerView.class);
        target.tvHdname = Utils.findRequiredViewAsType(source, R.id.tv_hd_name, "field 'tvHdname'", TextView.class);
        target.tvJvli = Utils.findRequiredViewAsType(source, R.id.tv_jvli, "field 'tvJvli'", TextView.class);
        target.tvRmtjTitle = Utils.findRequiredViewAsType(source, R.id.tv_rmtj_title, "field 'tvRmtjTitle'", TextView.class);
        // One listener instance serves all eleven views and passes on the clicked view. Adding an
        // id to CLICKS therefore also needs a matching case in onViewClicked(View).
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        };
        // The same index i walks CLICKS and clickViews, which keeps the two arrays aligned for
        // unbind.
        for (int i = 0; i < CLICKS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
            clickViews[i].setOnClickListener(click);
        }
        // Bound after the loop with a listener of its own, because onViewClicked() receives no
        // view to switch on.
        viewHdAlldate = Utils.findRequiredView(source, R.id.tv_hd_alldate, "method 'onViewClicked'");
        viewHdAlldate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // this.target is cleared before any field is touched, so a second unbind throws at once
        // instead of nulling an already cleared activity.
        NewHotelDetailActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the layout's views. From here on, any access to these
        // fields in the activity meets null.
        target.ivShopdetailBack = null;
        target.rlShopdetailTop = null;
        target.llStatusbar = null;
        target.ivShopdetailShare = null;
        target.ivShopdetailDitu = null;
        target.ivShopdetailPhone = null;
        target.tvShopdetailShangjiaxiangce = null;
        target.tvShopdetailXiedianpin = null;
        target.llShopdetailXiedianpin = null;
        target.srflShopdetail = null;
        target.svShopdetail = null;
        target.ivShopdetailSc = null;
        target.ivShopdetailVrstart = null;
        target.rlShopdetailHuiding = null;
        target.ivShopdetailHuidaodingbu = null;
        target.mlvPicture = null;
        target.mGLPanorama = null;
        target.tvFacilitiesDetail = null;
        target.llShopdetailPingjia = null;
        target.tvHdIndate = null;
        target.tvHdAlldate = null;
        target.tvHdOutdate = null;
        target.tvShopdetailAddressdetail = null;
        target.mgvSheshifuwu = null;
        target.rvRmtjLm = null;
        target.rvHotellist = null;
        target.rvPubuliu = null;
        target.tvMoredinapin = null;
        target.rvDianpin = null;
        target.tvHdname = null;
        target.tvJvli = null;
        target.tvRmtjTitle = null;

        // After a completed constructor every slot is filled, so no null check is needed. Each
        // view loses the shared debouncing listener.
        for (View v : clickViews) {
            v.setOnClickListener(null);
        }
        clickViews = null;
        // Detached separately because this view's listener is not in clickViews.
        viewHdAlldate.setOnClickListener(null);
        viewHdAlldate = null;
    }
}
