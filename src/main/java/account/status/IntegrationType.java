/*
 * Pairs each integration constant with a lowercase string that getValue() returns, so M_PARTICLE
 * yields "mparticle" while name() still gives "M_PARTICLE"; getEntries() lists the constants in
 * declaration order.
 */
package account.status;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum IntegrationType {
    SEGMENT("segment"),
    M_PARTICLE("mparticle");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    IntegrationType(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<IntegrationType> getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
