package com.zalderex.models.gcash;

import com.google.gson.annotations.SerializedName;

/**
 * The account's registered QR code; null or empty when none is registered.
 */
public class QrCodeResponse {
    @SerializedName("qr_code")
    private String qrCode;

    public QrCodeResponse(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getQrCode() {
        return qrCode;
    }
}
