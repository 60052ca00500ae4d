package com.zalderex.utils;

import retrofit2.E_2;

/**
 * Callbacks for how a request ended: completed, failed, or timed out.
 */
public interface ApiRequestListener {

    void onTaskCompleted(E_2<?> completeResponse);

    void onTaskFailed(E_2<?> failResponse);

    void onTimeoutHandled(Object errorResponse);
}
