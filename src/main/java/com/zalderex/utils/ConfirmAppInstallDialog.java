/*
 * Full-screen modal that asks the user to install another app. It shows a caller-supplied title, a
 * fixed description and a single Install button, with the cancel button hidden. Install opens an
 * external link through a view intent and then closes the dialog. If no app can handle the link, a
 * message is shown instead and the dialog still closes.
 */
package com.zalderex.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalderex.dialogs.MessageDialogUtil;
import com.riktamtech.salespersondemo.R;

public class ConfirmAppInstallDialog extends Dialog {

    private final String title;
    private final Context mContext;

    public ConfirmAppInstallDialog(@NonNull Context context, String title) {
        super(context);
        this.mContext = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.simple_dialog1);
        // The transparent background removes the default dialog frame so only the layout draws;
        // the window is then stretched to fill the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TextView titleTV, descriptionTV, proceedTV, cancelTV;
        titleTV = findViewById(R.id.dialog1_title_text_view);
        descriptionTV = findViewById(R.id.dialog1_description_text_view);
        proceedTV = findViewById(R.id.dialog1_proceed_text_view);
        cancelTV = findViewById(R.id.dialog1_cancel_text_view);

        titleTV.setText(title);
        descriptionTV.setText(mContext.getString(R.string.pick_mee_description));
        proceedTV.setText("Install");
        // Only one action is offered, so the single button is relabelled "Install" and the cancel
        // button is removed from the layout.
        cancelTV.setVisibility(View.GONE);

        proceedTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_VIEW lets the system pick a handler for the link; mContext must be
                    // able to start activities from here.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://partner-app.example/install")));
                } catch (ActivityNotFoundException e) {
                    MessageDialogUtil.showMessage("No supported apps found");
                }
                // Runs after both the success and the not-found branch, so the dialog closes
                // whether or not the link opened.
                dismiss();
            }
        });
    }
}
