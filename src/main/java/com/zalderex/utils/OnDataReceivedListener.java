package com.zalderex.utils;

/**
 * Receives data that the React Native side sends back to a native screen.
 */
public interface OnDataReceivedListener {
    void onDataReceived(Object data);
}
