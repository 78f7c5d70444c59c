package com.sollenia.youjiujiang.ui.home.map;

import android.content.Context;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.sollenia.youjiujiang.beans.DaoLanDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the spots of one guide-map category on an AMap as markers, one per point and in the same
 * order as the spot list. Each marker's title is the category index as text and its snippet is
 * the spot as JSON, so a tapped marker can be turned back into its spot. Subclasses draw the icons.
 */
public abstract class MarkerOverlay {
    /** Space kept between the outermost markers and the map's edge when zooming, in dp. */
    private static final int SPAN_PADDING_DP = 50;

    private AMap aMap;
    private List<LatLng> pointList;
    private LatLng centerPoint;
    private List<DaoLanDetail.ContentBean.ListBeanX.ListBean> mList;
    private List<Marker> mMarkers = new ArrayList<>();
    private int spanPadding;

    /**
     * pointList and list must have the same length: point i is the position of spot i.
     */
    public MarkerOverlay(AMap map, List<LatLng> pointList, LatLng center, List<DaoLanDetail.ContentBean.ListBeanX.ListBean> list) {
        this.aMap = map;
        this.pointList = pointList;
        this.centerPoint = center;
        this.mList = list;
    }

    /**
     * Icon of the marker for the spot called name; index is the category index given to addToMap.
     */
    protected abstract BitmapDescriptor getBitmapDescriptor(String name, int index);

    /**
     * The subclass's inflated marker view; the overlay itself gets icons only from
     * getBitmapDescriptor.
     */
    protected abstract View getBitmapDescriptorView();

    /**
     * Adds one marker per spot, with the icon of category iconIndex and titleIndex as the title.
     */
    public void addToMap(Context context, int iconIndex, int titleIndex) {
        // Padding is converted to pixels only here, so zooming before any addToMap uses 0 padding.
        // At density 3, 50 dp is 150 px.
        spanPadding = (int) (SPAN_PADDING_DP * context.getResources().getDisplayMetrics().density);
        Gson gson = new Gson();
        // The loop runs over pointList. A shorter mList throws, and extra spots beyond the points
        // get no marker.
        for (int i = 0; i < pointList.size(); i++) {
            DaoLanDetail.ContentBean.ListBeanX.ListBean bean = mList.get(i);
            MarkerOptions options = new MarkerOptions()
                    .position(pointList.get(i))
                    .title(String.valueOf(titleIndex))
                    .snippet(gson.toJson(bean))
                    .icon(getBitmapDescriptor(bean.getName(), iconIndex));
            // A marker the map did not return is left out, so getAllMarkers can hold fewer markers
            // than there are spots.
            Marker marker = aMap.addMarker(options);
            if (marker != null) {
                mMarkers.add(marker);
            }
        }
    }

    /**
     * Takes every marker of this overlay off the map.
     */
    public void removeFromMap() {
        // Calling addToMap twice without removing first adds a second set of markers. Only the
        // markers added since the last removal are taken off.
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        // Clearing makes a second removal do nothing and lets addToMap start over.
        mMarkers.clear();
    }

    /**
     * The markers on the map, in the order of the spot list.
     */
    public List<Marker> getAllMarkers() {
        return mMarkers;
    }

    public void setCenterPoint(LatLng centerPoint) {
        this.centerPoint = centerPoint;
    }

    /**
     * Moves the camera so that center is in the middle and every point is visible: each point is
     * mirrored through the center, and the bounds hold the points and their mirror images.
     */
    public void zoomToSpanWithCenter(LatLng center) {
        setCenterPoint(center);
        // With no points there are no bounds to fit, so the camera only centres and keeps its
        // zoom.
        if (pointList == null || pointList.isEmpty()) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(centerPoint));
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(centerPoint);
        for (LatLng point : pointList) {
            builder.include(point);
            // Mirroring keeps the center in the middle. Center (29.7, 116.0) and point (29.8,
            // 116.1) add (29.6, 115.9).
            builder.include(new LatLng(2 * centerPoint.latitude - point.latitude,
                    2 * centerPoint.longitude - point.longitude));
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), spanPadding));
    }
}
