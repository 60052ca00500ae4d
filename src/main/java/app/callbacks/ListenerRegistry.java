/*
 * Single method accepting an ImageListener; its parameter is annotated nullable.
 */
package app.callbacks;

import org.jetbrains.annotations.Nullable;

public interface ListenerRegistry {
    void addListener(@Nullable ImageListener listener);
}
