package app.callbacks;

import annotations.Nullable;

public interface ListenerRegistry {
    /**
     * The listener is nullable, so implementations must accept a null argument.
     */
    void addListener(@Nullable ImageListener listener);
}
