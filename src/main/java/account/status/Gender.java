/*
 * Declares three gender values, and getEntries() returns one list of them, built once from
 * values(), in declaration order.
 */
package account.status;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Gender {
    MALE,
    FEMALE,
    OTHER;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Gender> getEntries() {
        return entries;
    }
}
