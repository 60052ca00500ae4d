package com.zalderex.services.signup;

import com.zalderex.models.signup.form.responses.FormResponse;
import com.zalderex.services.AccountApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the sign-up form configuration with its cities and localities.
 */
public class LocalitiesService {

    public interface LocalitiesCallback {
        void onSuccess(FormResponse response);

        void onFailure(String error);
    }

    public void fetch(final LocalitiesCallback callback) {
        AccountApi.get().getFormConfig().enqueue(new Callback<FormResponse>() {
            @Override
            public void onResponse(Call<FormResponse> call, Response<FormResponse> response) {
                FormResponse body = response.body();
                if (response.isSuccessful() && body != null && body.getData() != null && body.getData().getConfig() != null) {
                    callback.onSuccess(body);
                } else if (response.isSuccessful()) {
                    callback.onFailure(body != null ? body.getMessage() : response.message());
                } else {
                    callback.onFailure(AccountApi.errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<FormResponse> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }
}
