/*
 * Captures a drawn signature and returns it to the caller as a saved image path. The save button
 * stays disabled until the pad reports a signature, and clearing the pad disables it again. Saving
 * needs both storage permissions. If they are granted, the bitmap goes with the tracking id to
 * GeneralUtil.saveBitmapToFile; if they are refused, the activity still finishes with RESULT_OK
 * but with an empty image_url.
 */
package com.zalderex.ui.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.GeneralUtil;

public class SignatureActivity extends GrowSariBaseActivity {

    private SignaturePad signaturePad;
    private TextView saveButton, clearButton;
    private String trackingId;

    private final int permissionRequestCode = 1002;
    /**
     * Makes the system prompt appear at most once; a second pass through requestStoragePermission
     * finishes with an empty path instead.
     */
    private boolean permissionRequested = false;
    private final SignaturePad.OnSignedListener signedListener = new SignaturePad.OnSignedListener() {
        @Override
        public void onStartSigning() { }

        @Override
        public void onClear() { }

        // Only this callback enables saving. onStartSigning() and onClear() do nothing.
        @Override
        public void onSigned() {
            updateSaveButton(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication.getInstance().setAppContext(this);
        setContentView(R.layout.fragment_signature);
        initViews();
        setupToolbar();

        if(getIntent().hasExtra("tracking_id")) trackingId = getIntent().getStringExtra("tracking_id");
    }

    @Override
    protected void onResume() {
        super.onResume();

        MainApplication.getInstance().setAppContext(this);
        selectTab("Express");
    }

    private void requestStoragePermission() {
        // Both write and read access must already be granted to save right away.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED)) {
            finishWithSignature(false);
            return;
        }

        // Both permissions are asked for together, and the answer arrives in
        // onRequestPermissionsResult.
        if(!permissionRequested) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
            permissionRequested = true;
        } else {
            finishWithSignature(true);
        }
    }

    private void initViews() {
        signaturePad = findViewById(R.id.signature_pad);
        saveButton = findViewById(R.id.checkbox);
        clearButton = findViewById(R.id.clear_button);

        signaturePad.setOnSignedListener(signedListener);
        saveButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        updateSaveButton(false);
    }

    private void finishWithSignature(boolean notGranted) {
        Intent intent = new Intent();

        if(!notGranted) {
            // The value returned by saveBitmapToFile becomes the image_url extra.
            String imageFileName = GeneralUtil.saveBitmapToFile(signaturePad.getSignatureBitmap(), trackingId, false);
            intent.putExtra("image_url", imageFileName);
        } else intent.putExtra("image_url", "");

        // RESULT_OK is set in both cases, so a caller can tell a refusal apart only by the empty
        // image_url.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbarWithTitle(toolbar, getString(R.string.remittance_agreement), false);
        // Hides the toolbar's back button when the layout has one, so this screen offers no
        // toolbar back action.
        if (findViewById(R.id.backButtonLayout) != null) findViewById(R.id.backButtonLayout).setVisibility(View.GONE);
    }

    private void updateSaveButton(boolean enabled) {
        if (enabled) {
            saveButton.setBackgroundResource(R.drawable.bg_rounded_white);
        } else {
            saveButton.setBackgroundResource(R.drawable.border_big_unselected);
        }
        saveButton.setEnabled(enabled);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.checkbox) {
            requestStoragePermission();
        } else if (view.getId() == R.id.clear_button) {
            // Clearing the pad does not disable saving by itself, because onClear() is empty, so
            // the button is disabled here.
            signaturePad.clear();
            updateSaveButton(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == permissionRequestCode) {
            // Only when both results are present and both are denied does it call
            // requestStoragePermission again, which then finishes with an empty path because
            // permissionRequested is already true. A grant, or a single denial, leaves the screen
            // open, and the user has to tap save again.
            if ((grantResults.length > 1 && grantResults[0] != PackageManager.PERMISSION_GRANTED) && (grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
                requestStoragePermission();
            }
        }
    }
}
