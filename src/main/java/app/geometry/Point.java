/*
 * An immutable 2-D point whose coordinates are fixed when it is built; toString prints them as
 * Point{x=..., y=...}.
 */
package app.geometry;

import androidx.annotation.NonNull;

public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    @NonNull
    public String toString() {
        return "Point{x=" + this.x + ", y=" + this.y + "}";
    }
}
