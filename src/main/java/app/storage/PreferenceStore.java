/*
 * Storage contract for events, payload bundles and SDK settings such as the enabled flag, version
 * and instance id. Insert methods return numbers, and lookups by id, name or payload are nullable.
 */
package app.storage;

import android.os.Bundle;

import push.service.StorageEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PreferenceStore {

    long insertEvent(@NotNull StorageEvent event);

    /**
     * Same insert as insertEvent, but with an explicit time given in seconds.
     */
    long insertEventWithTime(@NotNull StorageEvent event, long timeInSeconds);

    @Nullable
    StorageEvent getEventById(@NotNull String id);

    @Nullable
    Bundle getPayload(@NotNull String payload);

    @Nullable
    StorageEvent getEventByName(@NotNull String eventName);

    @NotNull
    List<Bundle> getAllPayloads();

    @Nullable
    String getCurrentUserId();

    boolean isSdkEnabled();

    void setSdkEnabled(boolean isEnabled);

    int getSdkVersion();

    void setSdkVersion(int sdkVersion);

    @NotNull
    String getInstanceId();

    void setInstanceId(@NotNull String id);

    /**
     * Takes a key, a nullable second key and a fallback default.
     */
    long getLongPreference(@NotNull String key, @Nullable String updatedKey, long defaultValue);

    void deleteEntry(@NotNull String key);

    boolean containsKey(@NotNull String key);

    long getLongValue(@NotNull String key);

    /**
     * Returns an int, unlike the long from insertEvent.
     */
    int insertPayload(@NotNull Bundle payload);

    void clearData();
}
