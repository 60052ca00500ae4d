package app.geometry;

import androidx.annotation.O_2;

/**
 * Immutable: both coordinates are final and set only by the constructor.
 */
public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    @O_2
    public String toString() {
        return "Point{x=" + this.x + ", y=" + this.y + "}";
    }
}
