/*
 * Opens app screens on behalf of the Context it holds. Each goTo method builds an explicit Intent
 * for one screen and attaches either the caller's Bundle or individual extras keyed by
 * IntentExtras constants. It then hands the Intent to one of two private invokeActivity overloads.
 * Those overloads pick the launch flags and choose between a plain start and a start for result,
 * using the request code the goTo method supplies. Results return to the calling Activity under
 * that code: 222 for most screens, or a named Constants value for a few.
 */
package com.zalderex.utils;

import load.LoadRequest;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalderex.MainActivity;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.response.coupons.error.CouponErrorResponse;
import com.zalderex.response.coupons.transaction.CouponTransactionResponse;
import com.zalderex.ui.agreement.EListaAgreementActivity;
import com.zalderex.ui.agreement.EListaAgreementTermsActivity;
import com.zalderex.ui.common.PartnerSelectionActivity;
import com.zalderex.ui.common.PaymentOptionsActivity;
import com.zalderex.ui.common.PaymentProcessingActivity;
import com.zalderex.ui.common.SignatureActivity;
import com.zalderex.ui.e_services.PurchaseCouponStatusActivity;
import com.zalderex.ui.ecom.express.ConfirmParcelDetailsActivity;
import com.zalderex.ui.ecom.express.DetailsActivity;
import com.zalderex.ui.ecom.express.ExpressHomeScreenActivity;
import com.zalderex.ui.ecom.express.GenerateQuotationActivity;
import com.zalderex.ui.ecom.express.InformationActivity;
import com.zalderex.ui.ecom.express.ParcelDetailsActivity;
import com.zalderex.ui.ecom.pudo.ConfirmPackagesActivity;
import com.zalderex.ui.ecom.pudo.PUDODashboardActivity;
import com.zalderex.ui.ecom.pudo.PUDOMessageActivity;
import com.zalderex.ui.ecom.pudo.PUDOOTPVerificationActivity;
import com.zalderex.ui.ecom.pudo.PUDOPackageInfoActivity;
import com.zalderex.ui.ecom.pudo.PUDOPaymentOptionsActivity;
import com.zalderex.ui.ecom.pudo.PUDOPaymentProcessingActivity;
import com.zalderex.ui.ecom.pudo.PUDOScanningActivity;
import com.zalderex.ui.ecom.pudo.PUDOSignatureActivity;
import com.zalderex.ui.ecom.pudo.PUDOSummaryActivity;
import com.zalderex.ui.ecom.pudo.PUDOTransactionHistoryActivity;

import java.util.HashMap;

public class Navigator {

    /**
     * The type of this context decides which flags are added and whether a request code can be
     * honoured, since only an Activity can start for result.
     */
    private final Context context;

    public Navigator(Context context) {
        this.context = context;
    }

    /**
     * Adds NEW_TASK when launching from the Application, which Android requires outside an
     * Activity, and CLEAR_TOP otherwise. A non-null requestCode starts for result when the context
     * is an Activity; if the context is not an Activity, that branch launches nothing. A null
     * requestCode always uses plain startActivity.
     */
    private void invokeActivity(Intent intent, Integer requestCode) {
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (requestCode != null) {
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Applies the caller's flags with setFlags, which replaces the whole flag set each time, so
     * only the last array element survives: {A, B} leaves only B. Unlike the other overload, this
     * one adds neither NEW_TASK nor CLEAR_TOP. Start-for-result and plain start follow the same
     * rules as the other overload.
     */
    private void invokeActivity(Intent intent, Integer requestCode, int[] flags) {
        for(int flag : flags)
            intent.setFlags(flag);
        if (requestCode != null) {
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Builds the intent from the application context; for an explicit Intent only the target class
     * matters, so the held context still starts it. The Integer code binds to the Serializable
     * putExtra overload, so a null code is stored as-is rather than being unboxed.
     */
    public void goToMainActivity(String type, Integer code) {
        Intent intent = new Intent(MainApplication.getAppContext(), MainActivity.class);
        intent.putExtra(IntentExtras.TYPE, type);
        intent.putExtra(IntentExtras.REDIRECTION_CODE, code);
        // CLEAR_TOP is set here and added again by invokeActivity for non-Application contexts;
        // adding the flag twice has no extra effect.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        invokeActivity(intent, null);
    }

    /**
     * Opens the web page in the browser; the app has no web screen of its own, so the two display
     * flags are not used.
     */
    public void goToTicketActivity(String url, boolean flag1, boolean flag2) {
        // Launched as an implicit VIEW intent with no request code, so nothing comes back to
        // onActivityResult.
        invokeActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), null);
    }

    /**
     * Routes to the main screen with type "Services" and a null code instead of opening a screen
     * of its own.
     */
    public void gotoConfirmNetworkActivity() {
        goToMainActivity("Services", null);
    }

    public void goToGenerateQuotationActivity(Bundle bundle, boolean isHome) {
        Intent intent = new Intent(context, GenerateQuotationActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        // From home, the screen is brought forward under REQUEST_CODE_INFO with only
        // REORDER_TO_FRONT.
        // Otherwise it opens under 222 with the default flags.
        if (!isHome)
            invokeActivity(intent, 222);
        else
            invokeActivity(intent, Constants.REQUEST_CODE_INFO, new int[]{Intent.FLAG_ACTIVITY_REORDER_TO_FRONT});
    }

    public void goToInformationEcommerceActivity(Bundle bundle) {
        Intent intent = new Intent(context, InformationActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        invokeActivity(intent, 222);
    }

    /**
     * Callers must supply a bundle here, because unlike most openers this one copies it without a
     * null guard.
     */
    public void goToConfirmPackagesActivity(Bundle bundle) {
        Intent intent = new Intent(context, ConfirmPackagesActivity.class);
        intent.putExtras(bundle);
        invokeActivity(intent, 222);
    }

    /**
     * The details, parcel details and confirm-parcel screens all return under REQUEST_CODE_INFO,
     * the same code the quotation screen uses when opened from home.
     */
    public void goToDetailsECommerceActivity(Bundle bundle) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        invokeActivity(intent, Constants.REQUEST_CODE_INFO);
    }

    public void goToParcelDetailsActivity(Bundle bundle) {
        Intent intent = new Intent(context, ParcelDetailsActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        invokeActivity(intent, Constants.REQUEST_CODE_INFO);
    }

    /**
     * The code is used twice: it is stored under REQUEST_CODE and also used as the launch request
     * code, so the result returns under the same number the screen reads. The bundle is merged
     * last, so any REQUEST_CODE or SCREEN key in it overrides the values set just before.
     */
    public void goToEListaTermsActivity(Bundle bundle, int code) {
        Intent intent = new Intent(context, EListaAgreementActivity.class);
        intent.putExtra(IntentExtras.REQUEST_CODE, code);
        // Records the application object's class name under SCREEN, not the calling screen's name.
        intent.putExtra(IntentExtras.SCREEN, MainApplication.getAppContext().getClass().getSimpleName());
        if (bundle != null)
            intent.putExtras(bundle);
        invokeActivity(intent, code);
    }

    public void goToSelectPartnerActivity(Bundle bundle) {
        Intent intent = new Intent(context, PartnerSelectionActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        invokeActivity(intent, 222);
    }

    public void goToConfirmParcelDetailsActivity(Bundle bundle) {
        Intent intent = new Intent(context, ConfirmParcelDetailsActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        invokeActivity(intent, Constants.REQUEST_CODE_INFO);
    }

    public void goToPaymentOptionsActivity(Bundle bundle) {
        Intent intent = new Intent(context, PaymentOptionsActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        invokeActivity(intent, 222);
    }

    public void goToPaymentProcessingActivity(Bundle bundle) {
        Intent intent = new Intent(context, PaymentProcessingActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        invokeActivity(intent, 222);
    }


    public void goToSignatureActivity(String trackingId) {
        Intent intent = new Intent(context, SignatureActivity.class);
        // A null or empty tracking id adds no extra. Both overloads return under
        // ACTIVITY_RESULT_SIGNATURE_CODE.
        if (trackingId != null && !trackingId.isEmpty()) {
            intent.putExtra(IntentExtras.TRACKING_ID, trackingId);
        }
        invokeActivity(intent, Constants.ACTIVITY_RESULT_SIGNATURE_CODE);
    }

    public void goToSignatureActivity(boolean fromTermsAndConditions) {
        Intent intent = new Intent(context, SignatureActivity.class);
        intent.putExtra(IntentExtras.FROM_TERMS_AND_CONDITIONS, fromTermsAndConditions);
        invokeActivity(intent, Constants.ACTIVITY_RESULT_SIGNATURE_CODE);
    }

    public void goToExpressHomeScreenActivity() {
        invokeActivity(new Intent(context, ExpressHomeScreenActivity.class), 222);
    }

    /**
     * With this one-element array, setFlags leaves exactly CLEAR_TOP, and the result returns under
     * the caller's requestCode.
     */
    public void goToEListaTermsAcceptanceActivity(int requestCode) {
        invokeActivity(new Intent(context, EListaAgreementTermsActivity.class),
                requestCode, new int[]{Intent.FLAG_ACTIVITY_CLEAR_TOP});
    }

    public void goToPUDODashboardActivity(Bundle bundle) {
        Intent intent = new Intent(context, PUDODashboardActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        invokeActivity(intent, 222);
    }

    /**
     * Sends an unauthorized session to the main screen with type "unauthorized" and a null code.
     */
    public void handleUnAuthorized() {
        goToMainActivity("unauthorized", null);
    }

    /**
     * Any argument may be null, and only the non-null ones are attached. ttiData is changed in
     * place before it is wrapped, so the caller's map keeps the added screen entry afterwards.
     */
    public void gotoPurchaseCouponStatusActivity(final CouponTransactionResponse purchaseCouponStatus,
                                                 final CouponErrorResponse purchaseCouponErrorResponse,
                                                 final LoadRequest selectedLoad,
                                                 final HashMap ttiData) {
        Intent intent = new Intent(context, PurchaseCouponStatusActivity.class);
        if (purchaseCouponStatus != null) intent.putExtra(IntentExtras.PURCHASE_COUPON_STATUS, purchaseCouponStatus);
        if (purchaseCouponErrorResponse != null) intent.putExtra(IntentExtras.PURCHASE_COUPON_ERROR_RESPONSE, purchaseCouponErrorResponse);
        if(selectedLoad != null) intent.putExtra(IntentExtras.SELECTED_LOAD, selectedLoad);
        if(ttiData != null) {
            Bundle bundle = new Bundle();
            // The key is the R.string.screen text and the value is the simple class name of the
            // held context. putSerializable then needs every key and value in the map to be
            // serializable when the bundle is written.
            ttiData.put(context.getString(R.string.screen), context.getClass().getSimpleName());
            bundle.putSerializable(IntentExtras.TTI_DATA, ttiData);
            intent.putExtras(bundle);
        }

        invokeActivity(intent, 222);
    }



    //PUDO

    public void goToPUDOScanningActivity(Bundle bundle) {
        Intent intent = new Intent(context, PUDOScanningActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        invokeActivity(intent, 222);
    }

    /**
     * Like goToConfirmPackagesActivity, this opener needs a non-null bundle.
     */
    public void goToPUDOPaymentSelectionActivity(Bundle bundle) {
        Intent intent = new Intent(context, PUDOPaymentOptionsActivity.class);
        intent.putExtras(bundle);
        invokeActivity(intent, 222);
    }

    public void goToPUDOMessageActivity(Bundle bundle) {
        Intent intent = new Intent(context, PUDOMessageActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        invokeActivity(intent, 222);
    }

    public void goToPUDOTransactionsActivity(Bundle bundle) {
        Intent intent = new Intent(context, PUDOTransactionHistoryActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        invokeActivity(intent, 222);
    }

    public void goToPUDOPackageInfoActivity(Bundle bundle) {
        Intent intent = new Intent(context, PUDOPackageInfoActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        invokeActivity(intent, 222);
    }

    public void goToPUDOSignatureActivity(Bundle bundle) {
        Intent intent = new Intent(context, PUDOSignatureActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        // The signature and summary screens both return under ACTIVITY_PUDO_CODE.
        invokeActivity(intent, Constants.ACTIVITY_PUDO_CODE);
    }

    public void goToPUDOSummaryActivity(Bundle bundle) {
        Intent intent = new Intent(context, PUDOSummaryActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        invokeActivity(intent, Constants.ACTIVITY_PUDO_CODE);
    }

    /**
     * Returns under ACTIVITY_RESULT_OTP_CODE, unlike the other PUDO openers, which use 222 or
     * ACTIVITY_PUDO_CODE.
     */
    public void goToPUDOOtpVerificationActivity(Bundle bundle) {
        Intent intent = new Intent(context, PUDOOTPVerificationActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        invokeActivity(intent, Constants.ACTIVITY_RESULT_OTP_CODE);
    }

    /**
     * Needs a non-null bundle, since it is copied without a guard.
     */
    public void goToPUDOPaymentProcessingActivity(Bundle bundle) {
        Intent intent = new Intent(context, PUDOPaymentProcessingActivity.class);
        intent.putExtras(bundle);
        invokeActivity(intent, 222);
    }

    /**
     * Uses the literal key "promo_object" instead of an IntentExtras constant, so the receiving
     * screen must read that exact key. There is no request code, so no result returns.
     */
    public void goToCouponRedemptionActivity(com.zalderex.data.rewards.models.Coupon coupon) {
        Intent intent = new Intent(context, com.zalderex.ui.account.rewards.CouponRedemptionActivity.class);
        intent.putExtra("promo_object", coupon);
        invokeActivity(intent, null);
    }
}
