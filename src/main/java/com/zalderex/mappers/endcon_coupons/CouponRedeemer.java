/*
 * Sends one coupon request to the gateway in two ways: redeemCoupon validates it and reports the
 * rebate or an error message through the Callback2 given to setCallback, while loadTransactions
 * creates a transaction with a client-request-id header and hands the raw response to the
 * ApiRequestListener. Both flows retry once after an unauthorized status by fetching a new token
 * and rerunning themselves from the login listener. They share retryAllowed, so a single token
 * refresh is allowed per instance across both flows. setCallback must be called before
 * redeemCoupon's response arrives, since every response and network failure of that flow goes
 * through callback.
 */
package com.zalderex.mappers.endcon_coupons;

import com.zalderex.MainApplication;
import com.zalderex.response.coupons.error.CouponErrorResponse;
import com.zalderex.response.coupons.transaction.CouponRebate;
import com.zalderex.response.coupons.transaction.CouponTransactionResponse;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.OnOTPLoginListener;

import java.util.HashMap;

import app.response.ResponseFetcher;

import coupon.CouponRequest;
import api.GatewayApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponRedeemer {
    private final CouponRequest request;
    private ApiRequestListener listener;
    private Callback2 callback;
    private final boolean retryDisabled = false;
    /**
     * Shared by both flows: an unauthorized reply in redeemCoupon uses up the retry that
     * loadTransactions would otherwise get, and the reverse.
     */
    private boolean retryAllowed = true;
    /**
     * Sent as the client-request-id header by loadTransactions and replaced with a generated id
     * before its retry.
     */
    private String clientRequestId;

    public CouponRedeemer(ApiRequestListener requestListener, CouponRequest requestModel, String clientRequestId) {
        this.listener = requestListener;
        this.request = requestModel;
        this.clientRequestId = clientRequestId;
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * With no connection, the dialog is dismissed and a toast shown, and callback is not called.
     */
    public void redeemCoupon() {
        if (!MainApplication.isInternetConnected()) {
            MainApplication.dismissProgressDialog();
            MainApplication.showErrorToast();
            return;
        }

        MainApplication.getInstance().getGatewayApi()
                .validateCoupon(request)
                .enqueue(new Callback<CouponTransactionResponse>() {
                    @Override
                    public void onResponse(Call<CouponTransactionResponse> call, Response<CouponTransactionResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A success flag that is present, true or false, moves on to the
                                // rebate check; the outcome then depends on the rebate amount
                                // being present.
                                if (response.body().isSuccess() != null) {
                                    if (response.body().getData() != null && response.body().getData().getRebate() != null && response.body().getData().getRebate().getAmount() != null) {
                                        callback.onSuccess(response.body().getData().getRebate());
                                    } else {
                                        callback.onFailure(response.body().getMessage());
                                    }
                                } else {
                                    callback.onFailure(response.body().getMessage());
                                }
                            } else {
                                // A success status with no body still reports the message parsed
                                // from the error body.
                                CouponErrorResponse errorModel = ResponseFetcher.fetchCouponError(response);
                                callback.onFailure(errorModel.getMessage());
                            }
                        } else {
                            // The error body is parsed before the unauthorized check but used only
                            // when no retry is started.
                            CouponErrorResponse errorModel = ResponseFetcher.fetchCouponError(response);
                            GeneralUtil util = new GeneralUtil(); // Instantiate utility for handling unauthorized case

                            int errorCode = response.code(); // Get HTTP status code

                            if (util.isUnauthorized(errorCode) && retryAllowed) {
                                // If status is unauthorized and retry is allowed, get token again
                                retryAllowed = false; // Block further retries
                                util.getToken(retryListener); // Get new token and retry
                            } else {
                                // The server message is passed on only when the error model
                                // carries a code; otherwise onFailure gets null.
                                if (errorModel != null && errorModel.getCode() != null) {
                                    callback.onFailure(errorModel.getMessage());
                                } else {
                                    callback.onFailure(null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CouponTransactionResponse> call, Throwable t) {
                        callback.onFailure(null); // Notify callback of failure
                    }
                });
    }

    /**
     * Reruns redeemCoupon after a token refresh; retryAllowed is already false then, so a second
     * unauthorized reply goes to callback.onFailure.
     */
    private final OnOTPLoginListener retryListener = new OnOTPLoginListener() {
        @Override
        public void onLoginSuccess() {
            redeemCoupon();
        }

        @Override
        public void onUnAuthorized() {
        }
    };

    /**
     * onSuccess receives a rebate whose amount is non-null; onFailure's message can be null, as
     * after a network failure or an error body without a code.
     */
    public interface Callback2 {
        void onSuccess(CouponRebate result);

        void onFailure(String message);
    }

    /**
     * Unlike redeemCoupon, the no-connection path here only shows a toast; the progress dialog is
     * opened below and dismissed on each outcome.
     */
    public void loadTransactions() {
        if (!MainApplication.isInternetConnected()) {
            MainApplication.showErrorToast();
            return;
        }

        MainApplication.showProgressDialog("Loading", false);
        GatewayApi gatewayApi = MainApplication.getInstance().getGatewayApi();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("client-request-id", clientRequestId);

        gatewayApi.createTransaction(request, headers).enqueue(new Callback<CouponTransactionResponse>() {
            @Override
            public void onResponse(Call<CouponTransactionResponse> call, Response<CouponTransactionResponse> response) {
                if (response.isSuccessful()) {
                    MainApplication.dismissProgressDialog();
                    // Any non-null body counts as completed, without checking a success flag, so
                    // the listener has to inspect the body itself.
                    if (response.body() != null) {
                        listener.onTaskCompleted(response);
                    } else {
                        listener.onTaskFailed(response); // Notify listener of failure
                    }
                } else {
                    // The dialog is dismissed before a token refresh; the retry reopens it when
                    // loadTransactions runs again.
                    MainApplication.dismissProgressDialog();

                    GeneralUtil util = new GeneralUtil(); // Instantiate utility for handling unauthorized case

                    int errorCode = response.code(); // Get HTTP status code

                    if (util.isUnauthorized(errorCode) && retryAllowed) {
                        // If status is unauthorized and retry is allowed, get token again
                        retryAllowed = false; // Block further retries
                        util.getToken(refreshListener); // Get new token and retry
                    } else {
                        listener.onTaskFailed(response); // Notify listener of failure
                    }
                }
            }

            @Override
            public void onFailure(Call<CouponTransactionResponse> call, Throwable t) {
                MainApplication.dismissProgressDialog();
                listener.onTaskFailed(null); // Notify listener of failure
            }
        });
    }

    private final OnOTPLoginListener refreshListener = new OnOTPLoginListener() {
        @Override
        public void onLoginSuccess() {
            // A new id is generated first, so the retried transaction carries a different
            // client-request-id from the rejected one.
            clientRequestId = MainApplication.getInstance().generateGuestId();
            loadTransactions(); // Retry after successful login
        }

        @Override
        public void onUnAuthorized() {
        }
    };
}
