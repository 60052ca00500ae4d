/*
 * Shows the outcome of the PaymentInfo passed in the "data" extra: a success or error badge and
 * icon, the order IDs that succeeded and failed, and warning rows whose content depends on the
 * order type read from getBranchCode(). onCreate runs setupViews before bindData, because bindData
 * fills the adapter that setupViews creates. The verified flag decides how the screen can be left:
 * it starts false, becomes true for OUTBOUND orders or when the OTP dialog is requested with true,
 * and while it is false the back key and the fees click open an exit dialog instead of finishing.
 * The exit dialog's positive button reopens the OTP dialog while the screen is still unverified.
 */
package com.zalderex.ui.ecom.pudo;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.adapter.ecom.ImageTextAdapter;
import com.zalderex.databinding.DetailsBinding;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.DialogUtil;
import com.zalderex.utils.DialogUtil.OnSimpleDialogShownListener;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.Navigator;
import com.zalderex.utils.StringUtil;

import app.model.HighlightedText;
import app.model.PaymentInfo;
import app.payment.model.PaymentBatchResult;
import app.payment.model.PaymentItem;

import java.util.Locale;

public class PUDOMessageActivity extends GrowSariBaseActivity
{
    
    /**
     * Set in onCreate. Every view reference goes through it, so it must exist before setupViews
     * and bindData run.
     */
    private DetailsBinding         binding;
    /**
     * Holds the warning rows. setupViews creates it, and addDetailRows and addCreditItems append
     * to it.
     */
    private ImageTextAdapter       feeAdapter;
    /**
     * The order's branch code. "OUTBOUND", "INBOUND" and "RETURN" select the rows and the OTP
     * dialog text, and any other value gets neither.
     */
    private String                 orderType;
    /**
     * Gates leaving the screen in onBackPressed and onClick. showOtpDialog overwrites it with its
     * argument, and the OUTBOUND branch of addDetailRows sets it to true.
     */
    private boolean                verified;
    /**
     * Stays null when the "data" extra is absent, and bindData then leaves every view as the
     * layout defines it.
     */
    private PaymentInfo            pudoOrder;
    /**
     * The order's owner result. Its success list feeds the credit totals for RETURN orders.
     */
    private PaymentBatchResult     chargeSummary;
    /**
     * Both buttons only close the dialog. It is shared by the OTP dialogs.
     */
    private final OnSimpleDialogShownListener dismissListener = new OnSimpleDialogShownListener() {
        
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
     * The positive button of the exit dialog. When the screen is still unverified it reopens the
     * OTP dialog, which also sets verified to true, so the next back press finishes the activity.
     */
    private final OnSimpleDialogShownListener cancelListener  = new OnSimpleDialogShownListener() {
        
        @Override
        public void onPositiveClick (Dialog aDialog, View aView)
        {
            aDialog.dismiss();
            if (!verified) {
                showOtpDialog(true);
            }
        }
        
        @Override
        public void onNegativeClick (Dialog aDialog, View aView)
        {
            aDialog.dismiss();
        }
        
    };
    
    /**
     * Resets verified to false and attaches a fresh adapter before bindData fills it.
     */
    private void setupViews ()
    {
        verified = false;
        feeAdapter = new ImageTextAdapter();
        binding.recyclerView.setAdapter(feeAdapter);
        
        binding.titleText.setOnClickListener(this);
        binding.labelText.setOnClickListener(this);
    }
    
    /**
     * Reads the order, then fills the title, the badges, the icon and the detail rows, and formats
     * the success and failed order IDs from the owner result.
     */
    private void bindData ()
    {
        if (getIntent().hasExtra("data")) {
            pudoOrder = (PaymentInfo) getIntent().getSerializableExtra("data");
        }
        if (pudoOrder != null) {
            orderType = pudoOrder.getBranchCode();
            // For every type except OUTBOUND the OTP dialog opens at once. Because it is called
            // with true, this also marks the screen verified.
            if (!orderType.equals("OUTBOUND")) {
                showOtpDialog(true);
            }
            binding.actionText.setText(getString(R.string.pudo_status_title, StringUtil.getTitleCase(orderType), "Complete"));
            binding.firstBadgeText.setText(pudoOrder.isDefault() ? "Success!" : "Error!");
            binding.valueText.setText(getString(R.string.pudo_holder_value, StringUtil.getTitleCase(orderType), pudoOrder.getHolderName()));
            if (pudoOrder.isDefault()) {
                binding.iconImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_success));
            } else {
                binding.iconImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_error));
            }
            // Must be assigned before addDetailRows, whose RETURN branch reads it.
            chargeSummary = pudoOrder.getOwner();
            addDetailRows();
            setUnderlinedText(binding.labelText, getString(R.string.pudo_view_fees));
            if (pudoOrder.getOwner() != null) {
                PaymentBatchResult aResult = pudoOrder.getOwner();
                // A null or empty success list hides the second badge.
                if (aResult.getSuccess() != null && !aResult.getSuccess().isEmpty()) {
                    StringBuilder aBuilder = new StringBuilder();
                    for (PaymentItem aPayment: aResult.getSuccess()) {
                        aBuilder.append(aPayment.getOrderId()).append(", ");
                    }
                    // The loop leaves a trailing ", ", and trim keeps the comma. Example: IDs 12
                    // and 34 build "12, 34, ", which trims to "12, 34,", and the substring drops
                    // the last character to give "12, 34".
                    String aOrderId = aBuilder.toString().trim();
                    binding.secondBadgeText.setVisibility(View.VISIBLE);
                    binding.secondBadgeText.setText(aOrderId.substring(0, aOrderId.length() - 1));
                } else {
                    binding.secondBadgeText.setVisibility(View.GONE);
                }
                if (aResult.getFailed() != null && !aResult.getFailed().isEmpty()) {
                    StringBuilder aBuilder = new StringBuilder();
                    for (PaymentItem aPayment: aResult.getFailed()) {
                        aBuilder.append(aPayment.getOrderId()).append(", ");
                    }
                    String aOrderId = aBuilder.toString().trim();
                    binding.subtitleText.setVisibility(View.VISIBLE);
                    binding.subtitleText.setText(getString(R.string.pudo_order_ids, aOrderId.substring(0, aOrderId.length() - 1)));
                    // The same formatted text is passed again to GeneralUtil together with the
                    // bare ID list.
                    GeneralUtil.setSpannableBoldString(binding.subtitleText, getString(R.string.pudo_order_ids, aOrderId.substring(0, aOrderId.length() - 1)), aOrderId.substring(0, aOrderId.length() - 1));
                } else {
                    binding.subtitleText.setVisibility(View.GONE);
                }
            }
        }
    }
    
    /**
     * Sums getTotalAmount over the successful payments, split by the two payment-mode literals.
     * Items with a null mode or any other mode are skipped. The caller must make sure
     * chargeSummary and its success list are non-null.
     */
    private void addCreditItems ()
    {
        double dTotal = 0d;
        double cTotal = 0d;
        for (PaymentItem aPayment: chargeSummary.getSuccess()) {
            if (aPayment.getPaymentMode() != null) {
                if (aPayment.getPaymentMode().equals("growcredit")) {
                    dTotal += aPayment.getTotalAmount();
                } else if (aPayment.getPaymentMode().equals("growpesos")) {
                    cTotal += aPayment.getTotalAmount();
                }
            }
        }
        // A row is added only for a positive total, so payments summing to zero add nothing.
        if (dTotal > 0) {
            feeAdapter.add(new HighlightedText(getString(R.string.pudo_fee_delivery, StringUtil.getDoubleStr(dTotal)), R.drawable.ic_warning_red));
        }
        if (cTotal > 0) {
            feeAdapter.add(new HighlightedText(getString(R.string.pudo_fee_collection, StringUtil.getDoubleStr(cTotal)), R.drawable.ic_warning_red));
        }
    }
    
    /**
     * OUTBOUND hides the fees link and adds a single penalty row. INBOUND adds two fixed rows.
     * RETURN adds the penalty row and then the credit rows.
     */
    private void addDetailRows ()
    {
        switch (orderType) {
            case "OUTBOUND":
                verified = true;
                binding.labelText.setVisibility(View.GONE);
                feeAdapter.add(new HighlightedText(getString(R.string.pudo_penalty_fee, pudoOrder.getSwiftCode()), R.drawable.ic_warning_red));
                break;
            case "INBOUND":
                // A null currency is replaced by a single space, so the text still formats.
                feeAdapter.add(new HighlightedText(String.format(Locale.getDefault(), "Php %1$s ang ma-charge sa iyo kapag mawala, masira, or hindi ma-scan ang packages sa outbounding.", pudoOrder.getCurrency() != null ? pudoOrder.getCurrency() : " "), R.drawable.ic_warning_red));
                feeAdapter.add(new HighlightedText("Babalik ang bayad kapag di ma-pick up ni customer ang package.", R.drawable.ic_warning_red));
                break;
            case "RETURN":
                feeAdapter.add(new HighlightedText(getString(R.string.pudo_penalty_fee, pudoOrder.getSwiftCode()), R.drawable.ic_warning_red));
                // Guards the preconditions of addCreditItems.
                if (chargeSummary != null && chargeSummary.getSuccess() != null) {
                    addCreditItems();
                }
                break;
            default:
                //Do nothing
                break;
        }
    }
    
    /**
     * Puts the underline span over the whole text, from 0 to its length.
     */
    private void setUnderlinedText (TextView aTextView, String aText)
    {
        SpannableString aContent = new SpannableString(aText);
        aContent.setSpan(new UnderlineSpan(), 0, aContent.length(), 0);
        aTextView.setText(aContent);
    }
    
    /**
     * Stores the argument in verified before anything else, whatever the order type. Only INBOUND
     * and RETURN open a dialog, and each passes the order's account number along with its own
     * prompt text.
     */
    private void showOtpDialog (boolean isVerified)
    {
        verified = isVerified;
        if (orderType != null) {
            switch (orderType) {
                case "INBOUND":
                    DialogUtil.showPUDOOTPDialog(getString(R.string.pudo_otp_title), pudoOrder.getAccountNo(), "Ipakita ang OTP sa Rider para tapusin ang Inbound.", getString(R.string.pudo_okay), dismissListener, true);
                    break;
                case "RETURN":
                    DialogUtil.showPUDOOTPDialog(getString(R.string.pudo_otp_title), pudoOrder.getAccountNo(), "Ipakita ang OTP sa Rider para tapusin ang Return.", getString(R.string.pudo_okay), dismissListener, true);
                    break;
                default:
                    //Do nothing
                    break;
            }
        }
    }
    
    /**
     * Not cancelable from the caller's side, because the last argument is false. The positive
     * button runs cancelListener.
     */
    private void showExitDialog ()
    {
        DialogUtil.showPUDOAlertDialog(R.drawable.ic_warning_red, getString(R.string.pudo_exit_title), getString(R.string.pudo_exit_message), getString(R.string.pudo_okay), cancelListener, false);
    }
    
    @Override
    public void onBackPressed ()
    {
        // Once verified, back just closes the screen. Before that it asks through the exit dialog.
        if (verified) {
            finish();
        } else {
            showExitDialog();
        }
    }
    
    /**
     * The valueText id logs the view-fees analytics event, then either opens the dashboard with
     * this screen's extras and finishes, or shows the exit dialog. The recyclerView id reopens the
     * OTP dialog with false, which marks the screen unverified again.
     */
    @Override
    public void onClick (View aView)
    {
        if (aView.getId() == R.id.valueText) {
            AnalyticsUtil.logECommerceEvent(getString(R.string.pudo_event_view_fees), null, getClass().getSimpleName());
            if (verified) {
                Navigator aNavigator = new Navigator(this);
                aNavigator.goToPUDODashboardActivity(getIntent().getExtras());
                finish();
            } else {
                showExitDialog();
            }
        } else if (aView.getId() == R.id.recyclerView) {
            showOtpDialog(false);
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registers this activity as the application's current context before the views are built.
        MainApplication.getInstance().setAppContext(this);
        binding = DataBindingUtil.setContentView(this, 2131492902);
        setupViews();
        bindData();
    }
    
    @Override
    public void onResume ()
    {
        super.onResume();
        // Registers this activity again each time it returns to the foreground.
        MainApplication.getInstance().setAppContext(this);
    }
    
}
