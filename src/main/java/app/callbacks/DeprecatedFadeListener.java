/*
 * Two callbacks keyed by a non-null id, marked deprecated through Kotlin's annotation, which names
 * OnFadeListener as the replacement to use.
 */
package app.callbacks;

import kotlin.ReplaceWith;

import org.jetbrains.annotations.NotNull;

@kotlin.Deprecated(message = "Please use the OnFadeListener directly", replaceWith = @ReplaceWith(expression = "OnFadeListener", imports = {"import com.facebook.fresco.ui.common.OnFadeListener"}))
public interface DeprecatedFadeListener {
    void onFadeStarted(@NotNull String id);

    void onFadeFinished(@NotNull String id);
}
