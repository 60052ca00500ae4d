package com.zalderex.models.gcash;

import com.google.gson.annotations.SerializedName;

/**
 * Registers a scanned GCash QR code for an account: {account_id, type, qr_code}.
 */
public class QrCodeRequest {
    @SerializedName("account_id")
    private String accountId;
    @SerializedName("type")
    private int type;
    @SerializedName("qr_code")
    private String qrCode;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public int getType() {
        return type;
    }
}
