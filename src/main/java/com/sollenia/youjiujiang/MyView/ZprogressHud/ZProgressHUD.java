package com.sollenia.youjiujiang.MyView.ZprogressHud;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sollenia.youjiujiang.R;

/**
 * A small loading dialog: a spinner with an optional message. It can be shown again after it was
 * dismissed. dismissWithFailure shows a failure message for a moment and then closes it.
 */
public class ZProgressHUD extends Dialog {
    /** How long the failure message stays before the HUD closes, in ms. */
    private static final long FAILURE_DELAY = 1000;
    private final ProgressBar mProgressBar;
    private final TextView mTvMessage;
    /**
     * The Handler is bound to the main looper, so the delayed close runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };
    private String mMessage;

    public ZProgressHUD(Context context) {
        super(context, R.style.MyViewDialog);
        setContentView(R.layout.dialog_zprogresshud);
        setCanceledOnTouchOutside(false);
        mProgressBar = findViewById(R.id.pb_zprogresshud);
        mTvMessage = findViewById(R.id.tv_zprogresshud_message);
    }

    /**
     * Creates a HUD for the given screen.
     */
    public static ZProgressHUD getInstance(Context context) {
        // Each call builds a new dialog; nothing is shared between calls.
        return new ZProgressHUD(context);
    }

    /**
     * Sets the text shown under the spinner; null or empty shows the spinner alone.
     */
    public void setMessage(String message) {
        mMessage = message;
        showText(message);
    }

    /**
     * Shows the spinner with the current message, also when a failure was shown before.
     */
    @Override
    public void show() {
        // Cancelling the pending close matters when the HUD is shown again within a second of a
        // failure; otherwise it would shut itself.
        mHandler.removeCallbacks(mDismissRunnable);
        mProgressBar.setVisibility(View.VISIBLE);
        showText(mMessage);
        super.show();
    }

    @Override
    public void dismiss() {
        // Clearing here stops a leftover close from hitting a HUD shown again later. The runnable
        // itself also ends in this method.
        mHandler.removeCallbacks(mDismissRunnable);
        super.dismiss();
    }

    /**
     * Shows the default failure message ("加载失败") and closes the HUD shortly after.
     */
    public void dismissWithFailure() {
        dismissWithFailure(getContext().getString(R.string.myview_hud_failure));
    }

    /**
     * Replaces the spinner with the given message and closes the HUD shortly after. Does nothing
     * when the HUD is not showing.
     */
    public void dismissWithFailure(String message) {
        if (!isShowing()) {
            return;
        }
        // mMessage is left as it was, so the next show() brings back the spinner and the earlier
        // message.
        mProgressBar.setVisibility(View.GONE);
        showText(message);
        mHandler.removeCallbacks(mDismissRunnable);
        // Only one close is ever pending. Repeated failures restart the 1000 ms wait.
        mHandler.postDelayed(mDismissRunnable, FAILURE_DELAY);
    }

    private void showText(String text) {
        mTvMessage.setText(text);
        mTvMessage.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
