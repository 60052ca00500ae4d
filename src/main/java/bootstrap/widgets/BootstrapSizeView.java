package bootstrap.widgets;

import com.beardedhen.androidbootstrap.api.defaults.d_2;

/**
 * All view which is able to change theirs size
 */
public interface BootstrapSizeView {

    /**
     * A fixed key string. The float setter takes a raw multiplier, and the d_2 overload takes a
     * predefined size instead.
     */
    String SIZE_KEY = "com.beardedhen.androidbootstrap.api.view.BootstrapSizeView";

    /**
     * Gets the size multiplier value of the view
     *
     * @return the value to scale the view by
     */
    float getBootstrapSize();

    /**
     * Sets the view size by multiplying its dimension by value
     *
     * @param value the multiplier to scale the view by
     */
    void setBootstrapSize(float value);

    /**
     * Sets the scale property by pre defined size
     *
     * @param sizeDefault a pre-defined size
     */
    void setBootstrapSize(d_2 sizeDefault);
}
