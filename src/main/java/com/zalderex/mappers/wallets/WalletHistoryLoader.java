/*
 * Requests the wallet history for the stored vendor id and reports it through a
 * WalletHistoryCallback, dismissing the progress dialog on every path. loadHistory checks
 * connectivity, stores the callback field and enqueues the shared responseHandler, which reads
 * that field when the reply arrives. A 2xx reply reaches onSuccess only with a non-empty
 * transaction list. Other HTTP statuses pass through handleErrorResponse before onError, while a
 * transport failure shows only a toast.
 */
package com.zalderex.mappers.wallets;

import android.content.Context;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.custom.ToastUtil;
import com.zalderex.utils.CastUtil;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.OnOTPLoginListener;

import java.net.HttpURLConnection;

import api.WalletApi;
import app.response.ResponseFetcher;
import app.response.UpdateInfo;
import wallethistory.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletHistoryLoader {

    public interface WalletHistoryCallback{
        void onSuccess(ApiResponse model);
        void onError(ApiResponse model);
    }

    private WalletHistoryCallback callback;
    private WalletApi walletApi;
    private Context context;

    private final OnOTPLoginListener otpListener = new OnOTPLoginListener() {
        @Override
        public void onLoginSuccess() {
            loadHistory(callback);
        }

        @Override
        public void onUnAuthorized() {

        }
    };

    public void loadHistory(final WalletHistoryCallback callback){

        // This returns before this.callback is assigned, so with no connection the given callback
        // is never called.
        if(!MainApplication.isInternetConnected()) {

            MainApplication.dismissProgressDialog();

            MainApplication.showErrorToast();

            return;
        }

        this.callback = callback;

        walletApi = MainApplication.getInstance().getAdminApi();

        // The stored vendor id string is converted with CastUtil.getInteger; 0 is given both as
        // the preference default and as the fallback value.
        int vendorId = CastUtil.getInteger(MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().vendorIdKey, "0"), 0);

        Call<ApiResponse> call = walletApi.fetchWalletHistory(vendorId, "1", "");

        call.enqueue(responseHandler);

    }

    /**
     * The handler is built once per loader at construction. The callback it calls is the loader's
     * field, not a parameter, so the latest loadHistory call decides which callback receives a
     * reply.
     */
    private final Callback<ApiResponse> responseHandler = new Callback<ApiResponse>() {

        @Override
        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

            MainApplication.dismissProgressDialog();

            if (response.isSuccessful()) {

                ApiResponse model = response.body();

                // A successful response with a missing or empty transaction list calls onError
                // with the model, then returns.
                if (model != null && model.getSuccess() != null && model.getSuccess() && model.getData() != null
                        && model.getData().getTransactions() != null && !model.getData().getTransactions().isEmpty()) {
                    callback.onSuccess(model);
                } else {
                    callback.onError(model);
                }

                return;
            }
            handleErrorResponse(response);
            // For a non-2xx reply Retrofit's body() is null, so onError receives null here, after
            // the toast or the unauthorized handling.
            callback.onError(response.body());
        }

        @Override
        public void onFailure(Call<ApiResponse> call, Throwable t) {

            MainApplication.dismissProgressDialog();

            // A transport failure is not passed to the callback; only the throwable's message,
            // which can be null, goes to the toast helper.
            showError(t.getMessage());
        }
    };

    private void handleErrorResponse(Response<ApiResponse> response) {

        // The HTTP status code is tested here, before any error body is read.
        if (new GeneralUtil().isFmcgUnauthorized(response.code())) {

            MainApplication.getInstance().getNavigator().handleUnAuthorized();
            return;
        }

        if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            // Parse error-body
            UpdateInfo ei = ResponseFetcher.fetchErrorWrapper(response).getError();
            if (ei != null && ei.getMessage() != null) {
                showError(ei.getMessage());
                return;
            }
            // show fallback error
            showError(MainApplication.getAppContext().getString(R.string.error_server_not_connected));
            return;
        }

        // show fallback error
        showError(MainApplication.getAppContext().getString(R.string.error_server_not_connected));
    }

    private void showError(String message) {

        ToastUtil.showToastIfNotNull(message);
    }
}
