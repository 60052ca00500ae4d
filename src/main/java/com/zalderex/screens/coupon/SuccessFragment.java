package com.zalderex.screens.coupon;

/**
 * Last step of a coupon redemption: shows the success message.
 */
public class SuccessFragment extends MessageFragment {

    public SuccessFragment() {
    }

    public SuccessFragment(String message) {
        super(message);
    }
}
