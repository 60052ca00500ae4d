/*
 * Fetches the wallet for the account id held in app preferences over Retrofit and reports the
 * outcome through a WalletLoadCallback. loadWallet stores the callback in a field and then
 * enqueues fetchWallet. When the reply arrives, the Retrofit callbacks read that field, not the
 * argument of the call that sent the request. A complete reply saves the balance to preferences
 * before onSuccess is called. An error body goes to unauthorized handling, onError or a toast, and
 * a transport failure becomes onError with a string resource, or a toast when no callback is set.
 */
package com.zalderex.mappers.wallets;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.custom.ToastUtil;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.OnOTPLoginListener;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;

import api.WalletApi;
import app.response.ResponseFetcher;
import app.response.UpdateInfo;
import wallet.WalletResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletAccountLoader {

    public interface WalletLoadCallback{
        void onSuccess(WalletResponse model);
        void onError(String error);
    }

    private WalletLoadCallback callback;
    private WalletApi walletApi;

    /**
     * Once an OTP login succeeds, this runs loadWallet again with the callback last stored in the
     * field; onUnAuthorized does nothing.
     */
    private final OnOTPLoginListener otpListener = new OnOTPLoginListener() {
        @Override
        public void onLoginSuccess() {
            loadWallet(callback);
        }

        @Override
        public void onUnAuthorized() {

        }
    };

    public void loadWallet(WalletLoadCallback loadCallback){


        // The callback is stored before the connectivity and account checks. So even a call that
        // returns without sending a request replaces the callback that an earlier, still pending
        // request will report to.
        this.callback = loadCallback;

        // With no connection or an empty stored account id, the method returns without a request,
        // and neither a callback method nor a toast fires.
        if(MainApplication.isInternetConnected() && !MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().accountIdKey, "").isEmpty()) {

            walletApi = MainApplication.getInstance().getAdminApi();

            walletApi.fetchWallet(MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().accountIdKey, "")).enqueue(new Callback<WalletResponse>() {
                @Override
                public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {

                    // Each test guards the next dereference: a body whose success is true but
                    // whose data or wallet is null falls to the error branch.
                    if (response.isSuccessful() && response.body() != null && response.body().getSuccess() != null && response.body().getSuccess() && response.body().getData() != null && response.body().getData().getWallet() != null ){

                        MainApplication.getAppPreferences().saveWalletBalance(response.body().getData().getWallet().getBalance());

                        if(callback != null) {

                            callback.onSuccess(response.body());

                        }
                    }else{

                        // When the error wrapper holds no UpdateInfo, nothing further happens: no
                        // callback and no toast.
                        UpdateInfo updateInfo = ResponseFetcher.fetchErrorWrapper(response).getError();

                        if(updateInfo !=null) {

                            if (new GeneralUtil().isFmcgUnauthorized(updateInfo.getCode())) {

                                MainApplication.getInstance().getNavigator().handleUnAuthorized();

                            } else {

                                if (callback != null && updateInfo.getMessage() != null) {

                                    callback.onError(updateInfo.getMessage());

                                } else {

                                    ToastUtil.showToast(MainApplication.getAppContext().getString(R.string.error_something_went_wrong));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<WalletResponse> call, Throwable t) {

                    t.fillInStackTrace();

                    // SocketException and UnknownHostException are both subclasses of IOException,
                    // so this test is true for any IOException.
                    if (t instanceof SocketException || t instanceof UnknownHostException || t instanceof IOException) {

                        if (callback != null) {

                            callback.onError(MainApplication.getAppContext().getString(R.string.error_server_not_connected));

                        } else {

                            ToastUtil.showToast(MainApplication.getAppContext().getString(R.string.error_something_went_wrong));
                        }

                    }else {

                        if (callback != null) {

                            callback.onError(MainApplication.getAppContext().getString(R.string.str_network_error));

                        } else {

                            ToastUtil.showToast(MainApplication.getAppContext().getString(R.string.error_something_went_wrong));
                        }
                    }
                }
            });
        }
    }
}
