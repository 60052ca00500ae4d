/*
 * Same two-callback shape as ImageListener, but keyed by a StringArrayEvaluator origin instead of
 * a request.
 */
package app.callbacks;

import org.jetbrains.annotations.NotNull;

public interface ImageOriginListener {
    void onStarted(@NotNull final StringArrayEvaluator origin, @NotNull final ImageInfo imageInfo);
    void onFinished(@NotNull final StringArrayEvaluator origin, @NotNull final ImageError imageError);
}
