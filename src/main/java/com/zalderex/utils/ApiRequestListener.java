/*
 * Callbacks for a Retrofit request: completed, failed, or timed out.
 */
package com.zalderex.utils;

import retrofit2.Response;

public interface ApiRequestListener {

    void onTaskCompleted(Response<?> completeResponse);

    void onTaskFailed(Response<?> failResponse);

    void onTimeoutHandled(Object errorResponse);
}
