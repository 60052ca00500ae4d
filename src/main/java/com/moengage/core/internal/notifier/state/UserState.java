/*
 * Enumerates user-state changes: logout start and completion, deletion, registration and
 * unregistration, session change, and setting or updating identities and the unique ID. getEntries
 * returns a cached entry list built from values().
 */
package com.moengage.core.internal.notifier.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UserState {
    LOGOUT_STARTED,
    LOGOUT_COMPLETED,
    USER_DELETED,
    USER_REGISTERED,
    USER_UN_REGISTERED,
    SESSION_CHANGED,
    USER_IDENTITY_SET,
    USER_IDENTITY_UPDATED,
    USER_UNIQUE_ID_SET;

    @NotNull
    public static EnumEntries<UserState> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
