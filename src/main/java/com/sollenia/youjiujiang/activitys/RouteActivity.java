/*
 * Shows a map pointing to one spot. onCreate reads the spot's coordinates, name and description
 * from the Intent and marks the spot. It adds a second marker at the app-wide last location when
 * one is set, then centres the camera on the spot at zoom 14. The MapView needs each activity
 * lifecycle call forwarded to it, which the other overrides do.
 */
package com.sollenia.youjiujiang.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.base.BaseActivity;

/**
 * The way to a spot (extras dlat, dlng, name, desc): the map centred on the spot's marker, with a marker at the
 * user's last located position when there is one, and the spot's name and description.
 */
public class RouteActivity extends BaseActivity {

    /**
     * Kept as a field because onResume, onPause, onSaveInstanceState and onDestroy must forward to
     * the same MapView.
     */
    private MapView mapview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        String name = getIntent().getStringExtra("name");
        String desc = getIntent().getStringExtra("desc");
        ((TextView) findViewById(R.id.tv_route_name)).setText(name);
        ((TextView) findViewById(R.id.tv_route_desc)).setText(desc);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mapview = findViewById(R.id.mapview);
        // The MapView receives onCreate with the saved state before getMap is used.
        mapview.onCreate(savedInstanceState);
        AMap aMap = mapview.getMap();
        // dlat and dlng arrive as strings; Double.parseDouble throws if either is missing or not a
        // number, so callers must pass both.
        LatLng spot = new LatLng(Double.parseDouble(getIntent().getStringExtra("dlat")),
                Double.parseDouble(getIntent().getStringExtra("dlng")));
        aMap.addMarker(new MarkerOptions().position(spot).title(name).snippet(desc));
        // A position of exactly 0,0 counts as no location yet, so the user marker is skipped; one
        // non-zero coordinate is enough to add it.
        if (YouJiuJiangApplication.qjLatitude != 0 || YouJiuJiangApplication.qjLongitude != 0) {
            aMap.addMarker(new MarkerOptions().title(getString(R.string.scenic_my_position))
                    .position(new LatLng(YouJiuJiangApplication.qjLatitude, YouJiuJiangApplication.qjLongitude)));
        }
        // The camera centres on the spot, not on the user, at zoom level 14.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(spot, 14));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
    }
}
