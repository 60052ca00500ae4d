package bootstrap.widgets;

/**
 * View Control component
 */
public interface ProgressView {
    /**
     * These four keys differ only in their last segment. Each must stay distinct, or two values
     * would share one key. User progress and drawn progress have separate keys.
     */
    String USER_PROGRESS_KEY = "com.beardedhen.androidbootstrap.api.view.KEY_USER_PROGRESS";
    String DRAWN_PROGRESS_KEY = "com.beardedhen.androidbootstrap.api.view.KEY_DRAWN_PROGRESS";
    String STRIPED_KEY = "com.beardedhen.androidbootstrap.api.view.KEY_STRIPED";
    String ANIMATED_KEY = "com.beardedhen.androidbootstrap.api.view.KEY_ANIMATED";

    /**
     * Sets is striped.
     *
     * @param striped the striped
     */
    void setStriped(boolean striped);

    /**
     * Is striped boolean.
     *
     * @return the boolean
     */
    boolean isStriped();

    /**
     * Sets is animated.
     *
     * @param animated the animated
     */
    void setAnimated(boolean animated);

    /**
     * Is animated boolean.
     *
     * @return the boolean
     */
    boolean isAnimated();

    /**
     * Gets max progress.
     *
     * @return the max progress
     */
    int getMaxProgress();

    /**
     * Sets max progress.
     *
     * @param maxProgress the max progress
     */
    void setMaxProgress(int maxProgress);

    /**
     * Gets progress.
     *
     * @return the progress
     */
    int getProgress();

    /**
     * Sets progress.
     *
     * @param progress the progress
     */
    void setProgress(int progress);
}
