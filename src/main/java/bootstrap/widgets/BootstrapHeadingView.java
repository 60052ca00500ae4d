package bootstrap.widgets;

import attributes.BootstrapHeading;
import androidx.annotation.O_2;

/**
 * A special type which supports bootstrap headings
 */
public interface BootstrapHeadingView {

    /**
     * This key names the BootstrapHeading attribute type, not this view interface.
     */
    String HEADING_KEY = "com.beardedhen.androidbootstrap.api.attributes.BootstrapHeading";

    /**
     * @return - the heading of the view
     */
    @O_2
    BootstrapHeading getBootstrapHeading();

    /**
     * Sets the heading of the view
     *
     * @param heading - the new heading
     */
    void setBootstrapHeading(@O_2 BootstrapHeading heading);
}
