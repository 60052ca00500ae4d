/*
 * Requests a page of shipping quotes for a type, search text and merchant, keyed by the user key
 * stored in app preferences. submitQuote takes its arguments on each call rather than in a
 * constructor, and stores them in fields so the token-refresh callback can replay the last
 * request. A 2xx response is judged by its body alone and never triggers a refresh. Only non-2xx
 * codes that GeneralUtil.isUnauthorized accepts do, at most once per instance, because
 * retryAllowed is never reset.
 */
package com.zalderex.mappers.ecom;

import api.AuthApi;
import app.orders.ApiResponse;
import com.zalderex.MainApplication;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.OnOTPLoginListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShippingQuoteTask {
    /**
     * These fields stay null until the first submitQuote call gets past the connectivity check.
     */
    private AuthApi apiService;
    private ApiRequestListener listener;
    private String search;
    private String merchant;
    private String type;
    private Integer page;
    // Only one token refresh is attempted per task.
    private boolean retryAllowed = true;

    private final OnOTPLoginListener otpListener = new OnOTPLoginListener() {
        @Override
        public void onLoginSuccess() {
            // Replays with the arguments stored by the last submitQuote call.
            submitQuote(listener, type, page, search, merchant);
        }

        @Override
        public void onUnAuthorized() {

        }
    };

    public void submitQuote(ApiRequestListener listener, String type, Integer page, String search, String merchant){
        // When offline, nothing is stored, so the fields keep the previous call's values; no
        // progress dialog is dismissed here.
        if (!MainApplication.isInternetConnected()){
            MainApplication.showErrorToast();
            return;
        }

        // Storing the arguments before sending is what lets otpListener replay this exact request.
        this.search = search;
        this.page = page;
        this.type = type;
        this.listener = listener;
        this.merchant = merchant;

        apiService = MainApplication.getInstance().getAuthApi();
        Call<ApiResponse> call = apiService.getShippingQuote(
                MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().userKey,  ""),
                type,
                page,
                search,
                merchant
        );
        call.enqueue (new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                t.fillInStackTrace ();
                // The stored field is used, so if submitQuote was called again in the meantime,
                // the result goes to the newer listener.
                ShippingQuoteTask.this.listener.onTaskFailed (null);
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // A 2xx body with success false or no data fails directly, without a refresh.
                if (response.isSuccessful()) {
                    ApiResponse apiResponse = response.body();
                    if (apiResponse != null && apiResponse.getSuccess() && apiResponse.getData() != null) {
                        ShippingQuoteTask.this.listener.onTaskCompleted (response);
                    } else {
                        ShippingQuoteTask.this.listener.onTaskFailed(response);
                    }
                } else {
                    GeneralUtil generalUtil = new GeneralUtil();
                    if (generalUtil.isUnauthorized(response.code()) && retryAllowed) {
                        retryAllowed = false;
                        generalUtil.getToken(otpListener);
                    } else {
                        ShippingQuoteTask.this.listener.onTaskFailed(response);
                    }
                }
            }
        });
    }

}
