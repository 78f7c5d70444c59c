package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.webview.AdDetailActivity;

import scanner.QrScanView;

/**
 * The QR code scanner of the home and destination tabs (and, as ScanActivity, of the mall): a
 * scanned web address opens in AdDetailActivity, any other text is shown.
 */
public class TyScanActivity extends BaseActivity implements QrScanView.Delegate {

    /**
     * Filled by ButterKnife.bind in onCreate through TyScanActivity_ViewBinding; null before that
     * and after unbind.
     */
    @BindView(R.id.qsv_scan)
    QrScanView qsvScan;
    @BindView(R.id.tv_scan_result)
    TextView tvScanResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        // Without the delegate, scan results never reach onScanQRCodeSuccess.
        qsvScan.setDelegate(this);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Only http and https addresses open in AdDetailActivity; any other text, including other
        // schemes, stays on this screen as plain text.
        if (URLUtil.isNetworkUrl(result)) {
            startActivity(new Intent(this, AdDetailActivity.class).putExtra("url", result).putExtra("type", "homef"));
        } else {
            tvScanResult.setText(result);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
