/*
 * Defines the string keys for extras carried with user-state notifications. They cover the logout
 * kind, previous and current user identities, the unique ID, and the session ID, start time and
 * traffic source.
 */
package com.moengage.core.internal.notifier.state;

import org.jetbrains.annotations.NotNull;

public final class StateNotificationConstantsKt {
    /**
     * The stored key is "isForced" even though the constant is named for the logout type. Readers
     * must use this constant rather than a key guessed from the name.
     */
    @NotNull
    public static final String STATE_EXTRA_LOGOUT_TYPE = "isForced";
    @NotNull
    public static final String STATE_EXTRA_PREVIOUS_USER_IDENTITIES = "previousIdentities";
    @NotNull
    public static final String STATE_EXTRA_SESSION_ID = "sessionId";
    @NotNull
    public static final String STATE_EXTRA_SESSION_START_TIME = "startTime";
    @NotNull
    public static final String STATE_EXTRA_SESSION_TRAFFIC_SOURCE = "source";
    @NotNull
    public static final String STATE_EXTRA_USER_IDENTITIES = "identities";
    @NotNull
    public static final String STATE_EXTRA_USER_UNIQUE_ID = "uid";
}
