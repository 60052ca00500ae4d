/*
 * Shows a full-width, untitled dialog with a message given by the caller and two buttons. The
 * confirm button closes the dialog and opens the confirm-network screen through a Navigator built
 * in onCreate. The cancel button and the back key only close it. The message is fixed at
 * construction, and onCreate writes it into the layout's text view.
 */
package com.zalderex.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalderex.R;
import com.zalderex.utils.Navigator;

public class ConfirmNetworkDialog extends Dialog {

    /**
     * Kept so that onCreate, which runs when the dialog is first shown, can build the Navigator
     * from it.
     */
    private final Context context;

    private final String message;
    private TextView messageText;
    private TextView confirmButton;
    private TextView cancelButton;
    private Navigator navigator;

    public ConfirmNetworkDialog(Context context, String message){
        super(context);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects window features requested
        // after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_generic);
        navigator = new Navigator(context);
        // Starts as a copy of the current window attributes, so only width and height change and
        // every other attribute is kept.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        Window window = getWindow();
        if(window != null){
            params.copyFrom(window.getAttributes());

            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // A transparent window background removes the default dialog frame, so only the
            // layout's own drawing is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        messageText = findViewById(R.id.messageText);
        confirmButton = findViewById(R.id.confirmButton);
        cancelButton = findViewById(R.id.actionCancel);
        messageText.setText(message);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the next screen is opened.
                dismiss();
                navigator.gotoConfirmNetworkActivity();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                // Returning false passes the key on to the dialog's default handling. The listener
                // fires for both key down and key up, and a second dismiss on a closed dialog has
                // no effect.
                return false;
            }
        });
    }
}
