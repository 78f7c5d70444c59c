package com.sollenia.youjiujiang.MyView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sollenia.youjiujiang.R;

/**
 * A notice dialog: a message (the title) with a single "yes" button. The button only reports the
 * tap to its listener, which dismisses the dialog itself; without a listener it just dismisses it.
 */
public class SelfDialog1 extends Dialog {
    private final TextView mTvTitle;
    private final TextView mTvYes;
    private onYesOnclickListener mYesOnclickListener;

    public SelfDialog1(Context context) {
        super(context, R.style.MyViewDialog);
        setContentView(R.layout.dialog_self1);
        mTvTitle = findViewById(R.id.tv_selfdialog1_title);
        mTvYes = findViewById(R.id.tv_selfdialog1_yes);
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
    }

    /**
     * Sets the message shown in the dialog.
     */
    public void setTitle(String title) {
        // A String argument lands in this overload and shows in the TextView. Any other
        // CharSequence goes to Dialog's window title.
        mTvTitle.setText(title);
    }

    /**
     * Sets the button's text (null keeps the current one) and what a tap on it does.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            mTvYes.setText(str);
        }
        // Passing a null listener brings back dismiss-on-tap.
        mYesOnclickListener = onYesOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }
}
