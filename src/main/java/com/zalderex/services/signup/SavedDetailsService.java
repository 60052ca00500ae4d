package com.zalderex.services.signup;

import com.zalderex.models.signup.saved.SavedDetails;
import com.zalderex.services.AccountApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the answers saved for later under a phone number.
 */
public class SavedDetailsService {

    public interface SavedDetailsCallback {
        void onSuccess(SavedDetails savedDetails);

        void onFailure(String error);
    }

    public void fetch(String phoneNumber, final SavedDetailsCallback callback) {
        AccountApi.get().getSavedDetails(phoneNumber).enqueue(new Callback<AccountApi.Result<SavedDetails>>() {
            @Override
            public void onResponse(Call<AccountApi.Result<SavedDetails>> call, Response<AccountApi.Result<SavedDetails>> response) {
                AccountApi.Result<SavedDetails> body = response.body();
                if (response.isSuccessful() && body != null && body.isSuccess() && body.getData() != null) {
                    callback.onSuccess(body.getData());
                } else if (response.isSuccessful()) {
                    callback.onFailure(body != null ? body.getMessage() : response.message());
                } else {
                    callback.onFailure(AccountApi.errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<AccountApi.Result<SavedDetails>> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }
}
