package clock;

import android.os.SystemClock;

import time.TimeSource;

/**
 * {@link TimeSource} implementation that delegates to the system/framework time sources.
 */
public final class SystemTimeSource implements TimeSource {

    /**
     * Returns the current system wall time in milliseconds since the Unix epoch.
     */
    @Override
    public long getWallTimeMillis() {
        // Wall time can jump forward or back when the device clock is changed, so don't subtract
        // two readings to measure an interval.
        return System.currentTimeMillis();
    }

    /**
     * Returns the milliseconds since device boot, including time spent in sleep.
     */
    @Override
    public long getElapsedRealtime() {
        // Monotonic and keeps counting through deep sleep, so the difference between two readings
        // is a valid duration.
        return SystemClock.elapsedRealtime();
    }
}
