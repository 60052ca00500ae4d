/*
 * Declares two install kinds, and getEntries() returns a single list built from values() when the
 * enum initializes, in declaration order.
 */
package account.status;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum InstallType {
    INSTALL,
    UPDATE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<InstallType> getEntries() {
        return entries;
    }
}
