/*
 * Retry budget contract in which next() yields the following budget, whose result callers must
 * use, or null.
 */
package retry;

import androidx.annotation.CheckResult;

import org.jetbrains.annotations.Nullable;

public interface Attempts {
    @CheckResult
    @Nullable
    Attempts next();

    boolean hasRemaining();

    int getTotal();

    @Nullable
    Attempts copy();
}
