package com.sollenia.youjiujiang.MyView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sollenia.youjiujiang.R;

/**
 * A confirm dialog: a question (the title) with "no" and "yes" buttons. The buttons only report
 * the tap to their listeners, which dismiss the dialog themselves; a button without a listener
 * just dismisses it.
 */
public class SelfDialog extends Dialog {
    private final TextView mTvTitle;
    private final TextView mTvYes;
    private final TextView mTvNo;
    private onYesOnclickListener mYesOnclickListener;
    private onNoOnclickListener mNoOnclickListener;

    public SelfDialog(Context context) {
        super(context, R.style.MyViewDialog);
        setContentView(R.layout.dialog_self);
        // The views exist only after setContentView, so these lookups must follow it.
        mTvTitle = findViewById(R.id.tv_selfdialog_title);
        mTvYes = findViewById(R.id.tv_selfdialog_yes);
        mTvNo = findViewById(R.id.tv_selfdialog_no);
        mTvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a listener is set, the dialog stays open until the listener dismisses it.
                if (mYesOnclickListener != null) {
                    mYesOnclickListener.onYesClick();
                } else {
                    dismiss();
                }
            }
        });
        mTvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNoOnclickListener != null) {
                    mNoOnclickListener.onNoClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Sets the question shown in the dialog.
     */
    public void setTitle(String title) {
        // This overload takes a String, so a String argument lands here in the TextView. Any other
        // CharSequence goes to Dialog's own window title instead.
        mTvTitle.setText(title);
    }

    /**
     * Sets the "yes" button's text (null keeps the current one) and what a tap on it does.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            mTvYes.setText(str);
        }
        // Passing a null listener brings back dismiss-on-tap.
        mYesOnclickListener = onYesOnclickListener;
    }

    /**
     * Sets the "no" button's text (null keeps the current one) and what a tap on it does.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            mTvNo.setText(str);
        }
        // Passing a null listener brings back dismiss-on-tap.
        mNoOnclickListener = onNoOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
