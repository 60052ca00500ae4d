/*
 * Single callback receiving the new visibility as a boolean.
 */
package app.callbacks;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
