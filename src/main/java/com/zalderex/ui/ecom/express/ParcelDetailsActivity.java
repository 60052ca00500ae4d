/*
 * A binding adapter for android:textWatcher lets the layout attach the watcher from getTextWatcher
 * once setActivity links the binding to this activity. Each edit then revalidates both fields and
 * toggles the title text, which acts as submit. The scan button either starts a one-dimensional
 * barcode scan or asks for camera permission, and the permission answer is routed into
 * onActivityResult so both paths share one handler. Submitting sets the result for the screen that
 * started this one and finishes.
 */
package com.zalderex.ui.ecom.express;

import app.model.Location;

import merchant.Merchant;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.custom.ToastUtil;
import com.zalderex.databinding.ActivityParcelDetailsBinding;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.Constants;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.Validator;

/**
 * Edits the two parcel fields, optionally filled from a barcode scan, and returns them as a
 * Location tagged with the caller's type.
 */
public class ParcelDetailsActivity extends GrowSariBaseActivity {

    private ActivityParcelDetailsBinding binding;
    /**
     * Echoed back unchanged in the result so the caller can route it; it stays null when the extra
     * is missing.
     */
    private String type;
    private Merchant merchant;
    private IntentIntegrator scanner;
    private Location location;
    private boolean textEdited = false;
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Log only the first edit
            if (!textEdited) {
                textEdited = true;
                // Requires a merchant extra, since merchant.getId() is read on the first edit.
                AnalyticsUtil.logExpressEvents(getString(R.string.message_proceed_to_input_details), null, merchant.getId());
            }
            // Every change revalidates, so clearing either field disables submit again.
            validateInputs();
        }
    };

    /**
     * Built once in onCreate; both scan paths call initiateScan on this instance. Only
     * one-dimensional formats are accepted, the beep is off and the scanned image is kept.
     */
    private void setupScanner() {
        scanner = new IntentIntegrator(this);
        scanner.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
        scanner.setOrientationLocked(false);
        scanner.setPrompt("Scan a barcode");
        scanner.setCameraId(0);
        scanner.setBeepEnabled(false);
        scanner.setBarcodeImageEnabled(true);
    }

    private void setupToolbar() {
        setupToolbarWithTitle((Toolbar) findViewById(R.id.toolbar), getString(R.string.title_parcel_details), false);
        if (merchant.getName() != null) {
            GeneralUtil.setSpannableTitle(getString(R.string.title_parcel_details), "Quickshop Express - "
                    + merchant.getName(), titleView);
        }
    }

    /**
     * Here the disabled look is the blue rounded background rather than gray.
     */
    private void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            binding.titleText.setBackgroundResource(R.drawable.drawable_round_bg_flat);
        } else {
            binding.titleText.setBackgroundResource(R.drawable.drawable_round_bg_blue);
        }
        binding.titleText.setEnabled(enabled);
    }

    /**
     * Static so data binding can call it for any EditText whose layout sets android:textWatcher.
     */
    @BindingAdapter("android:textWatcher")
    public static void bindTextWatcher(EditText view, TextWatcher textWatcher) {
        view.addTextChangedListener(textWatcher);
    }

    /**
     * Submit needs both fields to pass Validator.isValidText. This runs only from the watcher and
     * after a scan, so prefilled values leave submit disabled until the first edit or scan.
     */
    private void validateInputs() {
        setSubmitEnabled(Validator.isValidText(binding.secondEditText.getText()) &&
                Validator.isValidText(binding.firstEditText.getText()));
    }

    private void readIntentExtras() {
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("merchant")) {
            merchant = (Merchant) getIntent().getSerializableExtra("merchant");
        }
        if (getIntent().hasExtra("data")) {
            location = (Location) getIntent().getSerializableExtra("data");
            if (location != null) {
                // City goes in the second field and district in the first. The Location built in
                // onClick passes them in this same order, so the two places must stay in step.
                binding.secondEditText.setText(location.getCity());
                binding.firstEditText.setText(location.getDistrict());
            }
        }
        // Linking the binding to this activity lets layout expressions reach getTextWatcher.
        binding.setActivity(this);
        binding.titleText.setOnClickListener(this);
        binding.container.setOnClickListener(this);
        setSubmitEnabled(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every permission answer as a successful result with no data. onActivityResult
        // then rechecks the actual grant for the camera code.
        onActivityResult(requestCode, RESULT_OK, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // REQUEST_CODE_CAMERA is the code used when asking for camera permission in onClick; the
        // answer comes through onRequestPermissionsResult. The grant is checked again before
        // scanning.
        if (requestCode == Constants.REQUEST_CODE_CAMERA) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                scanner.initiateScan();
            } else {
                ToastUtil.showToast(getString(R.string.message_allow_camera_permission));
            }
        } else {
            // A scanned barcode fills the first field
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                // A scan that returns no contents, such as a cancelled one, prompts for a barcode
                // instead of clearing the field.
                if (result.getContents() != null && !result.getContents().isEmpty()) {
                    binding.firstEditText.setText(result.getContents());
                    validateInputs();
                } else {
                    ToastUtil.showToast(getString(R.string.prompt_request_barcode));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.titleText) {
            AnalyticsUtil.logExpressEvents(getString(R.string.message_confirm_parcel_details), null, merchant.getId());
            // Uses the keys InformationActivity reads for a parcel_details result: the caller's
            // type under "type" and a new Location built from the current field texts under
            // "data".
            Intent data = new Intent();
            data.putExtra("type", type);
            data.putExtra("data", new Location(binding.secondEditText.getText().toString(), binding.firstEditText.getText().toString()));
            setResult(RESULT_OK, data);
            finish();
        } else if (view.getId() == R.id.Button_scan_barcode) {
            AnalyticsUtil.logExpressEvents(getString(R.string.button_scan_barcode), null, merchant.getId());
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                scanner.initiateScan();
            } else {
                // Without camera permission, scanning waits for the grant, which is matched by
                // REQUEST_CODE_CAMERA.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, Constants.REQUEST_CODE_CAMERA);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().setAppContext(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_parcel_details);
        // readIntentExtras must follow setContentView because it writes into the binding, and
        // setupToolbar comes after it because it reads the merchant set there.
        readIntentExtras();
        setupToolbar();
        setupScanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainApplication.getInstance().setAppContext(this);
    }

    /**
     * Exposed for the layout's binding expression; it returns the one shared watcher.
     */
    public TextWatcher getTextWatcher() {
        return textWatcher;
    }
}
