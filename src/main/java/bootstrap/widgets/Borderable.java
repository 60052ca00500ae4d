package bootstrap.widgets;

/**
 * A view is capable of show hide his border
 */
public interface Borderable {

    /**
     * A fixed key string that ends in KEY_DISPLAYED and holds the border-shown flag.
     */
    String DISPLAYED_KEY = "com.beardedhen.androidbootstrap.api.view.KEY_DISPLAYED";

    /**
     * @return showing border
     */
    boolean isBorderDisplayed();

    /**
     * Sets to show a border around button
     *
     * @param display show border
     */
    void setBorderDisplayed(boolean display);
}
