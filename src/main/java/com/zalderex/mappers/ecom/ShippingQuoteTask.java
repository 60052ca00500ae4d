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

/**
 * Has no constructor arguments. Each submitQuote call stores its arguments in fields so the
 * token-refresh path can replay them.
 */
public class ShippingQuoteTask {
    private AuthApi apiService;
    private ApiRequestListener listener;
    private String city;
    private String region;
    private String postalCode;
    private Integer quoteId;
    // Only one token refresh is attempted per task.
    private boolean retryAllowed = true;

    private final OnOTPLoginListener otpListener = new OnOTPLoginListener() {
        @Override
        public void onLoginSuccess() {
            // Replays using the fields in the positions they were stored from: postalCode holds
            // the second argument, quoteId the third, city the fourth and region the fifth.
            submitQuote(listener, postalCode, quoteId, city, region);
        }

        @Override
        public void onUnAuthorized() {

        }
    };

    public void submitQuote(ApiRequestListener listener, String quoteId, Integer postName, String phone, String category){
        // The offline check runs before any field is stored, so a later replay still uses the
        // previous call's values.
        if (!MainApplication.isInternetConnected()){
            MainApplication.showErrorToast();
            return;
        }

        this.city = phone;
        this.quoteId = postName;
        this.postalCode = quoteId;
        this.listener = listener;
        this.region = category;

        apiService = MainApplication.getInstance().getAuthApi();
        // The first argument is the user key read from app preferences on every call.
        Call<ApiResponse> call = apiService.getShippingQuote(
                MainApplication.getAppPreferences().getString2(MainApplication.getAppPreferences().userKey,  ""),
                quoteId,
                postName,
                phone,
                category
        );
        call.enqueue (new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                t.fillInStackTrace ();
                // Reads the field rather than the parameter. If submitQuote runs again before this
                // response arrives, the newer listener is notified.
                ShippingQuoteTask.this.listener.onTaskFailed (null);
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    ApiResponse apiResponse = response.body();
                    if (apiResponse != null && apiResponse.getSuccess() && apiResponse.getData() != null) {
                        ShippingQuoteTask.this.listener.onTaskCompleted (response);
                    } else {
                        ShippingQuoteTask.this.listener.onTaskFailed(response);
                    }
                } else {
                    GeneralUtil generalUtil = new GeneralUtil();
                    // retryAllowed is never reset, so a later submitQuote on the same instance
                    // gets no further refresh.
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
