/*
 * Declares two enable states, and getEntries() returns one list of them, built once from values(),
 * in declaration order.
 */
package account.status;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EnableState {
    ENABLED,
    DISABLED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EnableState> getEntries() {
        return entries;
    }
}
