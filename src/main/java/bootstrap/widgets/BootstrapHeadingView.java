package bootstrap.widgets;

import attributes.BootstrapHeading;
import androidx.annotation.NonNull;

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
    @NonNull
    BootstrapHeading getBootstrapHeading();

    /**
     * Sets the heading of the view
     *
     * @param heading - the new heading
     */
    void setBootstrapHeading(@NonNull BootstrapHeading heading);
}
