/*
 * Shows a merchant's introduction by loading the HTML from the "gsContent" extra into a WebView
 * under the store-intro title, with a back button that closes the screen.
 */
package com.sollenia.youjiujiang.activitys;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.utils.MyUtils;

/**
 * A merchant's introduction (extra gsContent, HTML).
 */
public class HotelInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_info);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.routes_store_intro);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView wvInfo = findViewById(R.id.wv_hotelinfo);
        // The extra passes through getNotNullData before loading, since it is absent when the
        // caller didn't set it. The content is read as text/html in UTF-8, with null base and
        // history URLs.
        wvInfo.loadDataWithBaseURL(null, MyUtils.getNotNullData(getIntent().getStringExtra("gsContent")), "text/html", "utf-8", null);
    }
}
