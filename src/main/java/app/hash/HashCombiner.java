/*
 * Folds one more value into a running hash with the usual 31-multiplier step.
 */
package app.hash;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HashCombiner {
    private HashCombiner() {}

    @NotNull
    public static final HashCombiner instance = new HashCombiner();

    @JvmStatic
    public static final int combineHash(int result, @Nullable Object next) {
        // Null adds 0; result 1 with hash 5 gives 36; int overflow wraps.
        return 31 * result + (next != null ? next.hashCode() : 0);
    }
}
