package bootstrap.widgets;

import attributes.BootstrapBrand;
import androidx.annotation.NonNull;

/**
 * A brand type supports a bootstrap brand
 */
public interface BootstrapBrandView {

    /**
     * A fixed key string. It stays the same even if this interface moves, so matches against it
     * keep working.
     */
    String BRAND_KEY = "com.beardedhen.androidbootstrap.api.view.BootstrapBrandView";

    /**
     * @return the brand of the view
     */
    @NonNull
    BootstrapBrand getBootstrapBrand();

    /**
     * Set the brand of the view
     *
     * @param brand - the new brand
     */
    void setBootstrapBrand(@NonNull BootstrapBrand brand);
}
