/*
 * Shows the outcome of a coupon purchase and lets the user act on it. onCreate binds the views and
 * reads the load request, the transaction response and the error response from the launching
 * intent. evaluateState maps these to a success, failure or pending state, and showStatus draws
 * that state. The action button follows the state: success opens a popup, failure goes to the
 * confirm-network screen, and pending sends the coupon request again, whose listener passes the
 * new response back through evaluateState. The back key and the back layout also go to the
 * confirm-network screen.
 */
package com.zalderex.ui.e_services;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fullstory.FS;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.mappers.endcon_coupons.CouponRedeemer;
import com.zalderex.response.coupons.error.CouponErrorResponse;
import com.zalderex.response.coupons.transaction.CouponTransactionResponse;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.ui.dialogs.ConfirmNetworkDialog;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.Navigator;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import coupon.CouponRequest;
import coupon.LoadDetails;
import load.LoadRequest;
import app.response.ResponseFetcher;

import retrofit2.Response;

public class PurchaseCouponStatusActivity extends GrowSariBaseActivity {

    private static final int STATE_SUCCESS = 1;
    private static final int STATE_FAILURE = -1;
    private static final int STATE_PENDING = 0;
    /**
     * Timing data. It comes from the "tti_data" extra, or is created empty on the first tap of the
     * action button, which then adds an end time and a start name to it.
     */
    private Map<String, Object> ttiData;
    private Navigator navigator;
    private LoadRequest loadRequest;
    /**
     * Starts equal to STATE_FAILURE. readIntentExtras replaces it with an evaluated state during
     * onCreate.
     */
    private int state = -1;
    private TextView titleText;
    private TextView transactionText;
    private TextView actionButton;
    private TextView rebateText;
    private ImageView statusIcon;
    private CouponTransactionResponse couponStatus;
    private final boolean isLoading = false;
    private CouponErrorResponse errorResponse;
    /**
     * Holds the last redeemer created by sendCouponRequest.
     */
    private CouponRedeemer couponRequest;

    private void showStatus(){
        // The base activity's balance binding runs on every render, before the views for the
        // chosen state are set.
        bindBalance(true, false);
        if(state == STATE_PENDING){
            showPendingState();
        }else if(state == STATE_FAILURE){
            showErrorState();
        }else if(state == STATE_SUCCESS){
            showRebateState();
        }
    }

    private void showErrorState() {

        // The server's message is preferred; a fixed text is used when there is no error response
        // or it has no message.
        if(errorResponse != null && errorResponse.getMessage() != null){
            titleText.setText(errorResponse.getMessage());
        }else{
            titleText.setText("Some error occured");
        }

        // In the error state the button reads "try again"; in onClick, failure leads to the
        // confirm-network screen.
        transactionText.setVisibility(View.GONE);
        FS.Resources_setImageResource(statusIcon, R.drawable.ic_error);
        actionButton.setText(getString(R.string.app_try_again));
    }

    private void evaluateState(){
        // Success needs isSuccess true, code 0, and data, promo and description all present. For
        // example, success true with code 2 skips this branch. Failure needs an error response
        // that reports no success. Anything else is pending, including the empty response set in
        // onCreate when no extras arrive.
        if(couponStatus != null && couponStatus.isSuccess() != null && couponStatus.isSuccess() && couponStatus.getCode() == 0 && couponStatus.getData() != null && couponStatus.getData().getPromo() != null && couponStatus.getData().getPromo().getDescription() != null){
            state = STATE_SUCCESS;
        }else if(errorResponse != null && !errorResponse.isSuccess()){
            state = STATE_FAILURE;
        }else{
            state = STATE_PENDING;
        }

        showStatus();
    }

    private void showPendingState(){
        titleText.setText(getString(R.string.status_coupon_processing));
        // INVISIBLE rather than GONE keeps the space of the rebate line reserved.
        rebateText.setVisibility(View.INVISIBLE);
        FS.Resources_setImageResource(statusIcon, R.drawable.ic_coupon_pending);
        actionButton.setText(getString(R.string.action_check_status));
        transactionText.setVisibility(View.GONE);
        actionButton.setVisibility(View.VISIBLE);
    }

    private void showRebateState(){

        titleText.setText(getString(R.string.status_coupon_success));
        // A rebate is shown only when its amount is present and above zero. An amount of 15
        // becomes the string "15", which goes into both the message and the second argument of
        // getFormattedRebate.
        if(couponStatus != null && couponStatus.getData() != null && couponStatus.getData().getRebate() != null && couponStatus.getData().getRebate().getAmount() != null && couponStatus.getData().getRebate().getAmount() > 0){
            String growCoinAmount = couponStatus.getData().getRebate().getAmount() + "";
            rebateText.setText(new GeneralUtil().getFormattedRebate("Kumita ka ng\n+x " + growCoinAmount + " GrowCoins", growCoinAmount + ""));
            rebateText.setVisibility(View.VISIBLE);
        }else{
            rebateText.setVisibility(View.INVISIBLE);
        }

        // The description is non-null here because this method runs only in STATE_SUCCESS, whose
        // condition checks it.
        transactionText.setText(couponStatus.getData().getPromo().getDescription());
        transactionText.setVisibility(View.VISIBLE);
        FS.Resources_setImageResource(statusIcon, R.drawable.ic_coupon_success);
        actionButton.setText(getString(R.string.action_ok));
    }

    private void readIntentExtras(Intent intent) {
        // Each extra is optional. Missing ones leave the defaults from onCreate: an empty
        // LoadRequest, an empty transaction response and a null error.
        if(intent.hasExtra("selected_load")){
            loadRequest = ((LoadRequest) intent.getSerializableExtra("selected_load"));
        }

        if(intent.hasExtra("purchase_coupon_status")){
            couponStatus = ((CouponTransactionResponse) intent.getSerializableExtra("purchase_coupon_status"));
        }

        if(intent.hasExtra("purchase_coupon_error_response")){
            errorResponse = ((CouponErrorResponse) intent.getSerializableExtra("purchase_coupon_error_response"));
        }

        // Draws the state at once, so bindViews must run before this in onCreate.
        evaluateState();
    }

    private void bindViews(){
        titleText = findViewById(R.id.textView);
        statusIcon = findViewById(R.id.statusIcon);
        rebateText = findViewById(R.id.rebateText);
        transactionText = findViewById(R.id.messageText);
        actionButton = findViewById(R.id.actionButton);
        // The activity itself handles clicks, and onClick tells the views apart by identity;
        // backButtonLayout comes from the base activity.
        actionButton.setOnClickListener(this);
        backButtonLayout.setOnClickListener(this);
    }

    private final ApiRequestListener apiListener = new ApiRequestListener() {
        @Override
        public void onTaskCompleted(Response<?> t) {
            // A null response or body is ignored and the screen stays as it is.
            if(t != null && t.body() != null){
                couponStatus = ((CouponTransactionResponse) t.body());
                // The screen is drawn again only when the new response meets the full success
                // condition. Otherwise couponStatus is replaced but the state and screen stay
                // pending.
                if(couponStatus.isSuccess() != null && couponStatus.isSuccess() && couponStatus.getCode() == 0 && couponStatus.getData() != null && couponStatus.getData().getPromo() != null && couponStatus.getData().getPromo().getDescription() != null){
                    evaluateState();
                }
            }
        }

        @Override
        public void onTaskFailed(Response<?> t) {
            // The error is parsed from the failed response. It becomes a failure only if it
            // reports no success; otherwise evaluateState picks pending.
            errorResponse = ResponseFetcher.fetchCouponError(t);
            evaluateState();
        }

        @Override
        public void onTimeoutHandled(Object apiCallBack) {
        }
    };

    /**
     * Sends the coupon purchase request again.
     * */
    private void sendCouponRequest(){
        // Without a connection only an error toast appears and no request is made.
        if(MainApplication.isInternetConnected()){
            // The payload takes the user id from preferences (empty if unset), the channel from a
            // string resource, and the load's product code, phone number with "0" prepended, and
            // price.
            CouponRequest couponRequestPayload = new CouponRequest(
                    MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().userIdKey , ""),
                    getString(R.string.coupon_init_channel),
                    new LoadDetails(loadRequest.getProductCode(), "0"+loadRequest.getPhoneNumber(), loadRequest.getPrice()));
            // Exceptions from building or starting the request are printed and swallowed; the
            // screen keeps its state.
            try {
                couponRequest = new CouponRedeemer(apiListener, couponRequestPayload, loadRequest.getServiceCode());
                couponRequest.loadTransactions();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            MainApplication.showErrorToast();
        }
    }

    /**
     * The popup is built on the context held by MainApplication, which onCreate and onResume set
     * to this activity. The shown time is put into the given map before the event is logged, so
     * the caller's map is changed.
     */
    public void showPopup(String message, Map data) {
        if (MainApplication.getAppContext() != null) {
            ConfirmNetworkDialog screenPopup = new ConfirmNetworkDialog(MainApplication.getAppContext(), message);
            MainApplication.getInstance().showDialog(screenPopup);
            data.put(getString(R.string.view_showen_at_tti), System.currentTimeMillis() + "");
            AnalyticsUtil.logTTIEvent(data, getClass().getSimpleName(), "PurchaseCouponStatus Popup");
        }
    }

    @Override
    public void onClick(View view) {

        if(view == actionButton){
            // ttiData comes from onCreate when the launching intent carries "tti_data"; otherwise
            // an empty map is used.
            if(ttiData == null){
                ttiData = new HashMap<>();
            }
            // Recorded before branching, but only the success branch passes the map on for
            // logging.
            ttiData.put(getString(R.string.tti_end_time), new Date().getTime());
            ttiData.put(getString(R.string.tti_start_name), getClass().getSimpleName());
            if(state == STATE_SUCCESS){
                showPopup(couponStatus.getData().getPromo().getDescription(), ttiData);
                return;
            }else if(state == STATE_FAILURE){
                navigator.gotoConfirmNetworkActivity();
                return;
            }else if(state == STATE_PENDING){
                sendCouponRequest();
                return;
            }
        }else if(view == backButtonLayout){
            // Uses the application's navigator, not the one created in onCreate.
            MainApplication.getInstance().getNavigator().gotoConfirmNetworkActivity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity as the current context for dialogs and navigation done through
        // MainApplication. onResume does it again, since another screen may have replaced it.
        MainApplication.getInstance().setAppContext(this);
        setContentView(R.layout.activity_purchase_coupon_status);
        setupToolbar();
        // Defaults that readIntentExtras overwrites when the matching extras are present.
        loadRequest = new LoadRequest();
        navigator = new Navigator(this);
        couponStatus = new CouponTransactionResponse();
        bindViews();
        readIntentExtras(getIntent());
        // Read after the state is evaluated, so timing data has no effect on which state is shown;
        // the shown time is added and logged at once.
        if (getIntent().hasExtra("tti_data")) {
            ttiData = (Map) getIntent().getExtras().getSerializable("tti_data");
            ttiData.put(getString(R.string.view_showen_at_tti), System.currentTimeMillis() + "");
            AnalyticsUtil.logTTIEvent(ttiData, getClass().getSimpleName(), getClass().getSimpleName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back always leads to the confirm-network screen and is consumed.
            navigator.gotoConfirmNetworkActivity();
            return true;
        }
        // Only back is consumed; other keys get default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApplication.getInstance().setAppContext(this);
        selectTab("Services");
    }

    protected void setupToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        String screenTitle = getString(R.string.coupon_status_page_title);
        // The toolbar shows a centred title and no close control.
        boolean showClose = false;
        setupCenteredToolbar(toolbar, false, screenTitle, showClose);
    }
}
