/*
 * Declares local storage for device attributes and feature-usage metadata. Device attributes are
 * saved, fetched as a batch of sync-pending entries and then marked synced. A single attribute can
 * be looked up by name, which may return null, and expired cached entries can be deleted. Feature
 * usage is kept as a string map, alongside an integer sync version.
 */
package com.moengage.core.internal.repository.local;

import com.moengage.core.internal.model.database.entity.DeviceAttributeEntity;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DataLocalRepository {
    void saveDeviceAttribute(@NotNull DeviceAttributeEntity request);

    int deleteAllDeviceAttributes();

    @NotNull
    List<DeviceAttributeEntity> getSyncPendingDeviceAttributes(int count);

    boolean hasCustomSyncPendingDeviceAttributes();

    int updateSyncedDeviceAttributes(@NotNull List<DeviceAttributeEntity> request);

    @Nullable
    DeviceAttributeEntity getDeviceAttribute(@NotNull String attributeName);

    int deleteExpiredCachedDeviceAttributes(long expiry);

    @NotNull
    Map<String, String> getFeatureUsageInfo();

    void saveFeatureUsageInfo(@NotNull Map<String, String> request);

    int getUsageMetaDataSyncVersion();

    void storeUsageMetaDataSyncVersion(int request);
}
