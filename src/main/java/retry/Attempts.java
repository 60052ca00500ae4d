package retry;

import markers.ResultMarker;

import nullability.Nullable;

public interface Attempts {
    /**
     * Returns the state after one attempt, and the result may be null.
     */
    @ResultMarker
    @Nullable
    Attempts next();

    boolean hasRemaining();

    int getTotal();

    @Nullable
    Attempts copy();
}
