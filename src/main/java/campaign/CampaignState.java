/*
 * Immutable value holding a show count, a last show time and a clicked flag. To change it you
 * build a new instance with copy, or with copy$default, which chooses each field from either the
 * current object or the argument by bit mask. equals and hashCode both cover all three fields, so
 * instances that compare equal also hash equally.
 */
package campaign;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CampaignState {
    private final long showCount;
    private final long lastShowTime;
    private final boolean isClicked;

    /**
     * Stores the arguments exactly as given, with no range checks, so negative counts or times are
     * accepted.
     */
    public CampaignState(
            long showCount,//已显示次数
            long lastShowTime,//最近显示时间
            boolean isClicked//是否被点击
    ) {
        this.showCount = showCount;
        this.lastShowTime = lastShowTime;
        this.isClicked = isClicked;
    }

    // 掩码中置位的参数沿用当前对象的值
    public static CampaignState copy$default(CampaignState campaignState, long showCount, long lastShowTime, boolean isClicked, int mask, Object marker) {
        // For example, mask 5 sets bits 1 and 4, so showCount and isClicked come from
        // campaignState and lastShowTime comes from the argument; marker is never read.
        return campaignState.copy((mask & 1) != 0 ? campaignState.showCount : showCount, (mask & 2) != 0 ? campaignState.lastShowTime : lastShowTime, (mask & 4) != 0 ? campaignState.isClicked : isClicked);
    }

    public final long component1() {
        return showCount;
    }

    public final long component2() {
        return lastShowTime;
    }

    public final boolean component3() {
        return isClicked;
    }

    @NotNull
    public final CampaignState copy(long showCount, long lastShowTime, boolean isClicked) {
        return new CampaignState(showCount, lastShowTime, isClicked);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CampaignState)) {
            return false;
        }
        CampaignState state = (CampaignState) other;
        if (showCount != state.showCount) {
            return false;
        }
        if (lastShowTime != state.lastShowTime) {
            return false;
        }
        return isClicked == state.isClicked;
    }

    // Getter
    public long getShowCount() {
        return showCount;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public boolean isClicked() {
        return isClicked;
    }

    @Override
    public int hashCode() {
        // For example, showCount 1, lastShowTime 0 and isClicked false give (1*31+0)*31+1237 =
        // 2198; int overflow wraps silently.
        return (Long.hashCode(showCount) * 31 + Long.hashCode(lastShowTime)) * 31 + Boolean.hashCode(isClicked);
    }

    @Override
    @NotNull
    public String toString() {
        return "CampaignState(showCount=" + showCount + ", lastShowTime=" + lastShowTime + ", isClicked=" + isClicked + ")";
    }

}
