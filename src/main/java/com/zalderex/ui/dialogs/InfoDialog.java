/*
 * Shows a fixed notice dialog. The title and body come from string resources, the subtitle is
 * cleared and the extra text view is hidden, so the caller shapes nothing but the context. It uses
 * the same full-width window with a transparent background as the network dialog. It closes when
 * the title is tapped or back is pressed.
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

public class InfoDialog extends Dialog {

    private TextView titleText;
    private TextView bodyText;
    private TextView subtitleText;
    private TextView extraText;
    /**
     * Used in onCreate to resolve the title and body string resources.
     */
    private final Context context;

    public InfoDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as the platform requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_info);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        Window window = getWindow();
        if (window != null) {
            // Only width and height are overridden; every other current window attribute is kept.
            params.copyFrom(window.getAttributes());

            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        titleText = findViewById(R.id.titleText);
        subtitleText = findViewById(R.id.subtitleText);
        bodyText = findViewById(R.id.bodyText);
        // The view with id actionCancel is bound here and hidden below, so the dialog shows no
        // cancel action and a tap on the title is its only on-screen way to close.
        extraText = findViewById(R.id.actionCancel);

        // Cleared to an empty string, so any text set in the layout for the subtitle is not shown.
        subtitleText.setText("");
        bodyText.setText(context.getString(R.string.note_message));
        titleText.setText(context.getString(R.string.app_notice));
        extraText.setVisibility(View.GONE);

        titleText.setOnClickListener(new View.OnClickListener() {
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
                // False lets the default handling run as well; a repeated dismiss on key up does
                // nothing once the dialog is closed.
                return false;
            }
        });
    }
}
