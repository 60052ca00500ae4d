/*
 * Sends one getMerchantDetail request for a fixed page, search text and status, keyed by the user
 * key stored in app preferences, and reports the outcome to an ApiRequestListener. execute checks
 * connectivity, enqueues the call, and the callback either completes, fails, or starts a token
 * refresh. A code that GeneralUtil.isUnauthorized accepts starts one token fetch through
 * otpListener, and its success re-runs execute with the same arguments. The retryAllowed flag is
 * shared across those runs, so the replay can end only in completion or failure.
 */
package com.zalderex.mappers.ecom;

import com.zalderex.MainApplication;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.OnOTPLoginListener;
import model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one page of transactions, filtered by search text and status.
 */
public class MerchantDetailTask {

    private final int page;
    private final String search;
    private final String status;
    private final ApiRequestListener listener;
    // Only one token refresh is attempted per task.
    private boolean retryAllowed = true;

    /**
     * Both outcomes of the token fetch land here. Success replays the request, and refusal ends
     * the task with a null failure, so the caller still gets an answer.
     */
    private final OnOTPLoginListener otpListener = new OnOTPLoginListener() {
        @Override
        public void onLoginSuccess() {
            execute();
        }

        @Override
        public void onUnAuthorized() {
            listener.onTaskFailed(null);
        }
    };

    public MerchantDetailTask(int page, String search, String status, ApiRequestListener listener) {
        this.page = page;
        this.search = search;
        this.status = status;
        this.listener = listener;
    }

    public void execute() {
        // When offline, the request is not sent and the listener is not called. Only the app-wide
        // progress dialog and error toast react.
        if (!MainApplication.isInternetConnected()) {
            MainApplication.dismissProgressDialog();
            MainApplication.showErrorToast();
            return;
        }

        MainApplication.getInstance().getAuthApi()
                .getMerchantDetail(
                        MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().userKey, ""),
                        page,
                        search,
                        status
                )
                .enqueue(new Callback<ApiResponse>() {

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        listener.onTaskFailed(null);
                    }

                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        ApiResponse body = response.body();

                        // Success needs all four checks: a 2xx code, a parsed body, the body's own
                        // success flag and non-null data. A 2xx reply with success false therefore
                        // falls to the failure branch.
                        if (response.isSuccessful() && body != null && body.isSuccess() && body.getData() != null) {
                            listener.onTaskCompleted(response);
                        } else {
                            GeneralUtil generalUtil = new GeneralUtil();

                            // Example: the first run gets an unauthorized code while retryAllowed
                            // is true, so the flag drops to false and a token is fetched. If the
                            // replay is refused again, this check fails and the raw response goes
                            // to the listener.
                            if (generalUtil.isUnauthorized(response.code()) && retryAllowed) {
                                retryAllowed = false;
                                generalUtil.getToken(otpListener);
                            } else {
                                listener.onTaskFailed(response);
                            }
                        }
                    }
                });
    }
}
