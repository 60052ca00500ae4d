package com.moengage.core.internal.notifier.state;

import org.jetbrains.annotations.NotNull;

/**
 * Listener to receive updates for SDK Tracking State changes.
 */
public interface SdkTrackingStateObserver {

    /**
     * Receive updates regarding {@link SdkTrackingState} on your registered observer class.
     *
     * @param data SDK Tracking state data indicating the changed state.
     */
    public void onStateChange(@NotNull SdkTrackingStateData data);
}
