/*
 * Push services the code can name; getEntries exposes a Kotlin EnumEntries list built once from
 * values().
 */
package push.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PushProvider {
    FCM,
    PUSH_KIT;

    private static final EnumEntries<PushProvider> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PushProvider> getEntries() {
        return ENTRIES;
    }
}
