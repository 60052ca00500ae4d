package com.zalderex.tasks.kyc;

import com.zalderex.MainApplication;
import com.zalderex.models.kyc.KycResult;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;

/**
 * Fetches the store's KYC status from the account backend. A 2xx reply completes the task; any
 * other reply or a transport failure fails it, with the body when there is one.
 */
public class KycFetchTask {

    public interface Callback {
        void onTaskCompleted(KycResult response);

        void onTaskFailed(KycResult response);
    }

    interface KycApi {
        @GET("kyc")
        Call<KycResult> getKyc();
    }

    public void execute(final Callback callback) {
        MainApplication.getRetrofit().create(KycApi.class).getKyc().enqueue(new retrofit2.Callback<KycResult>() {
            @Override
            public void onResponse(Call<KycResult> call, Response<KycResult> response) {
                if (response.isSuccessful()) {
                    callback.onTaskCompleted(response.body());
                } else {
                    callback.onTaskFailed(response.body());
                }
            }

            @Override
            public void onFailure(Call<KycResult> call, Throwable t) {
                callback.onTaskFailed(null);
            }
        });
    }
}
