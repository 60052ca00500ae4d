package clock;

/**
 * Holds the zero timestamp constant.
 */
public final class ZeroTime {
    /** Global singleton instance. */
    public static final ZeroTime INSTANCE = new ZeroTime();

    /** Zero timestamp. */
    public final static long ZERO = 0;

    /**
     * Private, so INSTANCE stays the only instance; ZERO is static and needs no instance to read.
     */
    private ZeroTime() {
    }
}
