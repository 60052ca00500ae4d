/*
 * Offers one empty static method carrying a Kotlin since-version annotation.
 */
package app.experimental;

import kotlin.SinceKotlin;

public final class ExperimentalMarkers {

    @SinceKotlin(version = "1.6")
    public static void markExperimental() {
    }
}
