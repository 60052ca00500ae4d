package com.zalderex.screens.coupon;

/**
 * Last step of a coupon redemption: shows the error message.
 */
public class ErrorFragment extends MessageFragment {

    public ErrorFragment() {
    }

    public ErrorFragment(String message) {
        super(message);
    }
}
