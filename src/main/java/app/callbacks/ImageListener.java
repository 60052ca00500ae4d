/*
 * Two callbacks on an image request, one receiving image info and the other an image error.
 */
package app.callbacks;

import org.jetbrains.annotations.NotNull;

public interface ImageListener {

    void onStarted(@NotNull final ImageRequest imageRequest, @NotNull final ImageInfo imageInfo);
    void onFinished(@NotNull final ImageRequest imageRequest, @NotNull final ImageError imageError);
}
