/*
 * Stand-in for the phone's camera with its QR decoder (a device this host lacks; the scanner
 * library of the scan screens did not come with the code): the "camera" is a text field holding
 * what it sees and a 扫描 button that takes the shot. The field's text, when there is any, is
 * handed to the delegate as the scanned text. From the start: type input <text>, tap 扫描.
 */
package scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A scanner view: tell it where the scanned text goes with setDelegate.
 */
public class QrScanView extends LinearLayout {

    /** Receives each scanned text. */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);
    }

    private final EditText field;
    private Delegate delegate;

    public QrScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        field = new EditText(context);
        field.setId(android.R.id.input);
        field.setHint("镜头前的内容");
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Button shot = new Button(context);
        shot.setId(android.R.id.button1);
        shot.setText("扫描");
        shot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String seen = field.getText().toString().trim();
                // a camera that sees no code decodes nothing
                if (delegate != null && !seen.isEmpty()) {
                    delegate.onScanQRCodeSuccess(seen);
                }
            }
        });
        addView(shot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }
}
