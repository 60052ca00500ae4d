package com.moengage.core.internal.notifier.action;

import org.jetbrains.annotations.NotNull;

/**
 * Observer notified when an action is performed.
 */
public interface ActionObserver {

    /**
     * Receive updates regarding a performed action.
     *
     * @param data Action data indicating the performed action.
     */
    public void onAction(@NotNull ActionData data);
}
