/*
 * Declares local storage operations for crash data. Pending crash records are saved, read in
 * batches, checked by crash ID and deleted, and a separate record of synced crashes is kept. That
 * record can be checked by crash ID and pruned by expiry time or cleared.
 */
package com.moengage.core.internal.repository.local;

import com.moengage.core.internal.model.crashtracker.CrashData;
import com.moengage.core.internal.model.database.entity.CrashDataEntity;
import com.moengage.core.internal.model.database.entity.SyncedCrashEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CrashTrackerLocalRepository {
    @NotNull
    List<CrashData> getCrashData(int count);

    boolean saveCrashData(@NotNull CrashDataEntity request);

    boolean deleteAllCrashData();

    int deleteCrashData(@NotNull List<CrashDataEntity> request);

    boolean isCrashDataSaved(@NotNull String crashId);

    boolean isCrashSynced(@NotNull String crashId);

    boolean saveSyncedCrashData(@NotNull SyncedCrashEntity request);

    boolean deleteExpiredSyncedCrashes(long expiryTime);

    boolean deleteAllSyncedCrashes();
}
