package app.hash;

import r9.n_2;

import za.m_2;
import za.o_2;

public final class HashCombiner {
    /**
     * Shared instance; the constructor is private, so no other instance can be made.
     */
    private HashCombiner() {}

    @m_2
    public static final HashCombiner instance = new HashCombiner();

    @n_2
    public static final int combineHash(int result, @o_2 Object next) {
        // A null value contributes 0. For example, result 1 and a hash of 5 give 31 + 5 = 36.
        return 31 * result + (next != null ? next.hashCode() : 0);
    }
}
