/*
 * Enumerates the SDK tracking states: SDK enabled or disabled, and data tracking opted in or out.
 * getEntries returns a cached entry list built once from values().
 */
package com.moengage.core.internal.notifier.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SdkTrackingState {
    SDK_ENABLED,
    SDK_DISABLED,
    DATA_TRACKING_OPTED_OUT,
    DATA_TRACKING_OPTED_IN;

    @NotNull
    public static EnumEntries<SdkTrackingState> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
