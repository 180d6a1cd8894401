/*
 * A progress dialog with no title: a spinner with a message text beside it, laid out in code
 * rather than from a layout resource. Callers get it from create and change the text with
 * setMessage at any time, and a touch outside the dialog does not close it.
 */
package com.syvano.android.sdk.facerecognition.fpputil;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress dialog of the SDK screens: a spinner beside a message. A touch outside does not close
 * it.
 */
public class CustomProgressDialog extends Dialog {
    private final TextView messageView;

    /**
     * The constructor is private, so create is the only way to get an instance.
     */
    private CustomProgressDialog(Context context) {
        super(context);
        // Window features must be requested before the content is set, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // setPadding takes raw pixels, so the space around the content varies with screen density.
        content.setPadding(32, 32, 32, 32);
        messageView = new TextView(context);
        // The left padding separates the message from the spinner, which is added first and so
        // sits to its left in the row.
        messageView.setPadding(24, 0, 0, 0);
        content.addView(new ProgressBar(context));
        content.addView(messageView);
        setContentView(content);
        setCanceledOnTouchOutside(false);
    }

    public static CustomProgressDialog create(Context context) {
        return new CustomProgressDialog(context);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
