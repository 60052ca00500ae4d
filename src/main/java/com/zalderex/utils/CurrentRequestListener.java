package com.zalderex.utils;

import retrofit2.Response;

/**
 * Hands a request's outcome on to the screen's listener only while that request is still the
 * current one, so a reply to an earlier search, filter or tab, or a second reply for the same page,
 * is dropped.
 */
public abstract class CurrentRequestListener implements ApiRequestListener {

    private final ApiRequestListener listener;

    protected CurrentRequestListener(ApiRequestListener listener) {
        this.listener = listener;
    }

    /**
     * Whether the request this listener was made for is still the latest one.
     */
    protected abstract boolean isCurrent();

    @Override
    public void onTaskCompleted(Response<?> completeResponse) {
        if (isCurrent()) {
            listener.onTaskCompleted(completeResponse);
        }
    }

    @Override
    public void onTaskFailed(Response<?> failResponse) {
        if (isCurrent()) {
            listener.onTaskFailed(failResponse);
        }
    }

    @Override
    public void onTimeoutHandled(Object errorResponse) {
        if (isCurrent()) {
            listener.onTimeoutHandled(errorResponse);
        }
    }
}
