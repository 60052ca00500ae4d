package com.moengage.core.internal.notifier.state;

import org.jetbrains.annotations.NotNull;

/**
 * Listener to receive updates for User State changes.
 */
public interface UserStateObserver {

    /**
     * Receive updates regarding {@link UserState} on your registered observer class.
     *
     * @param data User state data indicating the changed state.
     */
    public void onStateChange(@NotNull UserStateData data);
}
