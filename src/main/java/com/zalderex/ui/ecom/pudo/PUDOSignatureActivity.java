/*
 * Collects a signature, and optional or required remarks, to confirm a batch of packages, then
 * submits it or forwards it for package confirmation. onCreate reads the "meta_data" and
 * "packages" extras, and initViews then fills the texts according to the mode held in
 * metaData.getUsername(): INBOUND, RETURN or OUTBOUND. Tapping the signature area opens a capture
 * screen, and the image path it returns enables Confirm through updateConfirmButton. Confirm
 * either hands the data to a package confirmation screen or uploads the signature, and
 * submitListener then navigates to a message screen on success or shows an error dialog on
 * failure.
 */
package com.zalderex.ui.ecom.pudo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.mappers.ecom.SignatureUploader;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.Constants;
import com.zalderex.utils.DateUtil;
import com.zalderex.utils.DialogUtil;
import com.zalderex.utils.Navigator;
import com.zalderex.utils.StringUtil;

import app.cart.OrderItemList;
import merchant.ApiError;
import app.model.AccountInfo;
import app.model.PaymentInfo;
import app.model.TransactionRecord;
import app.payment.model.PaymentBatchResult;
import app.payment.model.PaymentResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.response.ResponseFetcher;

import retrofit2.Response;

public class PUDOSignatureActivity extends GrowSariBaseActivity {

    private LinearLayout signatureLayout;
    private TextView signatureTitleView;
    private TextView descriptionView;
    private TextView labelView;
    private EditText remarksInput;
    private TextView hintView;
    private TextView placeholderText;
    private TextView confirmButton;
    private ImageView signatureImage;
    private AccountInfo metaData;
    private OrderItemList packageService;
    private List<TransactionRecord> packages;
    private String imagePath;
    private String remarks;

    /**
     * Runs after a successful upload and empties the item list, then removes the signature file;
     * imagePath itself keeps its value.
     */
    private void clearSignature() {
        packageService.setItems(null);
        deleteImageFile(imagePath);
    }

    /**
     * A null path is skipped, and any exception from the delete is swallowed so cleanup never
     * interrupts navigation.
     */
    private void deleteImageFile(String path) {
        try {
            if (path != null) {
                new File(path).delete();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Passed back to the caller from onBackPressed so it receives the current metaData, including
     * any copy replaced in onActivityResult.
     */
    private Bundle createResultBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("meta_data", metaData);
        return bundle;
    }

    /**
     * Builds the payload for the message screen; packages must be non-null, or the loop throws
     * NullPointerException. For example, surcharges of 50 and 25.5 give totalAmount 75.5, which is
     * formatted with 2 decimals alongside the count of 2. The "merchant" extra is forwarded
     * unchanged from the launching intent.
     */
    private Bundle createDataBundle(boolean isFirst, String orNum, double transactionAmount,
                                    double customerBalance, PaymentBatchResult paymentBatchResult) {
        // Sum of the package amounts
        double totalAmount = 0;
        for (TransactionRecord pkg : packages) {
            totalAmount += pkg.getSurcharge();
        }

        Bundle bundle = new Bundle();
        PaymentInfo data = new PaymentInfo(
                StringUtil.getIntStr(packages.size()),
                metaData.getUsername(),
                StringUtil.getFormattedPrice(totalAmount, 2),
                StringUtil.getFormattedPrice(transactionAmount, 2),
                StringUtil.getFormattedPrice(customerBalance, 2),
                orNum,
                isFirst,
                paymentBatchResult
        );
        bundle.putSerializable("data", data);
        bundle.putSerializable("merchant", getIntent().getSerializableExtra("merchant"));
        return bundle;
    }

    /**
     * The span indices point into fullText, which is the only text returned. The prefix is used
     * only for its length.
     */
    private SpannableString buildStyledText(String prefix, String packagesText, String fullText) {
        SpannableString styledText = new SpannableString(fullText);

        // Bold, white span over the highlighted part that follows the prefix
        int start = prefix.length();
        // The +1 takes in one character past the highlighted part. For example, a prefix of length
        // 10 and a part of length 8 make the span cover indices 10 to 19, which is 9 characters.
        // fullText must be at least end characters long, or setSpan throws.
        int end = start + packagesText.length() + 1;
        styledText.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(Color.WHITE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return styledText;
    }

    private void initViews() {
        String merchantName;
        // The mode (username) and device id select and sort the items; the result may be null,
        // which each case below checks before use.
        packages = packageService.getSortedItems(metaData.getUsername(), metaData.getDeviceId(), true);

        // UI Elements
        signatureLayout = findViewById(R.id.linear_signature);
        signatureTitleView = findViewById(R.id.label_signature1);
        descriptionView = findViewById(R.id.label_signature2);
        labelView = findViewById(R.id.label_remarks);
        remarksInput = findViewById(R.id.remarks_input);
        hintView = findViewById(R.id.hint_remarks);
        placeholderText = findViewById(R.id.placeholder_text);
        signatureImage = findViewById(R.id.signature_image);
        confirmButton = findViewById(R.id.confirm_button_signature);

        // Must run after the views are bound and before the switch, because the switch replaces
        // the plain description it sets with the styled one.
        updateTitles();

        // A null mode skips both the default and the styled texts, leaving the layout's own
        // strings.
        if (metaData.getUsername() != null) {
            switch (metaData.getUsername()) {
                case "INBOUND":
                    merchantName = metaData.getEmail();
                    if (packages != null) {
                        descriptionView.setText(
                                buildStyledText(
                                        String.format("Sa pagpipirma ko dito bilang rider ng %s, kinukumpirma ko na nagdeliver ako ng", merchantName),
                                        getString(R.string.orders, String.valueOf(packages.size())),
                                        getString(R.string.pudo_merchant_signature, merchantName, String.valueOf(packages.size()), MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().nameKey, ""), DateUtil.getFormattedString(new Date()))
                                )
                        );
                    }
                    break;
                case "RETURN":
                    if (packages != null) {
                        merchantName = metaData.getEmail();
                        descriptionView.setText(
                                buildStyledText(
                                        String.format("Sa pagpipirma ko dito bilang rider ng %s, kinukumpirma ko na nagpick-up ako ng", merchantName),
                                        getString(R.string.orders_pickup, String.valueOf(packages.size())),
                                        getString(R.string.pudo_merchant_pickup_signature, merchantName, String.valueOf(packages.size()), MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().nameKey, ""), DateUtil.getFormattedString(new Date()))
                                )
                        );
                    }
                    break;
                case "OUTBOUND":
                    // OUTBOUND also needs a non-empty list, because it reads the surcharge of the
                    // first package only.
                    if (packages != null && !packages.isEmpty()) {
                        descriptionView.setText(
                                buildStyledText(
                                        "By signing below, I confirm that I have claimed",
                                        getString(R.string.orders_return, String.valueOf(packages.size()), StringUtil.getDoubleStr(packages.get(0).getSurcharge())),
                                        getString(R.string.pudo_sign_return_pickup_content,
                                                String.valueOf(packages.size()),
                                                StringUtil.getDoubleStr(packages.get(0).getSurcharge()),
                                                MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().nameKey, ""),
                                                DateUtil.getFormattedString(new Date()))
                                )
                        );
                    }
                    break;
                default:
                    break;
            }
        }

        // Confirm starts disabled and is only enabled later through updateConfirmButton once a
        // signature path arrives.
        setConfirmEnabled(false);
        remarksInput.addTextChangedListener(remarksWatcher);
        placeholderText.setVisibility(View.VISIBLE);
        // Both the Confirm button and the signature area are routed to onClick below, which tells
        // them apart by view id.
        confirmButton.setOnClickListener(this);
        signatureLayout.setOnClickListener(this);
    }

    /**
     * RETURN and INBOUND share one set of texts; any other mode leaves the views as they are.
     */
    private void updateTitles() {
        if (metaData.getUsername() != null) {
            switch (metaData.getUsername()) {
                case "RETURN":
                case "INBOUND":
                    signatureTitleView.setText(getString(R.string.stakeholder_signature));
                    descriptionView.setText(getString(R.string.pudo_signature_desc));
                    labelView.setText(getString(R.string.pudo_signature_label));
                    remarksInput.setHint(getString(R.string.pudo_remarks_hint));
                    hintView.setText(getString(R.string.pudo_remarks_optional));
                    placeholderText.setText(getString(R.string.pudo_tap_to_sign));
                    break;
                case "OUTBOUND":
                    signatureTitleView.setText(getString(R.string.delivery_tracking_title));
                    descriptionView.setText(getString(R.string.pudo_sign_delivery_content));
                    labelView.setText(getString(R.string.pudo_rider_signature_label));
                    remarksInput.setHint(getString(R.string.pudo_rider_signature_hint));
                    hintView.setText(getString(R.string.pudo_rider_signature_caption));
                    placeholderText.setText(getString(R.string.pudo_rider_tap_to_sign));
                    break;
            }
        }
    }

    /**
     * An empty path is ignored, but a null one would throw on isEmpty. The path is stored before
     * updateConfirmButton runs, since that method only acts when imagePath is set.
     */
    private void showSignatureImage(String imageUrl) {
        if (!imageUrl.isEmpty()) {
            imagePath = imageUrl;
            Bitmap myBitmap = BitmapFactory.decodeFile(new File(imageUrl).getAbsolutePath());
            placeholderText.setVisibility(View.GONE);
            signatureImage.setVisibility(View.VISIBLE);
            signatureImage.setImageBitmap(myBitmap);
            remarksInput.clearFocus();
            updateConfirmButton();
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupCenteredToolbar(toolbar, false, getString(R.string.delivery_tracking_title), true);
        selectTab("Express");
    }

    /**
     * Keeps the remarks field and the Confirm state in step with every edit.
     */
    private final TextWatcher remarksWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Not implemented
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Not implemented
        }

        @Override
        public void afterTextChanged(Editable s) {
            remarks = s.toString();
            updateConfirmButton();
        }
    };

    private void updateConfirmButton() {
        remarks = remarksInput.getText().toString();
        // Before any signature is taken the button state is left unchanged, which means it stays
        // disabled. Confirm needs a signature, and remarks too unless they are shown as optional
        // (INBOUND and RETURN).
        if (imagePath != null) {
            boolean remarksOptional = "INBOUND".equals(metaData.getUsername()) || "RETURN".equals(metaData.getUsername());
            // For example, OUTBOUND with a signature and empty remarks stays disabled, and typing
            // "ok" enables it; INBOUND is enabled by the signature alone.
            setConfirmEnabled(!imagePath.isEmpty() && (remarksOptional || !remarks.isEmpty()));
        }
    }

    /**
     * Both buttons only close the dialog, leaving the user on this screen with the signature kept
     * so Confirm can be tried again.
     */
    private final DialogUtil.OnSimpleDialogShownListener dialogListener = new DialogUtil.OnSimpleDialogShownListener() {
        @Override
        public void onPositiveClick(Dialog dialog, View view) {
            dialog.dismiss();
        }

        @Override
        public void onNegativeClick(Dialog dialog, View view) {
            dialog.dismiss();
        }
    };

    /**
     * On success the progress dialog is closed, local items and the signature file are cleared,
     * and the items for this mode are removed before moving on. The response fields map into
     * createDataBundle: endPersonOtp as orNum, rebateEarned as transactionAmount and
     * totalLiability as customerBalance.
     */
    private final ApiRequestListener submitListener = new ApiRequestListener() {
        @Override
        public void onTaskCompleted(Response<?> response) {
            MainApplication.dismissProgressDialog();
            clearSignature();

            PaymentResponse paymentResponse = (PaymentResponse) response.body();
            packageService.removeByCode(metaData.getUsername());
            new Navigator(MainApplication.getAppContext()).goToPUDOMessageActivity(
                    createDataBundle(true, paymentResponse.getData().getEndPersonOtp(), paymentResponse.getData().getRebateEarned(), paymentResponse.getData().getTotalLiability(), paymentResponse.getData().getData())
            );
            finish();
        }

        @Override
        public void onTimeoutHandled(Object requestCode) {
            // Not implemented
        }

        // Chooses one of three dialogs: a parsed API error shows its own title and message; with
        // no parsed error, a lost connection shows the no-internet text; otherwise a generic
        // failure message with an empty title. Each branch logs the title it shows.
        @Override
        public void onTaskFailed(Response<?> response) {
            MainApplication.dismissProgressDialog();
            ApiError error = ResponseFetcher.fetchConfigResponse(response);
            if (error != null) {
                AnalyticsUtil.logECommerceSignatureConfirmationEvent(metaData.getUsername(), error.getTitle());
                DialogUtil.showPUDOAlertDialog(
                        R.drawable.ic_warning_yellow,
                        error.getTitle(),
                        error.getMessage(),
                        "Try Again",
                        dialogListener,
                        true
                );
            } else {
                if (!MainApplication.isInternetConnected()) {
                    AnalyticsUtil.logECommerceSignatureConfirmationEvent(metaData.getUsername(), getString(R.string.pudo_no_internet_title));
                    DialogUtil.showPUDOAlertDialog(
                            R.drawable.ic_warning_purple,
                            getString(R.string.pudo_no_internet_title),
                            getString(R.string.pudo_no_internet_description),
                            "Try again",
                            dialogListener,
                            true
                    );
                } else {
                    AnalyticsUtil.logECommerceSignatureConfirmationEvent(metaData.getUsername(), getString(R.string.pudo_signature_fail_error_title));
                    DialogUtil.showPUDOAlertDialog(
                            R.drawable.ic_warning_red,
                            "",
                            getString(R.string.pudo_signature_fail_error_title),
                            "Try Again",
                            dialogListener,
                            true
                    );
                }
            }
        }
    };

    /**
     * The background is swapped together with the enabled flag so the button's look always matches
     * whether it can be pressed.
     */
    private void setConfirmEnabled(boolean allowed) {
        if (!allowed) {
            confirmButton.setBackgroundResource(R.drawable.button_secondary);
        } else {
            confirmButton.setBackgroundResource(R.drawable.mp_button_primary);
        }
        confirmButton.setEnabled(allowed);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ACTIVITY_RESULT_SIGNATURE_CODE returns the signature path under image_url, and
        // ACTIVITY_PUDO_CODE returns an updated meta_data. Any other code, or a non-OK result, is
        // ignored.
        if (requestCode == Constants.ACTIVITY_RESULT_SIGNATURE_CODE && resultCode == RESULT_OK) {
            // An OK result is assumed to carry an Intent; a missing image_url leaves the screen
            // unchanged.
            if (data.hasExtra("image_url")) {
                String imageUrl = data.getStringExtra("image_url");
                showSignatureImage(imageUrl);
            }
        } else if (requestCode == Constants.ACTIVITY_PUDO_CODE && resultCode == RESULT_OK) {
            // Only the field is replaced; texts already built from the old metaData are not
            // refreshed.
            metaData = (AccountInfo) data.getSerializableExtra("meta_data");
        }
    }

    /**
     * The signature file is removed, and RESULT_OK is returned with meta_data even when nothing
     * was submitted.
     */
    @Override
    public void onBackPressed() {
        deleteImageFile(imagePath);
        // Return back to previous Activity
        Intent dataIntent = new Intent();
        dataIntent.putExtras(createResultBundle());
        setResult(RESULT_OK, dataIntent);
        finish();
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.confirm_button_signature) {
            // A null error marks this event as the confirm tap itself, as opposed to the failure
            // events logged by submitListener.
            AnalyticsUtil.logECommerceSignatureConfirmationEvent(metaData.getUsername(), null);
            // For INBOUND with active items, the image path and remarks travel inside metaData's
            // displayName and avatarUrl fields. If the launching intent had no extras, a null
            // bundle is passed on. This screen is not finished, so it stays below the next one.
            if ("INBOUND".equals(metaData.getUsername()) && packageService.hasActive()) {
                metaData.setDisplayName(imagePath);
                metaData.setAvatarUrl(remarks);
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    bundle.putSerializable("meta_data", metaData);
                    bundle.putSerializable("packages", getIntent().getSerializableExtra("packages"));
                }
                MainApplication.getInstance().getNavigator().goToConfirmPackagesActivity(bundle);
            } else {
                // The other path uploads the image with a summary built from the remarks, and
                // submitListener handles the outcome and closes the progress dialog.
                MainApplication.showProgressDialog(getString(R.string.loading_message_submit), false);
                SignatureUploader task = new SignatureUploader(
                        imagePath,
                        packageService.toSummary(remarks, null),
                        submitListener
                );
                task.uploadSignature();
            }
        } else if (id == R.id.linear_signature) {
            // The capture screen's result returns through onActivityResult with
            // ACTIVITY_RESULT_SIGNATURE_CODE.
            new Navigator(PUDOSignatureActivity.this).goToSignatureActivity(metaData.getSessionToken());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is pointed at this screen before anything else, since
        // MainApplication's dialogs and navigator are used from it.
        MainApplication.getInstance().setAppContext(this);

        setContentView(R.layout.activity_pudo_signature);
        setupToolbar();

        if (getIntent() != null && getIntent().hasExtra("meta_data")) {
            metaData = (AccountInfo) getIntent().getSerializableExtra("meta_data");
        }
        // The packages extra is wrapped even when it is absent, so packageService is never null
        // afterwards.
        packageService = new OrderItemList((ArrayList<TransactionRecord>) getIntent().getSerializableExtra("packages"));
        // Without meta_data the views are never bound and no click listeners are set, so the
        // screen stays inert.
        if (metaData != null) {
            initViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores this screen as the application context each time it returns to the front, for
        // example after the signature capture screen closes.
        MainApplication.getInstance().setAppContext(this);
        selectTab("Express");
    }
}
