/*
 * Runs a coupon redemption flow inside one fragment container. It opens on a QR scanner, asking
 * for camera permission first if needed, and lets the user switch to manual code entry. Once a
 * code is entered it moves to a confirmation screen, then to a success or error screen. Every
 * screen fragment gets the same couponListener, so the fragments report back through it and only
 * the activity decides which fragment replaces the current one. The promo from the intent is
 * shared state: OnConfirm writes the entered code onto it before handing it to the confirm
 * fragment.
 */
package com.zalderex.ui.account.rewards;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalderex.MainApplication;
import com.zalderex.dialogs.MessageDialogUtil;
import com.zalderex.models.promo.Promo;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.screens.coupon.CouponConfirmFragment;
import com.zalderex.screens.coupon.ErrorFragment;
import com.zalderex.screens.coupon.ManualInputFragment;
import com.zalderex.screens.coupon.QrScannerFragment;
import com.zalderex.screens.coupon.SuccessFragment;
import com.zalderex.utils.PostCouponRedemptionScreenListener;
import com.riktamtech.salespersondemo.R;

public class CouponRedemptionActivity extends GrowSariBaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    /**
     * Request code that onRequestPermissionsResult matches to pick out the answer to the camera
     * prompt from other permission results.
     */
    private final int CAMERA_REQUEST_CODE = 100;
    private LinearLayout qrScannerLayout;
    private LinearLayout manualInputLayout;
    private LinearLayout toolbarContainer;
    /**
     * True while scanner mode is current. It starts true because onCreate starts the scanner, so a
     * first tap on the scanner option does nothing.
     */
    private boolean isScanning = true;
    private Promo promo;

    private void bindViews() {
        qrScannerLayout = findViewById(R.id.qr_scanner_layout);
        manualInputLayout = findViewById(R.id.manual_input_layout);

        qrScannerLayout.setOnClickListener(this);
        manualInputLayout.setOnClickListener(this);
    }

    /**
     * Replaces the fragment in the container without adding a back stack entry. Stepping back from
     * confirmation to the scanner is handled by the toolbar branch in onClick instead.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_coupon_redemption, fragment);
        transaction.commit();
    }

    /**
     * One callback shared by every coupon fragment. It passes itself into the confirm fragment, so
     * that screen reports success or error through the same path.
     */
    private final PostCouponRedemptionScreenListener couponListener = new PostCouponRedemptionScreenListener() {
        @Override
        public void OnConfirm(String promoCode) {
            // The confirm fragment receives the same promo object, now carrying the entered code.
            promo.setCode(promoCode);
            showFragment(new CouponConfirmFragment(promo, couponListener));
        }

        @Override
        public void OnError(String errorMessage) {
            showFragment(new ErrorFragment(errorMessage));
        }

        @Override
        public void OnSuccess(String message) {
            showFragment(new SuccessFragment(message));
        }
    };

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(
                (Activity) MainApplication.getAppContext(),
                new String[]{Manifest.permission.CAMERA},
                CAMERA_REQUEST_CODE);
    }

    private void showManualInput() {
        showFragment(new ManualInputFragment(couponListener));
    }

    /**
     * Shows the scanner only when camera permission is already granted. Otherwise it asks, and
     * onRequestPermissionsResult calls back into this method once the user answers.
     */
    private void startScanner() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(MainApplication.getAppContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            showFragment(new QrScannerFragment(couponListener));
        }
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.coupon_redemption_toolbar);

        setupToolbarWithTitle(toolbar, "", false);
        // backButtonLayout is a field of the base activity; registering it here sends its clicks
        // to the toolbar branch of onClick.
        toolbarContainer = backButtonLayout;
        toolbarContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Switches between scanner and manual input; the toolbar goes back from confirmation to the scanner
        if (view == qrScannerLayout && !isScanning) {
            startScanner();
            isScanning = true;
        } else if (view == manualInputLayout && isScanning) {
            showManualInput();
            isScanning = false;
        } else if (view == toolbarContainer) {
            // On the confirmation screen the back control returns to the scanner; on any other
            // screen it closes the activity.
            if (getSupportFragmentManager().findFragmentById(R.id.fragment_coupon_redemption)
                    instanceof CouponConfirmFragment) {
                showFragment(new QrScannerFragment(couponListener));
                isScanning = true;
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this activity as the app-wide context, here and again in onResume, because
        // startScanner and the permission request read that context.
        MainApplication.getInstance().setAppContext(this);

        setContentView(R.layout.activity_coupon_redemption);

        try {
            // Reads the promo passed under "promo_object"; OnConfirm later sets the entered code
            // on this object.
            promo = (Promo) getIntent().getSerializableExtra("promo_object");
        } catch (NullPointerException e) {
            Log.e("PROMO_NOT_FOUND", "Did not receive promo id");
        }

        startScanner();
        setupToolbar();
        bindViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            // An empty result array, as delivered for an interrupted request, counts as a denial.
            // The user is told, and the activity closes because there is no scanner to show.
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                MessageDialogUtil.showMessage("Camera permission needed!");
                finish();
            } else {
                // Running the check again now finds the permission granted and shows the scanner
                // fragment.
                startScanner();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        MainApplication.getInstance().setAppContext(this);
    }
}
