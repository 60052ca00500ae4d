/*
 * Immutable value holding a flag for ignoring the global delay, a maximum count and a minimum
 * delay; nothing here enforces them. New variants come from copy or from copy$default, which takes
 * each field from either the current values or the arguments by bit mask. equals compares every
 * field and hashCode mixes the same three, so the two stay consistent.
 */
package campaign;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FrequencyCapping {
    private final boolean ignoreGlobalDelay;
    private final long maxCount;
    private final long minimumDelay;

    /**
     * Accepts any values without checks, so a zero or negative maxCount or minimumDelay is stored
     * as is.
     */
    public FrequencyCapping(boolean ignoreGlobalDelay,
                            long maxCount,
                            long minimumDelay) {
        this.ignoreGlobalDelay = ignoreGlobalDelay;
        this.maxCount = maxCount;
        this.minimumDelay = minimumDelay;
    }

    // 掩码中置位的参数沿用当前对象的值
    public static FrequencyCapping copy$default(FrequencyCapping frequencyCapping, boolean ignoreGlobalDelay, long maxCount, long minimumDelay, int mask, Object marker) {
        // For example, mask 2 keeps only maxCount from frequencyCapping and takes
        // ignoreGlobalDelay and minimumDelay from the arguments, while mask 7 returns a copy equal
        // to the original; marker is never read.
        return frequencyCapping.copy((mask & 1) != 0 ? frequencyCapping.ignoreGlobalDelay : ignoreGlobalDelay, (mask & 2) != 0 ? frequencyCapping.maxCount : maxCount, (mask & 4) != 0 ? frequencyCapping.minimumDelay : minimumDelay);
    }

    public final boolean component1() {
        return ignoreGlobalDelay;
    }

    public final long component2() {
        return maxCount;
    }

    public final long component3() {
        return minimumDelay;
    }

    @NotNull
    public final FrequencyCapping copy(boolean ignoreGlobalDelay, long maxCount, long minimumDelay) {
        return new FrequencyCapping(ignoreGlobalDelay, maxCount, minimumDelay);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrequencyCapping)) {
            return false;
        }
        FrequencyCapping capping = (FrequencyCapping) other;
        if (ignoreGlobalDelay != capping.ignoreGlobalDelay) {
            return false;
        }
        if (maxCount != capping.maxCount) {
            return false;
        }
        return minimumDelay == capping.minimumDelay;
    }

    // Getter
    public boolean isIgnoreGlobalDelay() {
        return ignoreGlobalDelay;
    }

    public long getMaxCount() {
        return maxCount;
    }

    public long getMinimumDelay() {
        return minimumDelay;
    }

    @Override
    public int hashCode() {
        // For example, true, 3 and 0 give (1231*31+3)*31+0 = 1183084, since Long.hashCode of a
        // small non-negative long equals the value itself.
        return (Boolean.hashCode(ignoreGlobalDelay) * 31 + Long.hashCode(maxCount)) * 31 + Long.hashCode(minimumDelay);
    }

    @Override
    @NotNull
    public String toString() {
        return "FrequencyCapping(ignoreGlobalDelay=" + ignoreGlobalDelay + ", maxCount=" + maxCount + ", minimumDelay=" + minimumDelay + ")";
    }

}
