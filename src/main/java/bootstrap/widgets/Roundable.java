package bootstrap.widgets;

/**
 * A rounders is able to set round or square
 */
public interface Roundable {

    /**
     * A fully qualified key, unlike the bare name used by Outlineable.
     */
    String ROUNDABLE_NAME = "com.beardedhen.androidbootstrap.api.view.Roundable";

    /**
     * @return round button
     */
    boolean isRounded();

    /**
     * Sets the view round or square
     *
     * @param rounded button shape
     */
    void setRounded(boolean rounded);
}
