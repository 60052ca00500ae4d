package com.moengage.core.internal.notifier.appstate;

import org.jetbrains.annotations.NotNull;

/**
 * Observer notified when the App State changes.
 */
public interface AppStateObserver {

    /**
     * Receive updates regarding App State changes.
     *
     * @param appStateData App data indicating the App State.
     */
    public void onStateChange(@NotNull AppStateData appStateData);
}
