package com.zalderex.mappers.ecom;

import com.zalderex.MainApplication;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.OnOTPLoginListener;

import java.io.File;

import app.payment.model.OrderPaymentGroup;
import app.payment.model.PaymentResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads the signature file at filePath with requestInfo and reports through listener. After a
 * 401, the token is refreshed and the whole upload is retried once.
 */
public class SignatureUploader {
    private String signatureName;
    private String filePath;
    private ApiRequestListener listener;
    private OrderPaymentGroup requestInfo;
    private boolean retryAllowed = true;

    public SignatureUploader(String source, OrderPaymentGroup gateway, ApiRequestListener callback) {
        filePath = source; // Path of the signature file
        requestInfo = gateway; // Request data sent with the file
        listener = callback; // Listener for handling API response
    }

    /**
     * Any exception while building the part gives null, which uploadSignature reports as
     * onTaskFailed(null). The form field is always "file_data" and the file name is always
     * "signature.jpg", whatever the path is called.
     */
    private MultipartBody.Part createFilePart(String path) {
        // Converts file into MultipartBody.Part for multipart network requests
        try {
            File fileObject = new File(path);

            // Creating RequestBody with multipart/form-data content type
            RequestBody bodyObject = RequestBody.create(MediaType.parse("multipart/form-data"), fileObject);

            // Creates MultipartBody.Part with file name "signature.jpg"
            return MultipartBody.Part.createFormData("file_data", "signature.jpg", bodyObject);

        } catch (Exception exception) {
            return null; // Returns null if error occurs
        }
    }

    /**
     * Token refresh callback. A successful login reruns uploadSignature from the start, including
     * the connectivity check and rebuilding the file part.
     */
    private final OnOTPLoginListener otpListener = new OnOTPLoginListener() {
        @Override
        public void onLoginSuccess() {
            // Token refreshed - retry the upload
            uploadSignature();
        }

        @Override
        public void onUnAuthorized() {
        }
    };

    /**
     * With no connection this returns before any listener call. Only the dialog and the toast tell
     * the user.
     */
    public void uploadSignature() {
        // Check internet connection
        if (!MainApplication.isInternetConnected()) {
            MainApplication.dismissProgressDialog(); // Stop loading dialog
            MainApplication.showErrorToast(); // Show error message
            return; // Exit if no internet
        }

        // Create Multipart File
        MultipartBody.Part signatureFile = createFilePart(filePath);

        if (signatureFile != null) { // File successfully prepared
            MainApplication.getInstance().getAuthApi()
                    .uploadSignature(requestInfo, signatureFile) // Upload signature
                    .enqueue(new Callback<PaymentResponse>() {

                        @Override
                        public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                            if (response.isSuccessful()) { // When response code 200-299
                                // Success needs a body with success true, code 0 and non-null
                                // data. All four must hold before onTaskCompleted is called.
                                if (response.body() != null && response.body().isSuccess() && response.body().getCode() == 0 &&
                                        response.body().getData() != null) {

                                    // If API success and data available:
                                    listener.onTaskCompleted(response); // Notify success

                                } else {
                                    listener.onTaskFailed(response);
                                }
                            } else { // Error response
                                GeneralUtil util = new GeneralUtil();

                                int errorCode = response.code(); // Get status code
                                // retryAllowed is never set back to true. Each instance gets at
                                // most one token refresh, so a second unauthorized response, even
                                // after a successful retry, goes to onTaskFailed.
                                if (util.isUnauthorized(errorCode) && retryAllowed) {
                                    // If unauthorized and retry still allowed:
                                    retryAllowed = false; // Block further retries
                                    util.getToken(otpListener); // Refresh token and retry
                                } else {
                                    listener.onTaskFailed(response); // Otherwise notify failure
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PaymentResponse> call, Throwable throwable) {
                            // A null response marks a transport failure, as opposed to an HTTP
                            // error response.
                            listener.onTaskFailed(null); // Notify failure with null response
                        }
                    });
        } else {
            // If file could not be prepared:
            listener.onTaskFailed(null); // Notify failure
        }
    }

}
