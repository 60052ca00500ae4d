/*
 * Holds one sample's count, index, rate, bearing and speed. The values are set once in the
 * constructor and read only through package-private getters. No setter exists, so a sample never
 * changes after it is built.
 */
package com.calveria.android.context;

final class LocationSample {
    private int sampleCount;
    private int sampleIndex;
    private int sampleRate;
    private float bearing;
    private float speed;
    private static long[] keys = new long[4];

    static {
        LocationSample.keys[0] = 2074091734L;
        LocationSample.keys[1] = 907874443L;
        LocationSample.keys[2] = 963130173L;
        LocationSample.keys[3] = 1024838627L;

    }

    /**
     * Values are stored exactly as given, with no range or consistency check, so an index greater
     * than the count is accepted.
     */
    LocationSample(final int sampleCount, final int sampleIndex, final int sampleRate, final float bearing, final float speed) {
        this.sampleCount = sampleCount;
        this.sampleIndex = sampleIndex;
        this.sampleRate = sampleRate;
        this.bearing = bearing;
        this.speed = speed;
    }

    final float getBearing() {
        return this.bearing;
    }

    final float getSpeed() {
        return this.speed;
    }

    final int getSampleRate() {
        return this.sampleRate;
    }

    final int getSampleIndex() {
        return this.sampleIndex;
    }

    final int getSampleCount() {
        return this.sampleCount;
    }
}
