/*
 * Callback pair a caller implements to hear of login success or an unauthorized outcome.
 */
package com.zalderex.utils;

public interface OnOTPLoginListener {
    void onLoginSuccess();
    void onUnAuthorized();
}
