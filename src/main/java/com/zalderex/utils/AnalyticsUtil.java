/*
 * Sends analytics events to three sinks: the EventTrackingHelper tracker, the Facebook
 * AppEventsLogger and Firebase Analytics. Most helpers fill a map of string properties keyed by
 * resource strings and pass it to logEvent(label, map, screen). That method merges in the defaults
 * from getDefaultLogMap, replaces spaces with underscores in the keys and label, and fans the
 * result out. GeneralUtil.postData() gates the tracker and user id, attribute and install calls,
 * postFBData() gates Facebook, and Firebase is called from logEvent and logRNEvent without either
 * check. Strings, preferences and the context all come through MainApplication.
 */
package com.zalderex.utils;

import campaigns.core.model.EventProperties;

import account.status.InstallType;

import tracking.EventTrackingHelper;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.zalderex.MainApplication;
import com.zalderex.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AnalyticsUtil {

    /**
     * Sets the tracker's user id from the stored userIdKey preference, only when posting is on and
     * the stored id is non-empty; the preference is read once to test and again to send.
     */
    public static void setUserId() {
        if(GeneralUtil.postData() && !MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().userIdKey, "").isEmpty()){
            EventTrackingHelper.tracker.setUserId(MainApplication.getAppContext(), MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().userIdKey, ""));
        }
    }
    private static void addDeferredClassesForInAppMessages() {
    }

    /**
     * When posting is enabled, reports an install of type INSTALL to the tracker.
     */
    public static void start() {
        if(GeneralUtil.postData()) {
            addDeferredClassesForInAppMessages();

            Map<String, Object> appIdMap = getAppId();
            EventTrackingHelper.tracker.trackInstall(MainApplication.getAppContext(), InstallType.INSTALL);
        }

    }

    /**
     * Builds a one-entry map from the mp_AppID resource string to the app's package name.
     */
    public static Map<String, Object> getAppId() {
        return getAttributeMap(MainApplication.getInstance().getString(R.string.mp_AppID), MainApplication.getAppContext().getPackageName());
    }

    /**
     * Returns a new mutable map holding the pair only when both key and value are non-null, and an
     * empty map otherwise.
     */
    public static Map<String, Object> getAttributeMap(String key, Object value) {
        Map<String, Object> attributeMap = new HashMap<>();
        if (key != null && value != null) {
            attributeMap.put(key, value);
        }
        return attributeMap;
    }

    /**
     * Copies each entry to the tracker as a user attribute; a null or empty map, or posting turned
     * off, sends nothing, so an empty map from getAttributeMap leads to no calls.
     */
    public static void setAttributes(Map<String, Object> attributeMap) {
        if (GeneralUtil.postData() && attributeMap != null && !attributeMap.isEmpty()) {
            for (Map.Entry<String, Object> entry : attributeMap.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                EventTrackingHelper.tracker.setUserAttribute(MainApplication.getAppContext(), key, value);
            }
        }
    }

    /**
     * Common properties merged into every logEvent call: the stored user id under the kiosk id
     * key, the stored guest id under the device id key, and the current time in epoch milliseconds
     * as text. A missing preference becomes an empty string, and the screen name is added only
     * when non-null.
     */
    public static Map<String, String> getDefaultLogMap(String screen) {
        Map<String, String> logMap = new HashMap<>();
        logMap.put(MainApplication.getInstance().getString(R.string.mp_KioskID), MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().userIdKey, ""));
        logMap.put(MainApplication.getInstance().getString(R.string.mp_Deviceid), MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().guestIdKey, ""));
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_LoggedAt), System.currentTimeMillis() + ""); //Timestamp
        if (screen != null) {
            logMap.put(MainApplication.getAppContext().getString(R.string.mp_ScreenName), screen);
        }

        return logMap;
    }

    /**
     * Uses the simple class name of the application context as the screen. When posting is off
     * nothing is logged at all, Firebase included, whereas the three-argument form still sends to
     * Facebook and Firebase.
     */
    public static void logEvent(String label, Map<String, String> logMap) {
        if(GeneralUtil.postData()){
            logEvent(label, logMap, MainApplication.getAppContext().getClass().getSimpleName());
        }
    }


    /**
     * Records the button name under mp_ButtonName and logs a button-pressed event for the given
     * screen.
     */
    public static void logButtonEvent(String buttonName, String screen) {
        Map<String, String> logMap = new HashMap<>();
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_ButtonName), buttonName);
        logEvent(MainApplication.getAppContext().getString(R.string.BUTTONPRESSED), logMap, screen);
    }

    /**
     * Same as the two-argument form, but the screen is the application context's class name.
     */
    public static void logButtonEvent(String buttonName) {
        Map<String, String> logMap = new HashMap<>();
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_ButtonName), buttonName);
        logEvent(MainApplication.getAppContext().getString(R.string.BUTTONPRESSED), logMap, MainApplication.getAppContext().getClass().getSimpleName());

    }

    /**
     * Records the carousel type and logs a carousel-displayed event for the given screen.
     */
    public static void logCarouselEvent(String carouselName, String screenName) {
        Map<String, String> logMap = new HashMap<>();
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_CarouselType), carouselName);
        logEvent(MainApplication.getAppContext().getString(R.string.CAROUSELDISPLAYED), logMap, screenName);
    }

    /**
     * The scroll position is turned into text by StringUtil.getIntStr before logging a
     * screen-scroll event.
     */
    public static void logScreenScrollEvent(String screen, int scrollPosition) {
        Map<String, String> logMap = new HashMap<>();
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_scrollPosition), StringUtil.getIntStr(scrollPosition));
        logEvent(MainApplication.getAppContext().getString(R.string.SCREENSCROLL), logMap, screen);
    }

    /**
     * Central sink for the string-map helpers. Defaults are merged into the caller's map with
     * putAll, so a caller key equal to a default key takes the default's value. The same rewritten
     * key and value pairs go into a Bundle for Facebook and Firebase and into EventProperties for
     * the tracker; only the tracker send is gated by postData here.
     */
    public static void logEvent(String label, Map<String, String> logMap, String screenName) {
        // A null map is allowed, so callers such as logPayLaterBillTransactionEvent can log an
        // event carrying only the default properties.
        if (logMap == null) {
            logMap = new HashMap<>();
        }

        Map<String, String> defaultMap = getDefaultLogMap(screenName);

        logMap.putAll(defaultMap);

        Bundle bundle = new Bundle();
        EventProperties eventProperties = new EventProperties();
        for (Map.Entry<String, String> entry : logMap.entrySet()) {
            String prop = entry.getKey();
            // Only the bundle and tracker keys are rewritten; the keys held in logMap keep their
            // spaces.
            prop = prop.replaceAll(" ", "_");
            bundle.putString(prop, entry.getValue());
            eventProperties.put(prop, entry.getValue());
        }
        // A label such as "Button Pressed" is sent as "Button_Pressed" to all three sinks.
        label = label.replaceAll(" ", "_");
        if(GeneralUtil.postData()) {
            EventTrackingHelper.tracker.sendEvent(MainApplication.getAppContext(), label, eventProperties);
        }

        postFBEvent(label, bundle);

        // Firebase receives every event that reaches this method, whatever postData returns.
        MainApplication.getInstance().getFirebaseAnalytics().logEvent(label, bundle);


    }

    /**
     * Logs to Facebook with a value-to-sum of 0, only when postFBData() is true; a new logger is
     * created on each call.
     */
    public static void postFBEvent(String label, Bundle event) {
        if (GeneralUtil.postFBData()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(MainApplication.getAppContext());
            logger.logEvent(label, 0, event);
        }
    }

    /**
     * The loan term is converted to text by StringUtil.getIntStr; the screen is the application
     * context's class name.
     */
    public static void logSelectBillPaymentOption(String billType, Integer loanTerm, String service, String comparison) {
        Map<String, String> logMap = new HashMap<>();
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_billType), billType);
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_Loan_Term), StringUtil.getIntStr(loanTerm));
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_service), service);
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_billComparison), comparison);
        logEvent(MainApplication.getAppContext().getString(R.string.SELECTEDBILLPAYMENTOPTION), logMap, MainApplication.getAppContext().getClass().getSimpleName());
    }

    /**
     * transNumberLog is a boolean, so the transaction number property holds "true" or "false". The
     * event goes through the two-argument logEvent, so nothing is sent when posting is off.
     */
    public static void logCreditBillPaymentOptions(boolean transNumberLog, String loanterm, boolean isSuccess, String service, String comparison) {
        Map<String, String> logMap = new HashMap<>();
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_TransNumber), String.valueOf(transNumberLog));
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_loanterm), loanterm);
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_isSuccess), String.valueOf(isSuccess));  //True or False
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_service), service);
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_comparison), comparison);
        logEvent(MainApplication.getAppContext().getString(R.string.LOGCREDITBILLPAYMENTOPTIONS), logMap);
    }

    /**
     * Same boolean-to-text handling as logCreditBillPaymentOptions, with the payment method
     * instead of loan term, service and comparison.
     */
    public static void logCreditBillPaymentEvent(boolean transNumberLog, String paymentMethod, boolean isSuccess) {
        Map<String, String> logMap = new HashMap<>();
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_TransNumber), String.valueOf(transNumberLog));
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_PaymentMethod), paymentMethod);
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_isSuccess), String.valueOf(isSuccess));
        logEvent(MainApplication.getAppContext().getString(R.string.CREDITBILLPAYMENT), logMap);
    }

    /**
     * Same properties as logCreditBillPaymentEvent plus service and comparison, under the
     * GrowCoins bill payment label.
     */
    public static void logUseGrowcoinsBillPayment(boolean transNumberLog, String paymentMethod, boolean isSuccess, String service, String comparison) {
        Map<String, String> logMap = new HashMap<>();
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_TransNumber), String.valueOf(transNumberLog));
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_PaymentMethod), paymentMethod);
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_isSuccess), String.valueOf(isSuccess));
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_service), service);
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_comparison), comparison);
        logEvent(MainApplication.getAppContext().getString(R.string.USEGROWCOINSBILLPAYMENT), logMap);
    }

    /**
     * The issue type is stored under the _growcoins_count resource key, and the event uses the
     * two-argument logEvent.
     */
    public static void logStartReportIssueEvent(String issueType, String comparison) {
        Map<String, String> logMap = new HashMap<>();
        logMap.put(MainApplication.getAppContext().getString(R.string._growcoins_count), issueType);
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_comparison), comparison);
        logEvent(MainApplication.getAppContext().getString(R.string.STARTREPORTISSUE), logMap);
    }

    /**
     * Chooses the success or fail label and passes a null map, so only default properties are
     * sent.
     */
    public static void logPayLaterBillTransactionEvent(boolean success, String screen) {
        if (success) {
            logEvent(MainApplication.getAppContext().getString(R.string.PAYLATERBILLTRANSACTIONSUCCESS), null, screen);
        } else {
            logEvent(MainApplication.getAppContext().getString(R.string.PAYLATERBILLTRANSACTIONFAIL), null, screen);
        }
    }

    public static void logEnterGrowcoinsEvent(String growcoinsCount) {
        HashMap<String, String> logMap = new HashMap<>();
        logMap.put(MainApplication.getAppContext().getString(R.string._growcoins_count), growcoinsCount);
        logEvent(MainApplication.getAppContext().getString(R.string.ENTERGROWCOINS), logMap, MainApplication.getAppContext().getClass().getSimpleName());
    }

    /**
     * Adds the reason only when it is non-empty, creating a map if none was given; otherwise the
     * map, possibly null, is passed through to logEvent, which replaces null with an empty map.
     */
    public static void logRemittanceEvent(String eventLabel, String reason, Map<String, String> logMap, String screen) {
        if (reason != null && !reason.isEmpty()) {
            if (logMap == null) {
                logMap = new HashMap<>();
            }
            logMap.put(MainApplication.getAppContext().getString(R.string.mp_reason), reason);
        }
        logEvent(eventLabel, logMap, screen);
    }

    /**
     * "OUTBOUND" maps to the OTP success label and both "RETURN" and "INBOUND" to the
     * _BALIK_PADALA variant; a null or any other type logs nothing. The event carries only the
     * device model and the defaults.
     */
    public static void logECommerceOTPConfirmationEvent(String processType, String otp) {
        String screen = MainApplication.getAppContext().getClass().getSimpleName();
        Map<String, String> logMap = new HashMap<>();

        if (processType != null) {
            switch (processType) {
                case "OUTBOUND":
                    logECommerceEvent(MainApplication.getAppContext().getString(R.string.OTP_CONFIRMATION_SUCCESS), logMap, screen);
                    break;
                case "RETURN":
                case "INBOUND":
                    logECommerceEvent(MainApplication.getAppContext().getString(R.string.OTP_CONFIRMATION_SUCCESS_BALIK_PADALA), logMap, screen);
                    break;
            }
        }
    }


    /**
     * Adds Build.MODEL under the device model key before forwarding, so every event sent through
     * here carries the device model.
     */
    public static void logECommerceEvent(String label, Map<String, String> logMap, String screen) {

        if (logMap == null) {
            logMap = new HashMap<>();
        }

        logMap.put(MainApplication.getAppContext().getString(R.string.mp_DeviceModel), Build.MODEL);

        logEvent(label, logMap, screen);
    }

    /**
     * Adds the sku and uses the two-argument logEvent, so the event is dropped entirely when
     * posting is off.
     */
    public static void logExpressEvents(String label, Map<String, String> logMap, String sku) {
        if (logMap == null) {
            logMap = new HashMap<>();
        }
        logMap.put(MainApplication.getAppContext().getString(R.string._sku), sku);
        logEvent(label, logMap);
    }

    /**
     * Same label mapping as logECommerceOTPConfirmationEvent, using the signature confirmation
     * labels; types other than the three listed log nothing.
     */
    public static void logECommerceSignatureConfirmationEvent(String processType, String signature) {
        String screen = MainApplication.getAppContext().getClass().getSimpleName();
        Map<String, String> logMap = new HashMap<>();

        switch (processType) {
            case "OUTBOUND":
                logECommerceEvent(MainApplication.getAppContext().getString(R.string.SIGNATURE_CONFIRMATION_SUCCESS), logMap, screen);
                break;
            case "RETURN":
            case "INBOUND":
                logECommerceEvent(MainApplication.getAppContext().getString(R.string.SIGNATURE_CONFIRMATION_SUCCESS_BALIK_PADALA), logMap, screen);
                break;
        }
    }

    /**
     * Always logs the generic click event first, then one confirm event for the type. "OUTBOUND",
     * "RETURN" and "INBOUND" each have their own label here, so a listed type produces two events
     * and any other type produces one.
     */
    public static void logProcessPackageAndConfirmClickEvent(String processType) {
        String screen = MainApplication.getAppContext().getClass().getSimpleName();
        logECommerceEvent(MainApplication.getAppContext().getString(R.string.PROCESS_PACKAGES_AND_CONFIRM_CLICK), null, screen);

        switch (processType) {
            case "OUTBOUND":
                logECommerceEvent(MainApplication.getAppContext().getString(R.string.PACKAGE_CONFIRM), null, screen);
                break;
            case "RETURN":
                logECommerceEvent(MainApplication.getAppContext().getString(R.string.PACKAGE_CONFIRM_BALIK_PADALA), null, screen);
                break;
            case "INBOUND":
                logECommerceEvent(MainApplication.getAppContext().getString(R.string.PACKAGE_CONFIRM_SEND_PACKAGE), null, screen);
                break;
        }
    }


    /**
     * The reason is added only when non-empty, while the other values are added as given. The
     * amount goes through CastUtil.toString, so a null amount is sent as the text "null".
     */
    public static void logTransactionStatusEvent(boolean cancelled, String status, String reason, String screen, String sku, boolean isSuccess, Object amount) {
        Map<String, String> logMap = new HashMap<>();
        if (reason != null && !reason.isEmpty()) {
            logMap.put(MainApplication.getAppContext().getString(R.string.mp_reason), reason);
        }
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_cancelled), String.valueOf(cancelled));
        logMap.put(MainApplication.getAppContext().getString(R.string.t_status), status);
        logMap.put(MainApplication.getAppContext().getString(R.string._screen), screen);
        logMap.put(MainApplication.getAppContext().getString(R.string._sku), sku);
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_amount), CastUtil.toString(amount));
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_isSuccess), String.valueOf(isSuccess));
        logEvent(MainApplication.getAppContext().getString(R.string.TRANSACTIONSTATUS), logMap, MainApplication.getAppContext().getClass().getSimpleName());
    }

    /**
     * The elapsed time is turned into text by concatenation, so 1250 becomes "1250"; an error
     * message is recorded as the reason only when non-empty.
     */
    public static void logEservProcessingEvent(long timeElapsed, String screen, String sku, String errorMessage) {
        Map<String, String> logMap = new HashMap<>();
        logMap.put(MainApplication.getAppContext().getString(R.string._screen), screen);
        logMap.put(MainApplication.getAppContext().getString(R.string._processingTime), timeElapsed + "");
        logMap.put(MainApplication.getAppContext().getString(R.string._sku), sku);
        if (errorMessage != null && !errorMessage.isEmpty()) {
            logMap.put(MainApplication.getAppContext().getString(R.string.mp_reason), errorMessage);
        }

        logEvent(MainApplication.getAppContext().getString(R.string.ESERV_PROCESSING), logMap, MainApplication.getAppContext().getClass().getSimpleName());

    }

    /**
     * paidAmount alone decides both the amount field and the label: 120.0 logs _paidAmt with the
     * success event, while 0 or less logs _price with the fail event, whatever errorMsg holds.
     */
    public static void logEservPaymentEvent(String growcoinsCount, double paidAmount, double price, String screen, String sku, String errorMsg) {
        HashMap<String, String> logMap = new HashMap<>();
        logMap.put(MainApplication.getAppContext().getString(R.string._growcoins_count), growcoinsCount);
        if (errorMsg != null && !errorMsg.isEmpty()) {
            logMap.put(MainApplication.getAppContext().getString(R.string.mp_reason), errorMsg);
        }
        if (paidAmount > 0) {
            logMap.put(MainApplication.getAppContext().getString(R.string._paidAmt), StringUtil.getDoubleStr(paidAmount));
        } else {
            logMap.put(MainApplication.getAppContext().getString(R.string._price), StringUtil.getDoubleStr(price));
        }
        logMap.put(MainApplication.getAppContext().getString(R.string._screen), screen);
        logMap.put(MainApplication.getAppContext().getString(R.string._sku), sku);

        if (paidAmount > 0) {
            logEvent(MainApplication.getAppContext().getString(R.string.ESERV_PAYMENT_SUCCESS), logMap, MainApplication.getAppContext().getClass().getSimpleName());
        } else {
            logEvent(MainApplication.getAppContext().getString(R.string.ESERV_PAYMENT_FAIL), logMap, MainApplication.getAppContext().getClass().getSimpleName());
        }
    }

    /**
     * The sku is stored under the mp_ID key.
     */
    public static void logViewEservSkuEvent(String sku) {
        Map<String, String> logMap = new HashMap<>();
        logMap.put(MainApplication.getAppContext().getString(R.string.mp_ID), sku);
        logEvent(MainApplication.getAppContext().getString(R.string.VIEW_ESERV_SKU), logMap, MainApplication.getAppContext().getClass().getSimpleName());
    }

    /**
     * Sends only to Firebase, with spaces in the name replaced. The bundle is passed as given,
     * with no default properties, and neither postData nor postFBData is checked.
     */
    public static void logNotificationEvent(String eventName, Bundle bundle, Context context) {
        eventName = eventName.replaceAll(" ", "_");
        MainApplication.getInstance().getFirebaseAnalytics().logEvent(eventName, bundle);
    }

    /**
     * Variant of logEvent for maps with Object values. Each value is cast to String for the
     * bundle, while the tracker receives the raw object; the default merge and the three sinks
     * work as in logEvent.
     */
    public static void logRNEvent(String label, Map<String, Object> logMap, String screen) {
        if (logMap == null) {
            logMap = new HashMap<>();
        }

        Map<String, String> defaultMap = getDefaultLogMap(screen);

        logMap.putAll(defaultMap);

        Bundle bundle = new Bundle();
        EventProperties eventProperties = new EventProperties();
        for (Map.Entry<String, Object> entry : logMap.entrySet()) {
            String prop = entry.getKey();
            prop = prop.replaceAll(" ", "_");
            bundle.putString(prop, (String) entry.getValue());
            eventProperties.put(prop, entry.getValue());
        }
        label = label.replaceAll(" ", "_");
        if (GeneralUtil.postData()) {
            EventTrackingHelper.tracker.sendEvent(MainApplication.getAppContext(), label, eventProperties);
        }

        postFBEvent(label, bundle);

        MainApplication.getInstance().getFirebaseAnalytics().logEvent(label, bundle);
    }

    /**
     * Logs the service name under the sku key as an e-services event.
     */
    public static void logEServicesEvents(String serviceName) {
        Map<String, String> logMap = new HashMap<>();
        logMap.put(MainApplication.getAppContext().getString(R.string._sku), serviceName);
        AnalyticsUtil.logEvent(MainApplication.getAppContext().getString(R.string.ESERVICES), logMap, MainApplication.getAppContext().getClass().getSimpleName());

    }

    /**
     * Needs start, end, cold-start and dt keys, and logs nothing if any is missing. Start and end
     * are read as text with a 0.0 fallback. Elapsed seconds is (end − start) / 1000 with six
     * decimals in the default locale: start 1000 and end 3500 give 2.5, written "2.500000", and
     * the start itself is written "1.0".
     */
    public static void logTTIEvent(Map<String, Object> dataMap, String screen, String ttiScoreComparison) {
        if(dataMap != null && dataMap.containsKey(MainApplication.getAppContext().getString(R.string._ttiSt))
                && dataMap.containsKey(MainApplication.getAppContext().getString(R.string._ttiEt))
                && dataMap.containsKey(MainApplication.getAppContext().getString(R.string._ttiIsCold))
                && dataMap.containsKey(MainApplication.getAppContext().getString(R.string._ttiDt))){

            double stDouble = CastUtil.getDouble(String.valueOf(dataMap.get(MainApplication.getAppContext().getString(R.string._ttiSt))), 0.0);
            double etDouble = CastUtil.getDouble(String.valueOf(dataMap.get(MainApplication.getAppContext().getString(R.string._ttiEt))), 0.0);

            double calculatedTime = (etDouble - stDouble) / 1000.00;

            Map<String, String> ttiMap = new HashMap<>();
            // The default locale may use a comma as the decimal separator in this value.
            ttiMap.put(MainApplication.getInstance().getString(R.string.mp_calculated_tti), String.format(Locale.getDefault(), "%.6f", calculatedTime));
            ttiMap.put(MainApplication.getInstance().getString(R.string._ttiSt), stDouble / 1000.00 + "");
            ttiMap.put(MainApplication.getAppContext().getString(R.string._ttiIsCold), dataMap.get(MainApplication.getInstance().getString(R.string._ttiIsCold)) + "");
            ttiMap.put(MainApplication.getAppContext().getString(R.string._ttiDt), dataMap.get(MainApplication.getInstance().getString(R.string._ttiDt)) + "");
            ttiMap.put(MainApplication.getAppContext().getString(R.string.mp_DeviceBrand), Build.BRAND);
            ttiMap.put(MainApplication.getAppContext().getString(R.string.mp_TTISCORECOMPARISON), ttiScoreComparison);

            // These optional keys are copied from dataMap as text only when present.
            String[] keys = {
                    MainApplication.getAppContext().getString(R.string.mp_cp), //mp_cp
                    MainApplication.getAppContext().getString(R.string._screen), //Screen name
                    MainApplication.getAppContext().getString(R.string._sku), //Sku
                    MainApplication.getAppContext().getString(R.string.mp_service)
            };

            for(String key : keys){
                if(dataMap.containsKey(key)){
                    ttiMap.put(key, dataMap.get(key) + "");
                }
            }

            AnalyticsUtil.logEvent(MainApplication.getInstance().getString(R.string.TTI), ttiMap, screen);
        }
    }

    /**
     * Only start and dt keys are needed, because the end time is the current time, so the result
     * is the time since the start value in milliseconds. The start is written with six decimals,
     * e.g. 1500 becomes "1.500000".
     */
    public static void logTTINativeEvent(Map<String, Object> dataMap, String screen, String ttiScoreComparison) {
        if(dataMap != null && dataMap.containsKey(MainApplication.getAppContext().getString(R.string._ttiSt))
                && dataMap.containsKey(MainApplication.getAppContext().getString(R.string._ttiDt))){

            long stLong = ((long) dataMap.get(MainApplication.getAppContext().getString(R.string._ttiSt)));
            long etLong = (new Date().getTime());

            double calculatedTime = (etLong - stLong) / 1000.00;

            Map<String, String> ttiMap = new HashMap<>();
            ttiMap.put(MainApplication.getInstance().getString(R.string.mp_calculated_tti), String.format(Locale.getDefault(), "%.6f", calculatedTime));
            ttiMap.put(MainApplication.getInstance().getString(R.string._ttiSt), String.format(Locale.getDefault(), "%.6f", stLong / 1000.00));
            ttiMap.put(MainApplication.getAppContext().getString(R.string._ttiDt), dataMap.get(MainApplication.getInstance().getString(R.string._ttiDt)) + "");
            ttiMap.put(MainApplication.getAppContext().getString(R.string.mp_DeviceBrand), Build.BRAND);
            ttiMap.put(MainApplication.getAppContext().getString(R.string.mp_TTISCORECOMPARISON), ttiScoreComparison);

            // Free RAM is copied across only when dataMap supplies it.
            if(dataMap.containsKey(MainApplication.getAppContext().getString(R.string.mp_freeramMb))){
                ttiMap.put(MainApplication.getAppContext().getString(R.string.mp_FreeRamAvailable), String.valueOf(dataMap.get(MainApplication.getAppContext().getString(R.string.mp_freeramMb))));
            }

            AnalyticsUtil.logEvent(MainApplication.getInstance().getString(R.string.TTI), ttiMap, screen);
        }

    }
}
