package com.zalderex.base.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.riktamtech.salespersondemo.R;

/**
 * One message and an OK button. Without a listener OK just closes the dialog; with one, the
 * listener gets the OK click (view id R.id.ok_button) and decides.
 */
public class MessageDialog extends Dialog {
    private final String message;
    private final View.OnClickListener okListener;

    public MessageDialog(Context context, String message) {
        this(context, message, null);
    }

    public MessageDialog(Context context, String message, View.OnClickListener okListener) {
        super(context);
        this.message = message;
        this.okListener = okListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.message_text)).setText(message);
        findViewById(R.id.ok_button).setOnClickListener(okListener != null ? okListener : v -> dismiss());
    }
}
