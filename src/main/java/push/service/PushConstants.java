package push.service;

/**
 * -1 works as the marker only where real values are never negative.
 */
public final class PushConstants {
    /** Marks a value that has not been set. */
    public static final long UNSET_VALUE = -1L;
}
