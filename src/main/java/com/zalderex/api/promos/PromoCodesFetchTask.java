package com.zalderex.api.promos;

import com.zalderex.data.rewards.models.Coupon;
import com.zalderex.services.AccountApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the customer's coupons. onError gets the server's message, or null when there is none.
 */
public class PromoCodesFetchTask {

    private final PromoFetchCallback callback;

    public interface PromoFetchCallback {
        void onSuccess(List<Coupon> items);

        void onError(String error);
    }

    public PromoCodesFetchTask(PromoFetchCallback callback) {
        this.callback = callback;
    }

    public void fetch() {
        AccountApi.get().getPromos().enqueue(new Callback<AccountApi.Result<List<Coupon>>>() {
            @Override
            public void onResponse(Call<AccountApi.Result<List<Coupon>>> call, Response<AccountApi.Result<List<Coupon>>> response) {
                AccountApi.Result<List<Coupon>> body = response.body();
                if (response.isSuccessful() && body != null && body.isSuccess()) {
                    callback.onSuccess(body.getData() != null ? body.getData() : new ArrayList<Coupon>());
                } else if (response.isSuccessful()) {
                    callback.onError(body != null ? body.getMessage() : null);
                } else {
                    callback.onError(AccountApi.toError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<AccountApi.Result<List<Coupon>>> call, Throwable t) {
                callback.onError(null);
            }
        });
    }
}
