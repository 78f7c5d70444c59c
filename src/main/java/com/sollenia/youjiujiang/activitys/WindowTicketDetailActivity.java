package com.sollenia.youjiujiang.activitys;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.blankj.utilcode.util.ScreenUtils;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.utils.MyUtils;

/**
 * The booking notes of a ticket or route (extra detail, HTML) in a window over the lower three
 * quarters of the screen; closed by its close button or a touch outside.
 */
public class WindowTicketDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_window_ticket_notes);
        // The attributes must be changed on the window after setContentView and set back for the
        // size and gravity to apply.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Multiplying before dividing keeps integer precision: a 1920 px screen gives 1440 px.
        p.height = ScreenUtils.getScreenHeight() * 3 / 4;
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);
        // A touch outside the window closes it, just as the close button does.
        setFinishOnTouchOutside(true);
        findViewById(R.id.iv_guanbi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView wvTicdetail = findViewById(R.id.wv_ticdetail);
        // A missing "detail" extra loads as an empty page instead of passing null. A null base URL
        // means relative links in the HTML do not resolve against any site.
        wvTicdetail.loadDataWithBaseURL(null, MyUtils.getNotNullData(getIntent().getStringExtra("detail")), "text/html", "utf-8", null);
    }
}
