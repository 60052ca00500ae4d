/*
 * Lists the two app lifecycle states, foreground and background. getEntries returns an EnumEntries
 * list built once from values().
 */
package com.moengage.core.internal.notifier.appstate;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AppState {
    ON_FOREGROUND,
    ON_BACKGROUND;

    @NotNull
    public static EnumEntries<AppState> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
