/*
 * Routes a deep-link JSON object to an app screen chosen by its "type" field. Most types are sent
 * as a ReactData payload through LoadActivityModule's deeplink emitter, some after a 500 ms delay
 * and some after their type is rewritten. A few types set bottom-tab React info directly instead.
 * "verify-account" opens a KYC web page once a KYC fetch completes, and the padala courier flow
 * uses a cached merchant list or fetches and caches one. Several branches change the passed object
 * in place before sending it.
 */
package com.zalderex.utils;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.zalderex.MainApplication;
import callback.ResponseCallback;
import com.zalderex.custom.ToastUtil;
import com.zalderex.db.e_services.EService;
import com.zalderex.db.e_services.ServiceHelper;
import com.zalderex.mappers.ecom.MerchantListTask;
import com.zalderex.loadModule.LoadActivityModule;
import com.zalderex.models.kyc.KycResult;
import com.zalderex.tasks.kyc.KycFetchTask;
import com.riktamtech.salespersondemo.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import merchant.ApiError;
import merchant.Merchant;
import merchant.MerchantPayload;
import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkLauncher {

    /**
     * Held by reference, so the type and category writes made in start() change the caller's
     * object.
     */
    private final JSONObject deepLink;

    public DeepLinkLauncher(JSONObject jsonObject) {
        this.deepLink = jsonObject;
    }

    @SuppressWarnings("unchecked")
    public void start() {
        HashMap<String, String> eventParams = new HashMap<>();

        try {

            //Stop here if the user is not logged in, unless the link opens the user screen.
            if (MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().jwtTokenKey, "").isEmpty() &&
                    !deepLink.getString("type").equals("user")) {
                // With an empty token the first clause holds and "type" becomes mandatory; a link
                // without it throws here and ends in the catch below, so nothing is routed.
                LoadActivityModule.setReactInfo(1, new ReactData());
                return;
            }

            String type;
            if (deepLink != null && deepLink.has("type")) {
                type = deepLink.getString("type");
                switch (type) {
                    case "sariclubhome":
                    case "elista_user_agreement":
                    case "my_loyalty_status":
                    case "my_insurance":
                    case "e_negosyo_history":
                    case "transaction_detail":
                    case "deals":
                    case "pinakambenta":
                    case "category":
                    case "product":
                    case "custom_list":
                    case "search":
                    case "order":
                    case "merchant":
                    case "info":
                    case "brand":
                    case "cart":
                    case "add_to_cart":
                    case "vouchers":
                    case "missions":
                    case "products":
                    case "user":
                    case "sukibook":
                    case "sukilista":
                    case "sukipromos":
                    case "services_remittance_partner":
                    case "rewards":
                    case "help":
                    case "fbm_url":
                    case "wallet":
                    case "wallet_history":
                    case "presyocheckerhome":
                    case "cashmanagerintro":
                    case "verify_qr":
                    case "activities":
                    case "qrph":
                    case "7AMFlashSale":
                        // Forwarded unchanged, but only after the 500 ms timer in
                        // navigateToScreen.
                        navigateToScreen(deepLink);
                        break;
                    case "messages":
                        // Messages, account and unknown types send the bottom-tab code with a fixed
                        // title; no link fields are passed on.
                        ReactData reactData = new ReactData();
                        reactData.setTitle("Messages");
                        LoadActivityModule.setReactInfo(Constants.REACT_CODE_BOTTOM_TAB, reactData);
                        break;
                    case "services-bill-payments":
                    case "services-telco":
                    case "services-digital-provider":
                    case "services-wallet": {

                        String serviceType = deepLink.getString("type");
                        String category = null;
                        if (deepLink.has("category"))
                            category = deepLink.getString("category");

                        // For example "services-bill-payments" becomes "services_bill_payments",
                        // which is then written back as the type.
                        serviceType = serviceType.replaceAll("-", "_");

                        deepLink.put("type", serviceType);
                        // In org.json, putting null removes the key, so a link without a category
                        // still has none when it is sent.
                        deepLink.put("category", category);
                        sendDeeplinkData(deepLink);
                        break;
                    }
                    case "packages": {

                        deepLink.put("type", type);
                        sendDeeplinkData(deepLink);
                        break;
                    }
                    case "services":
                        // A missing or empty category sends the link as received.
                        if (deepLink.has("category") && !deepLink.getString("category").isEmpty()) {
                            String category = deepLink.getString("category");
                            switch (category) {
                                case "remittance_history":
                                    // The category stays on the link, so sendDeeplinkData uses
                                    // "remittance_history" as the query, replacing any query the
                                    // link had.
                                    deepLink.put("type", "e_negosyo_history");
                                    sendDeeplinkData(deepLink);
                                    break;
                                case "remittance_transaction":
                                    // A transaction link is sent only with a non-empty id;
                                    // otherwise it is dropped without feedback.
                                    if (deepLink.has("id")) {
                                        String id = deepLink.getString("id");
                                        if (!deepLink.getString("id").isEmpty()) {
                                            deepLink.put("type", "e_negosyo_history");
                                            sendDeeplinkData(deepLink);
                                        }
                                    }
                                    break;
                                default:
                                    sendDeeplinkData(deepLink);
                                    break;
                            }
                        } else
                            sendDeeplinkData(deepLink);
                        break;
                    case "express":
                        // Without a non-empty category, or with any category other than padala,
                        // the link is sent unchanged.
                        if (deepLink.has("category") && !deepLink.getString("category").isEmpty()) {
                            // "padala" in any letter case opens the courier flow.
                            String category = deepLink.getString("category");
                            if (category.equalsIgnoreCase("padala"))
                                checkAndCallExpress();
                            else
                                sendDeeplinkData(deepLink);
                        }else {
                            sendDeeplinkData(deepLink);
                        }
                        break;
                    case "verify-account":
                        initiateKyc();
                        break;
                    case "account":
                        ReactData reactData1 = new ReactData();
                        reactData1.setTitle("Account");
                        LoadActivityModule.setReactInfo(Constants.REACT_CODE_BOTTOM_TAB, reactData1);
                        break;
                    default:
                        ReactData reactData2 = new ReactData();
                        reactData2.setTitle("Products");
                        LoadActivityModule.setReactInfo(Constants.REACT_CODE_BOTTOM_TAB, reactData2);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the courier picker at once when the cached "merchants" service response parses to a
     * non-empty list. Otherwise, including when nothing is cached or the payload has null data, it
     * shows a toast and starts a network fetch; the listener below caches that result and opens
     * the same screen.
     */
    private void checkAndCallExpress() {
        EService service = ServiceHelper.loadByServiceName("merchants");
        ArrayList<Merchant> merchants = new ArrayList<>();
        if (service != null) {
            MerchantPayload response = (MerchantPayload) JSONUtil.fromJson(service.getServiceResponse(), MerchantPayload.class);
            // A null parse result leaves the empty list in place, which then triggers the fetch
            // below.
            if(response != null){
                merchants =  response.getData();
            }
            if (merchants != null && !merchants.isEmpty())
                openAvailableCouriersScreen(merchants);
        }
        if (canMakeACall(merchants)) {
            ToastUtil.showToast("Fetching merchants....Please wait!");
            new MerchantListTask(listener).execute();
        }
    }

    /**
     * The fetched KYC result is not read: any completion opens the KYC web page in a ticket
     * activity, with the app_menu string as its source parameter, and a failure does nothing.
     */
    private void initiateKyc() {
        new KycFetchTask().execute(new KycFetchTask.Callback() {
            @Override
            public void onTaskCompleted(KycResult response) {

                new Navigator(MainApplication.getAppContext()).goToTicketActivity("https://kyc.marketplace.example/?source=" +
                        MainApplication.getAppContext().getString(R.string.app_menu),true,false);

            }

            @Override
            public void onTaskFailed(KycResult response) {
            }
        });
    }

    /**
     * Returns true for null or an empty list; a non-null argument must be an ArrayList, or the
     * cast throws ClassCastException.
     */
    public boolean canMakeACall(Object data) {
        return (data == null || ((ArrayList) data).isEmpty());
    }

    /**
     * Stores a value under a service name, stamped with the current time converted to UTC;
     * checkAndCallExpress later loads it by that name.
     */
    public void addServices(String key, String value) {
        EService serviceEntity = new EService(null, key, value, DateUtil.convertToUTCFormat(new Date()));
        ServiceHelper.save(serviceEntity);
    }

    /**
     * Receives the MerchantListTask result. On success the payload is cached as JSON under
     * "merchants" and the courier screen opens, so a later padala link with a non-empty list skips
     * the fetch. On error only the progress dialog is dismissed.
     */
    private final ResponseCallback<MerchantPayload, ApiError> listener = new ResponseCallback<MerchantPayload, ApiError>() {

        @Override
        public void onSuccess(MerchantPayload response) {
            MainApplication.dismissProgressDialog();
            addServices("merchants", JSONUtil.toJson(response));
            openAvailableCouriersScreen(response.getData());
        }

        @Override
        public void onError(ApiError response) {
            MainApplication.dismissProgressDialog();
        }
    };

    private void navigateToScreen(JSONObject deepLink) {
        // Sends the link once after 500 ms; the 1000 ms tick interval is longer than the whole
        // countdown, so onTick has no work to do.
        new CountDownTimer(500, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                sendDeeplinkData(deepLink);
            }
        }.start();
    }

    /**
     * Logs the start-padala analytics event, then hands the merchant list as a serializable extra,
     * with the supersari service type, to the partner selection screen.
     */
    private void openAvailableCouriersScreen(ArrayList<Merchant> merchants) {
        AnalyticsUtil.logEvent(MainApplication.getAppContext().getString(R.string.leanplum_event_start_padala_transaction), null);
        Bundle bundle = new Bundle();
        bundle.putSerializable("merchant", merchants);
        bundle.putString("service_type", "service_type_supersari");

        MainApplication.getInstance().getNavigator().goToSelectPartnerActivity(bundle);
    }

    /**
     * Copies "type" into the ReactData title and copies id, query and merchant_id when they are
     * present. A non-empty category then overwrites the query: for example {type: services, query:
     * x, category: load} emits the query "load". A JSON error is only printed, and nothing is
     * emitted.
     */
    private void sendDeeplinkData(JSONObject jsonObject) {

        try {
            if (jsonObject.has("type") && jsonObject.getString("type") != null) {

                ReactData reactData = new ReactData();
                reactData.setTitle(jsonObject.getString("type"));
                if (jsonObject.has("id") && jsonObject.getString("id") != null)
                    reactData.setId(jsonObject.getString("id"));
                if (jsonObject.has("query") && jsonObject.getString("query") != null)
                    reactData.setQuery(jsonObject.getString("query"));
                if (jsonObject.has("merchant_id") && jsonObject.getString("merchant_id") != null)
                    reactData.setMerchantId(jsonObject.getString("merchant_id"));
                if (jsonObject.has("category") && jsonObject.getString("category") != null && !jsonObject.getString("category").isEmpty())
                    reactData.setQuery(jsonObject.getString("category"));
                LoadActivityModule.sendDeeplinkEmitter(reactData);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
