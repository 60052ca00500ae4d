/*
 * Drives a sign-up form whose questions are built at run time. onCreate binds views and asks for
 * permissions, then LocalitiesService fetches the form config; its callback either renders the
 * form at once or first fetches saved details by the stored phone number through
 * SavedDetailsService. renderForm turns the config into the questions list and one view per
 * question in questionLayout, so the list and the layout stay index-aligned. The primary button
 * validates and uploads the form, then opens phone verification, while the secondary button
 * uploads without validation and closes the screen after the user confirms. The question at index
 * 2 is treated as the phone number throughout.
 */
package com.zalderex.ui.account;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderex.MainApplication;
import com.zalderex.dialogs.MessageDialogUtil;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.base.dialogs.MessageDialog;
import com.zalderex.custom.textviews.PoppinsRegularTextView;
import com.zalderex.forms.FormBuilder;
import com.zalderex.forms.views.FormFieldView;
import com.zalderex.forms.views.SpinnerFieldView;
import com.zalderex.forms.views.TextFieldView;
import com.zalderex.listeners.FormChangeListener;
import app.form.FormField;
import com.zalderex.models.signup.form.SubmitResult;
import com.zalderex.models.signup.form.responses.FormConfig;
import com.zalderex.models.signup.form.responses.FormResponse;
import com.zalderex.models.signup.saved.SavedDetails;
import com.zalderex.services.signup.FormUploader;
import com.zalderex.services.signup.LocalitiesService;
import com.zalderex.services.signup.SavedDetailsService;
import com.zalderex.utils.AnalyticsUtil;
import com.riktamtech.salespersondemo.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignUpActivity extends GrowSariBaseActivity {

    /**
     * Holds one view per entry of questions, in the same order; updateFieldLabels relies on child
     * i matching questions.get(i).
     */
    public LinearLayout questionLayout;

    /**
     * Null until the first renderForm call, and replaced with a new list each time the form is
     * rendered again after a refresh.
     */
    public List<FormField> questions;

    // region: private fields

    /**
     * Sign up and save for later buttons
     */
    private TextView primaryButton, secondaryButton;

    /**
     * Form builder object
     */
    private FormBuilder formBuilder;

    /**
     * Time at which the form was loaded, used for measuring time taken until save for later
     */
    private long startTime;

    /**
     * Dialog shown on saving data
     */
    private MessageDialog savedDialog;

    /**
     * Dialog shown when the sign up form is incomplete
     */
    private MessageDialog incompleteDialog;


    /**
     * Sign up data config
     */
    private FormConfig formConfig;

    /**
     * Refresh layout for refreshing cities and localities
     */
    private SwipeRefreshLayout refreshLayout;

    // endregion

    // region: lifecycle methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dialogs and the button color below are built from MainApplication.getAppContext(), so it
        // is pointed at this activity before anything is shown.
        MainApplication.getInstance().setAppContext(this);

        setContentView(R.layout.activity_sign_up);

        // When the caller passes true for this extra, the resume event is logged, and
        // localitiesCallback later uses the same flag to decide whether saved details are loaded.
        if (getIntent().hasExtra("is_details_saved_already") && getIntent().getBooleanExtra("is_details_saved_already", false)) {
            AnalyticsUtil.logEvent(getString(R.string.leanplum_event_continue_sign_up), null, null);
        }

        // Views must be bound before listeners are attached and before any callback touches
        // primaryButton or questionLayout.
        bindViews();
        setClickListeners();

        setupToolbar();

        requestAppPermissions();

        // Without a connection no form is rendered at all; pulling to refresh once online repeats
        // this fetch.
        if (MainApplication.isInternetConnected()) {
            new LocalitiesService().fetch(localitiesCallback);

            MainApplication.showProgressDialog(getString(R.string.fetching_localities), false);
        } else {
            MessageDialogUtil.showError(getString(R.string.please_connect_to_internet_for_updated_cities_and_localities));
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Back closes the screen and is consumed; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Matches the request code passed to ActivityCompat.requestPermissions in
            // requestAppPermissions.
            case 49374:
                // When the result reports everything granted, requestAppPermissions runs again,
                // and it only asks when hasPermissions still reports something missing.
                if (MainApplication.getInstance().hasPermissions(permissions)) {
                    requestAppPermissions();
                } else {
                    // Permissions not granted. Close the screen.
                    MessageDialogUtil.showInfo(getString(R.string.please_accept_permissions));
                    finish();
                }
                break;
        }
    }

    @Override
    public int checkPermission(String permission, int pid, int uid) {
        return super.checkPermission(permission, pid, uid);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resets the shared context after returning from another screen, since dialogs created
        // later read it.
        MainApplication.getInstance().setAppContext(this);
    }

    // endregion

    // region: async callbacks
    private final FormUploader.UploadCallback uploadCallback = new FormUploader.UploadCallback() {

        @Override
        public void onSuccess(SubmitResult result) {
            MainApplication.dismissProgressDialog();
            Intent phoneVerification = new Intent(SignUpActivity.this, OTPVerificationActivity.class);
            phoneVerification.putExtra("is_from_self_survey", true);
            // The phone number was written to preferences just before the upload started, so this
            // extra carries the number that was submitted.
            phoneVerification.putExtra(getString(R.string.intent_phone_number), MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().phoneNumberKey, ""));

            // The details-saved flag is written before the verification screen starts and this one
            // finishes.
            MainApplication.getAppPreferences().setBoolean(MainApplication.getAppPreferences().detailsSavedKey, true);
            startActivity(phoneVerification);
            finish();
        }

        @Override
        public void onFailure(String error) {
            // Only the error is shown; the form and its values stay on screen so the user can try
            // again.
            MainApplication.dismissProgressDialog();
            MessageDialogUtil.showError(error);
        }
    };

    /**
     * Sends the given contact number to analytics as a user attribute, keyed by the contact-number
     * string resource.
     */
    private void setContactAttribute(String value) {
        Map<String, Object> params = new HashMap<>();
        params.put(MainApplication.getInstance().getString(R.string.leanplum_user_attribute_contact_no), value);
        AnalyticsUtil.setAttributes(params);
    }

    /**
     * Listener that updates the submit button whenever the form changes
     */
    private final FormChangeListener formChangeListener = new FormChangeListener() {
        @Override
        public void onFormChanged() {
            updateSubmitButton();
        }
    };

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_two_textviews_second_textView:
                    // Save for later
                    if (questions != null && !questions.isEmpty()) {

                        // Save for later skips validation, but only proceeds when a non-null value
                        // exists at index 2, since that value is stored as the phone number and is
                        // later used to fetch saved details.
                        if (questions.size() > 2 && questions.get(2) != null && questions.get(2).getValue() != null) {
                            MainApplication.getAppPreferences().setString(MainApplication.getAppPreferences().phoneNumberKey, questions.get(2).getValue());
                            setContactAttribute(questions.get(2).getValue());
                            MainApplication.showProgressDialog(getString(R.string.uploading), false);
                            // Passes true as the second argument where submit passes false, and
                            // uses its own callback so a success shows the saved dialog instead of
                            // opening verification.
                            new FormUploader().upload(questions, true, null, new FormUploader.UploadCallback() {
                                @Override
                                public void onSuccess(SubmitResult result) {
                                    MainApplication.dismissProgressDialog();
                                    logSaveForLater();
                                    // Keeping the dialog in savedDialog lets the shared OK handler
                                    // recognise it and close the screen.
                                    savedDialog = new MessageDialog(MainApplication.getAppContext(), getString(R.string.saved_message), clickListener);
                                    MainApplication.getInstance().showDialog(savedDialog);
                                }

                                @Override
                                public void onFailure(String error) {
                                    MainApplication.dismissProgressDialog();
                                    MessageDialogUtil.showError(error);
                                }
                            });
                        }
                    }
                    break;

                case R.id.layout_two_textviews_first_textView:
                    // Empty fields are flagged in their views before validation, so the user sees
                    // every gap along with the dialog.
                    refreshFieldViews();
                    if (isFormValid()) {
                        AnalyticsUtil.logButtonEvent(primaryButton.getText().toString());
                        AnalyticsUtil.logEvent(getString(R.string.leanplum_event_processing_sign_up), null, null);
                        // Upload form
                        if (questions != null && !questions.isEmpty() && questions.size() > 2 && questions.get(2) != null && questions.get(2).getValue() != null) {
                            MainApplication.getAppPreferences().setString(MainApplication.getAppPreferences().phoneNumberKey, questions.get(2).getValue());
                            setContactAttribute(questions.get(2).getValue());
                            MainApplication.showProgressDialog(getString(R.string.uploading), false);
                            FormUploader formUploader = new FormUploader();
                            formUploader.upload(questions, false, null, uploadCallback);
                        }

                    } else {
                        // Labels are redrawn so required fields carry their marker again before
                        // the incomplete dialog appears.
                        updateFieldLabels();
                        incompleteDialog = new MessageDialog(MainApplication.getAppContext(), getString(R.string.signup_incomplete), clickListener);
                        MainApplication.getInstance().showDialog(incompleteDialog);
                    }
                    break;

                // Both dialogs are built with clickListener, so this one branch handles either;
                // each dismissal is wrapped so a failure on one does not stop the other.
                case R.id.ok_button:// Common ok button for incompleteDialog and saveForLaterDialog
                    try {
                        // After dismissing the saved dialog the keyboard is hidden and the
                        // activity finishes.
                        if (savedDialog != null) {
                            // Save for later dialog
                            savedDialog.dismiss();
                            hideKeyboard();
                            finish();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        if (incompleteDialog != null) {
                            incompleteDialog.dismiss();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
            }
        }
    };

    private final SavedDetailsService.SavedDetailsCallback savedDetailsCallback = new SavedDetailsService.SavedDetailsCallback() {
        @Override
        public void onSuccess(SavedDetails savedDetails) {
            // formConfig was stored by localitiesCallback before this fetch began, so it is set
            // when either branch renders.
            renderForm(savedDetails, formConfig);
            MainApplication.dismissProgressDialog();
        }

        @Override
        public void onFailure(String error) {
            MainApplication.dismissProgressDialog();
            MessageDialogUtil.showError(error);
            // A failed saved-details fetch still renders the form, only without prefilled values.
            renderForm(null, formConfig);
        }
    };

    private final LocalitiesService.LocalitiesCallback localitiesCallback = new LocalitiesService.LocalitiesCallback() {
        @Override
        public void onSuccess(FormResponse response) {
            MainApplication.dismissProgressDialog();

            // Kept in a field because savedDetailsCallback renders with it later, after a second
            // request.
            formConfig = response.getData().getConfig();

            // Saved details are looked up by the phone number kept in preferences; with no
            // connection or a false flag the form renders without saved values.
            if (MainApplication.isInternetConnected() && getIntent().getBooleanExtra("is_details_saved_already", false)) {
                MainApplication.showProgressDialog(getString(R.string.fetching_saved_details_text), true);
                new SavedDetailsService().fetch(MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().phoneNumberKey, ""), savedDetailsCallback);
            } else {
                renderForm(null, formConfig);
            }
        }

        @Override
        public void onFailure(String error) {
            // No form is rendered here; a form already on screen stays as it is.
            MainApplication.dismissProgressDialog();
            MessageDialogUtil.showInfo(error);
        }
    };

    private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is stopped at once because the progress dialog shown next covers the
            // wait.
            refreshLayout.setRefreshing(false);
            if (MainApplication.isInternetConnected()) {
                MainApplication.showProgressDialog(getString(R.string.fetching_localities), false);
                // A successful fetch runs localitiesCallback again, which rebuilds questions and
                // every field view.
                new LocalitiesService().fetch(localitiesCallback);
            } else {
                MessageDialogUtil.showError(getString(R.string.please_connect_to_internet_for_updated_cities_and_localities));
            }
        }
    };

    // endregion

    // region: helper methods

    /**
     * Notifies all form fields to change to error mode if empty
     */
    private void refreshFieldViews() {
        int count = questionLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = questionLayout.getChildAt(i);
            // Only text and spinner fields are asked to show errors; other children are skipped.
            if (v instanceof TextFieldView || v instanceof SpinnerFieldView)
                ((FormFieldView) v).showErrorIfEmpty();
        }
    }

    /**
     * Updates the submit button based on whether all the required fields are filled up
     */
    private void updateSubmitButton() {
        boolean allFieldsFilled = true;

        primaryButton.setText(getString(R.string.sign_up));
        // A field blocks the button when it is required and not filled, or when it is a required
        // edit_text whose value is empty; the loop stops at the first such field.
        for (FormField field : questions) {
            if (!field.isFilled() && field.isRequired()) {
                allFieldsFilled = false;
                break;
            } else if (field.getType().equals("edit_text")) {
                if (field.isRequired() && field.getValue().isEmpty()) {
                    allFieldsFilled = false;
                    break;
                }
            }

        }

        // Only enables and recolors the button; when a field is missing this method leaves the
        // button's state as it was.
        if (allFieldsFilled) {
            primaryButton.setEnabled(true);
            primaryButton.setBackgroundColor(ContextCompat.getColor(MainApplication.getAppContext(), R.color.dark_orange));
        }
    }

    private void requestAppPermissions() {
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        try {

            // Requests only from Android M on, where runtime permissions exist, and only when
            // hasPermissions reports something missing; any exception is ignored so the screen
            // still loads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !MainApplication.getInstance().hasPermissions(permissions)) {
                ActivityCompat.requestPermissions(this, permissions, 49374);
            }

        } catch (Exception ex) {
            // ignore
        }

    }

    /**
     * Find all the non-filled fields
     *
     * @return comma-separated labels of the non-filled fields, else empty string
     */
    private String getNotInputtedFields() {
        int total = questions.size();
        StringBuilder requiredFields = new StringBuilder();
        // Null fields and null labels are skipped. With fields labelled Name and City left
        // unfilled the result is Name,City, and with nothing missing it is an empty string.
        for (int itr = 0; itr < total; itr++) {

            if (questions != null && questions.get(itr) != null && !questions.get(itr).isFilled()) {
                if (questions.get(itr).getLabel() != null)
                    requiredFields.append(questions.get(itr).getLabel() + ",");
            }
        }
        if (requiredFields.length() > 0)
            return requiredFields.substring(0, requiredFields.length() - 1); // substring to remove , from the end
        else return "";
    }

    /**
     * Finds views
     */
    private void bindViews() {
        primaryButton = (TextView) findViewById(R.id.layout_two_textviews_first_textView);
        secondaryButton = (TextView) findViewById(R.id.layout_two_textviews_second_textView);

        formBuilder = new FormBuilder(this, formChangeListener);

        questionLayout = (LinearLayout) findViewById(R.id.activity_sign_up_question_linearLayout);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_sign_up_refresh_layout);

        secondaryButton.setText(getString(R.string.save_for_later_text));

        // Logging
        startTime = System.currentTimeMillis();
    }

    /**
     * Checks if form is considered fine for upload (all required fields should be filled up
     * and the phone number should be valid)
     *
     * @return True if filled form is valid. False, otherwise.
     */
    private boolean isFormValid() {
        // Counts passing fields and compares with the total: a filled field counts unless it sits
        // at index 2 and fails the phone pattern, which shows an error instead, and an optional
        // unfilled field also counts.
        if (questions == null) return false;

        int count = 0, total;
        for (total = 0; total < questions.size(); total++) {
            if (questions.get(total).isFilled()) {
                // String.matches needs the whole value to match 0 followed by ten digits, so
                // 01234567890 passes while 1234567890 or 0123-456-7890 fails.
                if (total == 2 && (questions.get(total).getValue() == null || !questions.get(total).getValue().matches("0\\d{10}"))) {
                    MessageDialogUtil.showError("Enter valid Phone number starting with 0");
                } else {
                    count++;
                }
            }
            if (!questions.get(total).isRequired() && !questions.get(total).isFilled())
                count++;
        }

        // With three fields all filled and a valid phone, count and total are both 3 and the form
        // is valid; one required field left empty makes count 2 and the result false.
        return total == count;
    }


    /**
     * Logs event in flurry for the details entered by user till date
     */
    private void logSaveForLater() {
        Map<String, String> params = new HashMap<>();

        params.put(getString(R.string.flurry_parameter_not_inputted_fields), getNotInputtedFields());

        // Milliseconds since bindViews recorded startTime, sent as text; a start at 1000 and a
        // save at 61000 gives 60000.
        params.put(getString(R.string.flurry_parameter_time_spent), "" + (System.currentTimeMillis() - startTime));

        AnalyticsUtil.logEvent(getString(R.string.flurry_event_save_for_later), params, null);
    }

    /**
     * Uses saved details to render form
     *
     * @param savedDetails Fill up values of fields
     */
    private void renderForm(SavedDetails savedDetails, FormConfig formConfig) {
        // The new list replaces the old one, so the views below are rebuilt from it to stay
        // index-aligned.
        questions = formBuilder.buildFields(savedDetails, formConfig);

        int count = questions.size();
        // Old views are cleared first, so a refresh does not stack a second copy of the form.
        questionLayout.removeAllViews();

        for (int i = 0; i < count; i++) {
            questionLayout.addView(formBuilder.createFieldView(questions.get(i)));
        }

        // Labels are set only after the views exist, since updateFieldLabels reads
        // questionLayout's children.
        updateFieldLabels();

        updateSubmitButton();

    }

    /**
     * Set click listeners
     */
    private void setClickListeners() {
        primaryButton.setOnClickListener(clickListener);
        secondaryButton.setOnClickListener(clickListener);

        refreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * Sets each field view's first child, a label, to the field's label, adding a colored asterisk
     * through Html.fromHtml for required fields. A row whose view lacks that shape, or has no
     * matching question, is logged and skipped so the other rows are still labelled.
     */
    public void updateFieldLabels() {
        int count = questionLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            try {
                View child = questionLayout.getChildAt(i);
                FormField field = questions.get(i);

                PoppinsRegularTextView label = (PoppinsRegularTextView) ((LinearLayout) child).getChildAt(0);
                label.setText(field.isRequired() ? Html.fromHtml(field.getLabel() + "<font color='#F26B37'>" + " *" + "</font>") : field.getLabel());
            } catch (Exception ex) {
                Log.e("ERROR", ex.getMessage());
            }
        }
    }

    protected void setupToolbar() {
        setupCenteredToolbar((Toolbar) findViewById(R.id.toolbar), false, getString(R.string.growsari_mobile_grocery_string, MainApplication.getInstance().getAppName()), false);
        rootView.setPadding(getResources().getDimensionPixelSize(R.dimen.text_size_11), 0, 0, 0);
    }

    // endregion


}
