/*
 * Four-constant enum that also exposes its constants as Kotlin EnumEntries, built once from
 * values() and cached in a static field.
 */
package app.callbacks;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ImageFormat {
    VITO_V2,
    VITO_V1,
    DRAWEE,
    OTHER;

    private static final EnumEntries<ImageFormat> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ImageFormat> getEntries() {
        return entries;
    }
}
