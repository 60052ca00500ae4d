package animation;

import android.graphics.Bitmap;
import android.graphics.Rect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Frames are addressed by index and rendered into a Bitmap that the caller supplies.
 */
public interface AnimationFrames {
    /**
     * Get number of frames.
     */
    int getFrameCount();
    /**
     * Set bounds for frames.
     */
    void setBounds(@Nullable Rect bounds);
    /**
     * Get number of loops.
     */
    int getLoopCount();

    /**
     * Draws into the caller's Bitmap b instead of returning a new one.
     */
    boolean renderFrame(int i, @NotNull Bitmap b);
}
