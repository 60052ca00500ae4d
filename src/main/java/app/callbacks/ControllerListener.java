/*
 * Single callback taking a non-null id, generic info and non-null metadata.
 */
package app.callbacks;

import org.jetbrains.annotations.NotNull;

public interface ControllerListener<INFO> {
    void onFinalImageSet(@NotNull String id, INFO info, @NotNull ImageMetadata imageMetadata);
}
