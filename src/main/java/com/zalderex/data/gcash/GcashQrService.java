package com.zalderex.data.gcash;

import com.zalderex.MainApplication;
import com.zalderex.models.gcash.QrCodeResponse;
import com.zalderex.services.AccountApi;
import com.zalderex.utils.ApiRequestListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The account's GCash QR code of a type. fetch answers at once from the copy kept on the device
 * (null when the server was never asked) and refreshes that copy from the server in the background;
 * when the server's answer changes that copy, the listener hears of it.
 */
public class GcashQrService {

    private static final String KEY_PREFIX = "gcash_qr_code_";

    public QrCodeResponse fetch(final int type, final ApiRequestListener listener) {
        final String cached = MainApplication.getAppPreferences().getString(KEY_PREFIX + type, null);
        AccountApi.get().getQrCode(type).enqueue(new Callback<AccountApi.Result<QrCodeResponse>>() {
            @Override
            public void onResponse(Call<AccountApi.Result<QrCodeResponse>> call, Response<AccountApi.Result<QrCodeResponse>> response) {
                AccountApi.Result<QrCodeResponse> body = response.body();
                if (response.isSuccessful() && body != null && body.isSuccess()) {
                    String qrCode = body.getData() != null && body.getData().getQrCode() != null ? body.getData().getQrCode() : "";
                    save(type, qrCode);
                    if (!qrCode.equals(cached)) listener.onTaskCompleted(response);
                }
            }

            @Override
            public void onFailure(Call<AccountApi.Result<QrCodeResponse>> call, Throwable t) {
            }
        });
        return cached == null ? null : new QrCodeResponse(cached);
    }

    public static void save(int type, String qrCode) {
        MainApplication.getAppPreferences().setString(KEY_PREFIX + type, qrCode);
    }
}
