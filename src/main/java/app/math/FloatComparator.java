/*
 * Float equality helpers that compare the absolute difference of two values against a tolerance.
 */
package app.math;

public final class FloatComparator {
    /**
     * Inclusive bound: a difference exactly equal to tolerance counts as equal, and any NaN input
     * gives false.
     */
    public static final boolean isNearlyEqual(float first, float second, float tolerance) {
        return Math.abs(first - second) <= tolerance;
    }

    // 掩码第 2 位置位时使用默认容差
    public static boolean isNearlyEqualDefault(float first, float second, float tolerance, int mask, Object marker) {
        // Example: mask 3 has the bit of value 2 set, so a passed tolerance of 5 becomes 0.0001;
        // mask 1 keeps 5.
        if ((mask & 2) != 0) {
            tolerance = 0.0001f;
        }
        return isNearlyEqual(first, second, tolerance);
    }
}
