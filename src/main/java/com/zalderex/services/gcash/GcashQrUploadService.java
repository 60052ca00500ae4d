package com.zalderex.services.gcash;

import com.zalderex.data.gcash.GcashQrService;
import com.zalderex.models.gcash.QrCodeRequest;
import com.zalderex.models.gcash.QrCodeResponse;
import com.zalderex.services.AccountApi;
import com.zalderex.utils.ApiRequestListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a scanned GCash QR code; once accepted it is also kept as the device's copy.
 */
public class GcashQrUploadService {

    public void upload(final QrCodeRequest request, final ApiRequestListener listener) {
        AccountApi.get().uploadQrCode(request).enqueue(new Callback<AccountApi.Result<QrCodeResponse>>() {
            @Override
            public void onResponse(Call<AccountApi.Result<QrCodeResponse>> call, Response<AccountApi.Result<QrCodeResponse>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    GcashQrService.save(request.getType(), request.getQrCode());
                    listener.onTaskCompleted(response);
                } else {
                    listener.onTaskFailed(response);
                }
            }

            @Override
            public void onFailure(Call<AccountApi.Result<QrCodeResponse>> call, Throwable t) {
                listener.onTaskFailed(null);
            }
        });
    }
}
