/*
 * Supplies a default RemoteDataTrackingConfig built only from fixed values and the shared default
 * flush-event collection.
 */
package com.moengage.core.internal.model.remoteconfig;

import com.moengage.core.internal.remoteconfig.RemoteConfigDefaultKt;

import java.util.HashSet;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class RemoteDataTrackingConfigKt {
    @NotNull
    public static final RemoteDataTrackingConfig getDefaultRemoteDataTrackingConfig() {
        // Every call builds a new object with new HashSet instances, so a change a caller makes to
        // one returned set does not carry into later defaults. The flush-event set is copied from
        // the shared default collection.
        return new RemoteDataTrackingConfig(1800000L, 60L, 30, new HashSet(), new HashSet(RemoteConfigDefaultKt.getDEFAULT_FLUSH_EVENTS()), 43200L, new HashSet(), new HashSet(), true, new HashSet(), 43200L, 1000, false, 3L, CollectionsKt.emptyList(), CollectionsKt.emptyList(), 43200L, CollectionsKt.emptyList());
    }
}
