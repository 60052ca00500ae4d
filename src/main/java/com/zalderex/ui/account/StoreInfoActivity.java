/*
 * Shows the store's account details and a payment QR code. Account text comes straight from app
 * preferences when the views are bound, and the app version from the package manager.
 * loadGcashQrCode fetches the stored QR value: when one exists it is shown as text and drawn as an
 * image, otherwise an upload layout appears whose button starts a barcode scan. A scanned value is
 * uploaded with the account id in onActivityResult, and qrUploadListener reloads the QR state when
 * a request completes.
 */
package com.zalderex.ui.account;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.zalderex.MainApplication;
import com.zalderex.dialogs.MessageDialogUtil;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.data.gcash.GcashQrService;
import com.zalderex.models.gcash.QrCodeRequest;
import com.zalderex.models.gcash.QrCodeResponse;
import com.zalderex.services.gcash.GcashQrUploadService;
import com.zalderex.utils.ApiRequestListener;
import com.riktamtech.salespersondemo.R;

import retrofit2.Response;

/**
 * The Activity corresponding to store specific info like store name, address etc.
 */
public class StoreInfoActivity extends GrowSariBaseActivity {

    // region: private fields

    private TextView storeNameView;

    private TextView storeUserNameView;

    private TextView accountIdView;

    private TextView phoneNumberView;

    private TextView addressView;

    private TextView appVersionView;

    private TextView gcashQrCodeText;

    private TextView uploadGcashQrButton;

    private ImageView qrCodeImage;

    private RelativeLayout uploadGcashQrLayout;

    /**
     * Created on each tap of the upload button; the scan result comes back through
     * onActivityResult.
     */
    private IntentIntegrator qrScanner;

    // endregion

    // region: lifecycle methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);

        bindViews();

        setupToolbar();
    }

    // endregion

    // region: helper methods

    private String getAppVersionName() {
        // Returns an empty string when the package lookup fails, so the version line still
        // renders.
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Finds all views
     */
    private void bindViews() {

        storeNameView = (TextView) findViewById(R.id.store_name);
        storeUserNameView = (TextView) findViewById(R.id.store_user_name);
        accountIdView = (TextView) findViewById(R.id.account_id);
        phoneNumberView = (TextView) findViewById(R.id.phone_number);
        addressView = (TextView) findViewById(R.id.address);

        appVersionView = (TextView) findViewById(R.id.app_version);
        gcashQrCodeText = (TextView) findViewById(R.id.gcash_qrcode);
        qrCodeImage = (ImageView) findViewById(R.id.qr_code);
        uploadGcashQrButton = (TextView) findViewById(R.id.upload_gcash_qrcode);
        uploadGcashQrLayout = (RelativeLayout) findViewById(R.id.upload_gcash_qrcode_layout);

        // The upload button only becomes visible when loadGcashQrCode finds no stored code.
        uploadGcashQrButton.setOnClickListener(scanClickListener);

        populateAccountInfo();
    }

    /**
     * Populates account info
     */
    private void populateAccountInfo() {
        // Each preference falls back to an empty string, so a missing value leaves the text blank
        // or only the surrounding format text.
        storeNameView.setText(getString(R.string._1_s_store, MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().storeNameKey, "")));
        storeUserNameView.setText(MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().storeUserNameKey, ""));

        accountIdView.setText(getString(R.string.account_1_s, MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().accountIdKey, "")));

        phoneNumberView.setText(MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().phoneNumberKey, ""));
        addressView.setText(MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().addressKey, ""));
        appVersionView.setText(getString(R.string.app_version_1_s, getAppVersionName()));


        // Started after the account text is set, so those fields are filled whatever happens with
        // the QR request.
        loadGcashQrCode();
    }

    private void loadGcashQrCode() {


        try {
            // Passes type 1, the same type set on uploaded codes, and the upload listener, whose
            // completion calls back into this method.
            QrCodeResponse qrCodeResponse = new GcashQrService().fetch(1, qrUploadListener);

            if (qrCodeResponse != null) {

                // An empty code shows the upload layout and returns early, skipping the line below
                // that would hide it again.
                if (qrCodeResponse.getQrCode() == null || qrCodeResponse.getQrCode().isEmpty()) {
                    uploadGcashQrLayout.setVisibility(View.VISIBLE);
                    gcashQrCodeText.setVisibility(View.GONE);
                    return;
                }


                gcashQrCodeText.setText(getString(R.string.gcash_qr, qrCodeResponse.getQrCode()));
                generateQrCode(qrCodeResponse.getQrCode());
                gcashQrCodeText.setVisibility(View.VISIBLE);
            } else {
                // A null response hides the code text, and the upload layout is hidden below as
                // well.
                gcashQrCodeText.setVisibility(View.GONE);
            }
            uploadGcashQrLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            // Any failure here is only printed, leaving the views in their previous visibility.
            e.printStackTrace();
        }
    }

    private void generateQrCode(String value) {
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // Encodes the value as a 200 by 200 pixel QR matrix and turns it into a bitmap; if
            // encoding fails the image is hidden.
            BitMatrix bitMatrix = writer.encode(value, BarcodeFormat.QR_CODE, 200, 200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            qrCodeImage.setImageBitmap(bitmap);
            qrCodeImage.setVisibility(View.VISIBLE);
        } catch (WriterException e) {
            e.printStackTrace();
            qrCodeImage.setVisibility(View.GONE);
        } catch (Exception e) {
            qrCodeImage.setVisibility(View.GONE);
        }
    }

    protected void setupToolbar() {
        setupCenteredToolbar((Toolbar) findViewById(R.id.toolbar), false, getString(R.string.my_account), false);
    }

    // endregion

    // region: button listeners


    private final View.OnClickListener scanClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            qrScanner = new IntentIntegrator(StoreInfoActivity.this);
            if (qrScanner != null) {
                qrScanner.initiateScan();
            }
        }
    };


    // endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns null for results that did not come from the scanner, which then go to the base
        // class.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String contents;
            // A null content means the scan produced no value, and the message below is shown as
            // an error.
            if (result.getContents() == null) {
                contents = "Result Not Found";
            } else {
                try {

                    // The request carries the stored account id, type 1 and the scanned text.
                    QrCodeRequest request = new QrCodeRequest();
                    request.setAccountId(MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().accountIdKey, ""));
                    request.setType(1);
                    request.setQrCode(result.getContents());

                    GcashQrUploadService service = new GcashQrUploadService();
                    service.upload(request, qrUploadListener);

                    // Returning skips the error dialog; the listener reloads the QR state once the
                    // upload completes.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // If building or sending the request throws, the scanned text itself is shown
                    // as the error message.
                    contents = result.getContents();
                }
            }
            MessageDialogUtil.showError(contents);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private final ApiRequestListener qrUploadListener = new ApiRequestListener() {
        @Override
        public void onTaskCompleted(Response<?> response) {
            // A completed upload, or a fetched code that differs from the saved one, reloads the QR
            // state; a timeout or failure leaves the screen as it is.
            loadGcashQrCode();
        }

        @Override
        public void onTimeoutHandled(Object input) {

        }

        @Override
        public void onTaskFailed(Response<?> response) {

        }
    };
}
