/*
 * Immutable retry counter. Each next() builds a new counter with one fewer remaining, and the
 * chain ends at the shared ExhaustedAttempts instance.
 */
package retry;

import org.jetbrains.annotations.NotNull;

public final class CountedAttempts implements Attempts {
    private final int remaining;
    private final int max;
    private final int total;

    public CountedAttempts(int remaining, int max) {
        this.remaining = remaining;
        this.max = max;
        // Always equal to max, whatever the starting remaining count.
        total = max;
    }

    @Override
    @NotNull
    public Attempts next() {
        // Example: remaining 2 gives a new counter with 1 remaining. Remaining 1 or less gives
        // ExhaustedAttempts.INSTANCE rather than a counter at zero.
        int nextRemaining = remaining - 1;
        if (nextRemaining > 0) {
            return new CountedAttempts(nextRemaining, max);
        }
        return ExhaustedAttempts.INSTANCE;
    }

    @Override
    public boolean hasRemaining() {
        return remaining > 0;
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    @NotNull
    public Attempts copy() {
        // Returns a fresh counter with the same remaining and max.
        return new CountedAttempts(remaining, max);
    }
}
