package com.zalderex.utils;

/**
 * What a coupon redemption step ended with: a code to confirm, an error, or a success message.
 */
public interface PostCouponRedemptionScreenListener {
    void OnConfirm(String promoCode);

    void OnError(String errorMessage);

    void OnSuccess(String message);
}
