package bootstrap.widgets;

import attributes.BootstrapBrand;
import androidx.annotation.O_2;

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
    @O_2
    BootstrapBrand getBootstrapBrand();

    /**
     * Set the brand of the view
     *
     * @param brand - the new brand
     */
    void setBootstrapBrand(@O_2 BootstrapBrand brand);
}
