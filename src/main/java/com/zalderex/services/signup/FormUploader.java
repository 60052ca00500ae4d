package com.zalderex.services.signup;

import com.zalderex.models.signup.form.SubmitResult;
import com.zalderex.services.AccountApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.form.FormField;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the sign-up answers. A full upload makes the server text an OTP to the phone answer; a
 * partial one only saves them for later. submit with no fields sends the last uploaded form again
 * (resend asks for a new OTP).
 */
public class FormUploader {

    private static List<FormField> lastFields;
    private static Map<String, String> lastExtras;

    public interface UploadCallback {
        void onSuccess(SubmitResult result);

        void onFailure(String error);
    }

    public void upload(List<FormField> fields, boolean partial, Map<String, String> extras, UploadCallback callback) {
        lastFields = fields;
        lastExtras = extras;
        send(fields, extras, partial, false, callback);
    }

    public void submit(List<FormField> fields, Map<String, String> extras, boolean resend, UploadCallback callback) {
        send(fields != null ? fields : lastFields, extras != null ? extras : lastExtras, false, resend, callback);
    }

    private void send(List<FormField> fields, Map<String, String> extras, boolean partial, boolean resend, final UploadCallback callback) {
        Map<String, String> answers = new HashMap<>();
        if (fields != null) {
            for (FormField field : fields) {
                if (field != null && field.getKey() != null) answers.put(field.getKey(), field.getValue());
            }
        }
        Map<String, Object> body = new HashMap<>();
        if (extras != null) body.putAll(extras);
        body.put("answers", answers);
        body.put("partial", partial);
        body.put("resend_otp", resend);

        AccountApi.get().submitForm(body).enqueue(new Callback<SubmitResult>() {
            @Override
            public void onResponse(Call<SubmitResult> call, Response<SubmitResult> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    callback.onSuccess(response.body());
                } else if (response.isSuccessful()) {
                    callback.onFailure(response.body() != null ? response.body().getMessage() : response.message());
                } else {
                    callback.onFailure(AccountApi.errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<SubmitResult> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }
}
