/*
 * Maps each data center constant to a short code that getCode() returns: "dc" followed by the
 * number in the constant's name, so DATA_CENTER_101 gives "dc101". getEntries() lists all seven
 * constants in declaration order.
 */
package campaigns.core.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Represents SDK data center
 */
public enum DataCenter {
    DATA_CENTER_1("dc1"),
    DATA_CENTER_2("dc2"),
    DATA_CENTER_3("dc3"),
    DATA_CENTER_4("dc4"),
    DATA_CENTER_5("dc5"),
    DATA_CENTER_6("dc6"),
    DATA_CENTER_101("dc101");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String code;

    DataCenter(String code) {
        this.code = code;
    }

    @NotNull
    public static EnumEntries<DataCenter> getEntries() {
        return entries;
    }

    @NotNull
    public final String getCode() {
        return code;
    }
}
