/*
 * Contract for storage behind campaign display. It covers saved campaigns and lookups, shown and
 * deleted IDs, display counts, DND times, last show and sync times, minimum delay, enable checks,
 * and builders for network request data.
 */
package sync;

import com.moengage.core.internal.model.network.BaseRequest;
import com.moengage.core.internal.utils.JsonObjectBuilder;

import java.util.List;
import java.util.Set;

import entity.StorageHandler;
import entity.StringEvaluator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SdkStorage {
    void clearData();

    long getDndEndTime();

    /**
     * Returns a count for one campaign, while getCountSince counts from a given time across all.
     */
    int getCountFor(@NotNull StringEvaluator campaign);

    int getCountSince(long time);

    @NotNull
    BaseRequest getBaseRequest();

    @NotNull
    List<StringEvaluator> getCampaignsByType(@NotNull String type);

    long getLastShowTime();

    void setLastShowTime(long time);

    long getLastSyncTime();

    @NotNull
    StorageHandler getStorageHandler();

    /**
     * Replaces the handler that getStorageHandler returns, and the replacement must not be null.
     */
    void setStorageHandler(@NotNull StorageHandler handler);

    @NotNull
    JsonObjectBuilder getPayloadBuilder();

    @NotNull
    Set<String> getShownCampaignIds();

    @NotNull
    Set<String> getDeletedCampaignIds();

    void saveCampaigns(@NotNull List<StringEvaluator> campaigns);

    /**
     * Returns null when no campaign matches the ID, so callers must handle that case.
     */
    @Nullable
    StringEvaluator getCampaignById(@NotNull String campaignId);

    boolean isStorageAndAPICallEnabled();

    boolean isSdkEnabled();

    void setDndStartTime(long time);

    void setMinimumDelay(long delay);
}
