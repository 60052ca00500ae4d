package time;

/**
 * A source of the current time: wall-clock millis and the time since boot.
 */
public interface TimeSource {
    long getWallTimeMillis();

    long getElapsedRealtime();
}
