/*
 * Collects a six-digit code in six single-character fields and submits it through StatusCheckTask
 * along with the session token of the AccountInfo passed in the "meta_data" extra. The account's
 * getUsername() value is used as an order type: OUTBOUND, INBOUND or RETURN selects the notice
 * text, the details layout or package image shown, and the help dialog text. OtpTextWatcher moves
 * focus forward as each field gets a digit and calls collectOtp, which enables submit only when
 * all six are filled, and onKeyUp moves focus back on a repeated backspace. Success returns
 * RESULT_OK, and the back key returns RESULT_CANCELED. Both results carry the account under
 * "meta_data".
 */
package com.zalderex.ui.ecom.pudo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fullstory.FS;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.mappers.ecom.StatusCheckTask;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.CustomTypefaceSpan;
import com.zalderex.utils.DialogUtil;
import com.zalderex.utils.DialogUtil.OnSimpleDialogShownListener;
import com.zalderex.utils.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.model.AccountInfo;
import app.model.NamePair;
import app.otp.OtpRequest;
import app.response.ResponseFetcher;

import merchant.ApiError;

import retrofit2.Response;

public class PUDOOTPVerificationActivity extends GrowSariBaseActivity
{
    
    /**
     * Read from the "image_url" extra and loaded into packageImage only for RETURN.
     */
    private String              imageUrl;
    /**
     * The joined digits. It is updated only when all six fields are filled, so it keeps the last
     * complete value while submit is disabled.
     */
    private String              otp;
    /**
     * Title-cased into the help dialog text.
     */
    private String              merchantName;
    private TextView            infoLink;
    private TextView            submitButton;
    private TextView            statusTitle;
    private int                 focusIndex;
    private TextView            messageText;
    /**
     * The last digit field that gained focus. onKeyUp reads its id to find the previous field.
     */
    private EditText            focusedDigit;
    private TextView            noticeText;
    /**
     * Inflated at most once, from setupPackageImage, since a ViewStub can be inflated only once.
     */
    private ViewStub            detailsStub;
    private LinearLayout        otpContainer;
    private Intent              intent;
    /**
     * Read in onCreate before the views are set up. getUsername() acts as the order type, and
     * getSessionToken() is both sent with the code and shown as the name in the details row.
     */
    private AccountInfo         metaData;
    private ImageView           packageImage;
    /**
     * Counts backspaces across onKeyUp and the text watcher. See onKeyUp.
     */
    private boolean             backspacePending = false;
    /**
     * The six digit fields in order. Each field's view id equals its index here, which onKeyUp and
     * OtpTextWatcher rely on.
     */
    private ArrayList<EditText> otpValues;
    /**
     * From the "details" extra. bindDetailRow reads the entry at index 1, so OUTBOUND and INBOUND
     * need at least two entries.
     */
    private ArrayList<NamePair> details;
    /**
     * Both buttons only dismiss. It is shared by the help dialog and the error dialogs.
     */
    private final OnSimpleDialogShownListener infoDialogListener = new OnSimpleDialogShownListener() {
        @Override
        public void onPositiveClick (Dialog aDialog, View aView)
        {
            aDialog.dismiss();
        }
        
        @Override
        public void onNegativeClick (Dialog aDialog, View aView)
        {
            aDialog.dismiss();
        }
        
    };
    /**
     * Receives the outcome of the StatusCheckTask started by the submit button.
     */
    private final ApiRequestListener verifyListener      = new ApiRequestListener() {
        
        @Override
        public void onTaskCompleted (Response<?> aResponse)
        {
            AnalyticsUtil.logECommerceOTPConfirmationEvent(metaData.getUsername(), null);
            Intent aIntent = new Intent();
            // The remember-me flag is set before the bundle is built, so the caller receives the
            // updated account.
            metaData.setRememberMe(true);
            aIntent.putExtras(buildResultBundle());
            setResult(RESULT_OK, aIntent);
            finish();
        }
        
        @Override
        public void onTaskFailed (Response<?> aResponse)
        {
            // Clearing the fields fires their watchers, so collectOtp disables submit until a full
            // code is typed again.
            clearOtp();
            ApiError aError = ResponseFetcher.fetchConfigResponse(aResponse);
            if (aError != null) {
                // A missing error title falls back to the invalid-code string, and a missing
                // message falls back to empty text.
                AnalyticsUtil.logECommerceOTPConfirmationEvent(metaData.getUsername(), aError.getTitle() != null ? aError.getTitle() : getString(R.string.pudo_otp_invalid));
                DialogUtil.showPUDOAlertDialog(R.drawable.ic_warning_red, aError.getTitle() != null ? aError.getTitle() : getString(R.string.pudo_otp_invalid), aError.getMessage() != null ? aError.getMessage() : "", "Try Again", infoDialogListener, true);
            } else {
                AnalyticsUtil.logECommerceOTPConfirmationEvent(metaData.getUsername(), getString(R.string.pudo_otp_invalid));
                DialogUtil.showPUDOAlertDialog(R.drawable.ic_warning_red, getString(R.string.pudo_otp_invalid), "", "Try Again", infoDialogListener, true);
            }
        }

        @Override
        public void onTimeoutHandled (Object aTag)
        {
            //Do nothing
        }
        
    };
    
    /**
     * Keeps the button's background and its enabled state in step.
     */
    private void setSubmitEnabled (boolean isEnabled)
    {
        if (!isEnabled) {
            submitButton.setBackgroundResource(R.drawable.btn_grey_shape);
        } else {
            submitButton.setBackgroundResource(R.drawable.btn_order_shape_active);
        }
        submitButton.setEnabled(isEnabled);
    }
    
    /**
     * Finds the views before createOtpFields, which needs otpContainer. setNoticeText reads
     * metaData, so onCreate must read that first. Submit starts disabled.
     */
    private void initViews ()
    {
        otp = "";
        focusIndex = 0;
        otpValues = new ArrayList<>();
        statusTitle = findViewById(R.id.statusTitle);
        noticeText = findViewById(R.id.noticeText);
        infoLink = findViewById(R.id.infoLink);
        submitButton = findViewById(R.id.submitButton);
        messageText = findViewById(R.id.messageText);
        otpContainer = findViewById(R.id.otpContainer);
        packageImage = findViewById(R.id.packageImage);
        detailsStub = findViewById(R.id.detailsStub);
        createOtpFields();
        setNoticeText();
        setUnderlinedText(infoLink, getString(R.string.pudo_otp_help));
        setSubmitEnabled(false);
        submitButton.setOnClickListener(this);
        infoLink.setOnClickListener(this);
    }
    
    @SuppressWarnings("unchecked")
    private void readIntentExtras ()
    {
        // The status title appears only for a non-empty order type.
        if (metaData != null && metaData.getUsername() != null && !metaData.getUsername().isEmpty()) {
            statusTitle.setVisibility(View.VISIBLE);
            statusTitle.setText(getString(R.string.pudo_status_title, StringUtil.getTitleCase(metaData.getUsername()), "Package"));
        }
        if (intent.hasExtra("details")) {
            details = (ArrayList<NamePair>) intent.getSerializableExtra("details");
        }
        if (intent.hasExtra("image_url")) {
            imageUrl = intent.getStringExtra("image_url");
        }
        if (intent.hasExtra("merchant_name")) {
            merchantName = intent.getStringExtra("merchant_name");
        }
        // Runs after the extras are read, because the RETURN branch loads imageUrl.
        setupPackageImage();
    }
    
    /**
     * Inflates six digit fields without attaching them, then adds each one to the container
     * itself. The first field takes focus and opens the keyboard.
     */
    private void createOtpFields ()
    {
        for (int fieldId = 0; fieldId < 6; fieldId ++) {
            EditText otpDigit = (EditText) LayoutInflater.from(this).inflate(R.layout.item_otp_digit, otpContainer, false);
            otpDigit.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Ids 0 to 5 match the list index.
            otpDigit.setId(fieldId);
            otpContainer.addView(otpDigit);
            otpValues.add(otpDigit);
            otpDigit.addTextChangedListener(new OtpTextWatcher(otpDigit));
            // The focus listener is registered before field 0 requests focus, so focusedDigit can
            // be set from the first focus.
            otpDigit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange (View aView, boolean hasFocus)
                {
                    if (hasFocus) {
                        focusedDigit = otpDigit;
                    }
                }
            });
            if (fieldId == 0) {
                otpDigit.requestFocus();
                showKeyboard(otpDigit);
            }
        }
    }
    
    /**
     * Example: fields "1","2","","4","5","6" leave isCollected false, so submit is disabled and
     * otp is unchanged. Six filled fields give "123456" and enable submit.
     */
    private void collectOtp ()
    {
        StringBuilder aBuilder = new StringBuilder();
        boolean isCollected = true;
        for (EditText otpDigit: otpValues) {
            if (otpDigit.getText().toString().isEmpty()) {
                isCollected = false;
            } else {
                aBuilder.append(otpDigit.getText().toString());
            }
        }
        if (isCollected) {
            otp = aBuilder.toString();
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(false);
        }
    }
    
    private void setNoticeText ()
    {
        String aNotice = "";
        // The bold font is loaded from assets and applied only to the notice's opening label.
        Typeface aTypeface = FS.typefaceCreateFromAsset(getAssets(), "fonts/Poppins-Bold.otf");
        if (metaData != null && metaData.getUsername() != null) {
            // A null getUsername() is left out, because a switch on a null string throws
            // NullPointerException. Other values fall back to the plain label.
            switch (metaData.getUsername()) {
                case "OUTBOUND":
                    aNotice = "NO OTP, NO PACKAGE: Huwag magbigay ng package sa customer na walang OTP. Ma-charge ang penalty fee sa iyo kapag nangyari ito.";
                    break;
                case "INBOUND":
                    aNotice = "No OTP, No PACKAGE: Siguraduhin na tama ang OTP at package na tatanggapin mula sa rider.";
                    break;
                case "RETURN":
                    aNotice = "No OTP, No PACKAGE: Siguraduhin na tama ang OTP at package na tatanggapin mula sa rider.";
                    break;
            }
        }
        if (!aNotice.isEmpty()) {
            int aStart = 0;
            // 18 is the length of "NO OTP, NO PACKAGE", the prefix the three notices share in
            // either letter case, so exactly that label is styled.
            int aEnd = 18;
            SpannableString aString = new SpannableString(aNotice);
            aString.setSpan(new CustomTypefaceSpan("", aTypeface), aStart, aEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            aString.setSpan(new StyleSpan(Typeface.BOLD), aStart, aEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            noticeText.setText(aString);
        } else {
            // Any other order type gets this plain label with no spans.
            noticeText.setText("No OTP, No PACKAGE");
        }
    }
    
    /**
     * Sets the row's name to the session token and its date to the value of the second details
     * entry in either branch.
     */
    private void bindDetailRow(View aParent, boolean includeDate)
    {
        TextView textName = aParent.findViewById(R.id.nameText);
        textName.setText(metaData.getSessionToken());
        if (includeDate) {
            TextView textDate = aParent.findViewById(R.id.dateText);
            textDate.setText(details.get(1).getValue());
        } else {
            TextView textDate = aParent.findViewById(R.id.dateText);
            textDate.setText(details.get(1).getValue());
        }
    }
    
    /**
     * Empties every field and sends focus and focusIndex back to the first digit.
     */
    private void clearOtp ()
    {
        for (EditText editText: otpValues) {
            editText.setText("");
        }
        otpValues.get(0).requestFocus();
        focusIndex = 0;
    }
    
    /**
     * Used by both the success path and the back key, so the caller always gets the account back.
     */
    private Bundle buildResultBundle ()
    {
        Bundle aBundle = new Bundle();
        aBundle.putSerializable("meta_data", metaData);
        return aBundle;
    }
    
    private void setupToolbar ()
    {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupCenteredToolbar(toolbar, false, getString(R.string.pudo_otp_toolbar_title), true);
        // Selects the "Express" tab, which onResume selects again.
        selectTab("Express");
    }
    
    /**
     * OUTBOUND and INBOUND inflate their own details layout into the stub and bind it. RETURN
     * shows the package image instead, hiding the status title and the stub. Any other type
     * changes nothing.
     */
    private void setupPackageImage()
    {
        if (metaData != null && metaData.getUsername() != null) {
            switch (metaData.getUsername()) {
                case "OUTBOUND":
                    detailsStub.setLayoutResource(R.layout.item_otp_outbound_details);
                    View aRow = detailsStub.inflate();
                    bindDetailRow(aRow, false);
                    messageText.setText(getString(R.string.pudo_otp_outbound_message));
                    break;
                case "INBOUND":
                    detailsStub.setLayoutResource(R.layout.item_otp_inbound_details);
                    View view = detailsStub.inflate();
                    bindDetailRow(view, true);
                    messageText.setText(getString(R.string.pudo_otp_title));
                    break;
                case "RETURN":
                    packageImage.setVisibility(View.VISIBLE);
                    Picasso.get().load(imageUrl).into(packageImage);
                    statusTitle.setVisibility(View.GONE);
                    messageText.setText(getString(R.string.pudo_otp_title));
                    detailsStub.setVisibility(View.GONE);
                    messageText.setText(getString(R.string.pudo_otp_title));
                    break;
            }
        }
    }
    
    private void setUnderlinedText (TextView aTextView, String aText)
    {
        SpannableString aContent = new SpannableString(aText);
        aContent.setSpan(new UnderlineSpan(), 0, aContent.length(), 0);
        aTextView.setText(aContent);
    }
    
    /**
     * Runs from onCreate and from the help link. With no account or a null type, no dialog opens.
     * An unmatched type opens it with empty text.
     */
    private void showInfoDialog ()
    {
        String aInfo = "";
        if (metaData != null && metaData.getUsername() != null) {
            switch (metaData.getUsername()) {
                case "OUTBOUND":
                    aInfo = getString(R.string.pudo_otp_info_outbound, StringUtil.getTitleCase(merchantName));
                    break;
                case "INBOUND":
                    aInfo = getString(R.string.pudo_otp_info, StringUtil.getTitleCase(merchantName), "Rider", metaData.getUsername().toLowerCase());
                    break;
                case "RETURN":
                    aInfo = getString(R.string.pudo_otp_info, StringUtil.getTitleCase(merchantName), "Rider", metaData.getUsername().toLowerCase());
                    break;
            }
            DialogUtil.showPUDOInfoDialog(getString(R.string.pudo_otp_info_title), aInfo, getString(R.string.pudo_got_it), infoDialogListener, true);
        }
    }
    
    @Override
    public void onBackPressed ()
    {
        // Returns RESULT_CANCELED together with the account, instead of a plain finish.
        Intent aIntent = new Intent();
        aIntent.putExtras(buildResultBundle());
        setResult(RESULT_CANCELED, aIntent);
        finish();
    }

    @Override
    public void onClick (View aView)
    {
        switch (aView.getId()) {
            case R.id.submitButton:
                // Reachable only while submit is enabled, that is, once all six digits are filled.
                new StatusCheckTask(new OtpRequest(otp, metaData.getSessionToken()), verifyListener).execute();
                break;
            case R.id.infoLink:
                showInfoDialog();
                break;
            default:
                //Do nothing
                break;
        }
    }

    /**
     * The account must be read before initViews and readIntentExtras, which branch on it. The help
     * dialog opens once the screen is built.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().setAppContext(this);
        setContentView(R.layout.activity_pudo_otp_verification);
        intent = getIntent();
        if (intent.hasExtra("meta_data")) {
            metaData = (AccountInfo) intent.getSerializableExtra("meta_data");
        }
        setupToolbar();
        initViews();
        readIntentExtras();
        showInfoDialog();
    }
    
    @Override
    public boolean onKeyUp (int aKeyCode, KeyEvent aEvent)
    {
        switch (aKeyCode) {
            case KeyEvent.KEYCODE_DEL:
                // A backspace that clears a digit only arms the flag; the next one moves focus to the previous digit
                if (backspacePending) {
                    int aFocusedId = focusedDigit.getId();
                    // Field 0 has no previous field, so backspace there never moves focus.
                    if (aFocusedId != 0) {
                        // Example: on field 2 holding a digit, the first backspace clears it and,
                        // since beforeTextChanged reset the flag, only arms it. The second
                        // backspace, on the now empty field, moves focus to field 1.
                        otpValues.get(aFocusedId - 1).requestFocus();
                    }
                } else {
                    backspacePending = true;
                }
                break;
            default:
                //Do nothing
                break;
        }
        return super.onKeyUp(aKeyCode, aEvent);
    }

    @Override
    protected void onResume ()
    {
        super.onResume();
        MainApplication.getInstance().setAppContext(this);
        selectTab("Express");
    }
    
    /**
     * One watcher per digit field, holding that field so it knows which field comes next.
     */
    public class OtpTextWatcher implements TextWatcher {
        
        private final View digitView;
        
        private OtpTextWatcher (View aView)
        {
            digitView = aView;
        }

        @Override
        public void beforeTextChanged (CharSequence s, int start, int count, int after)
        {
            // Any change from non-empty text, such as deleting a digit, resets the flag, so the
            // following backspace only arms it again.
            if (!s.toString().isEmpty()) {
                backspacePending = false;
            }
        }
        
        @Override
        public void onTextChanged (CharSequence s, int start, int before, int count)
        {
            //Do nothing
        }

        @Override
        public void afterTextChanged (Editable s)
        {
            String text = s.toString();
            // For ids 0 to 4, a single character moves focus to the next field. Id 5 has no case,
            // so focus stays on the last field. A cleared field keeps focus.
            switch (digitView.getId()) {
                case 0:
                    if (text.length() == 1) {
                        otpValues.get(1).requestFocus();
                    }
                    break;
                case 1:
                    if (text.length() == 1) {
                        otpValues.get(2).requestFocus();
                    }
                    break;
                case 2:
                    if (text.length() == 1) {
                        otpValues.get(3).requestFocus();
                    }
                    break;
                case 3:
                    if (text.length() == 1) {
                        otpValues.get(4).requestFocus();
                    }
                    break;
                case 4:
                    if (text.length() == 1) {
                        otpValues.get(5).requestFocus();
                    }
                    break;
            }
            // Runs after every change, including clears, so the submit state always follows the
            // fields.
            collectOtp();
        }
        
    }
    
}
