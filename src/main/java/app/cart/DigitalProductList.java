/*
 * Looks up DigitalCategory entries by id ignoring case and reports whether any is active; a null
 * list yields null or false.
 */
package app.cart;

import com.zalderex.response.digitalproducts.DigitalCategory;

import java.util.List;

public class DigitalProductList {
    private final List<DigitalCategory> products;

    public DigitalProductList(List<DigitalCategory> products) {
        this.products = products;
    }

    public DigitalCategory findByKey(String key) {
        if (products != null) {
            for (DigitalCategory c : products) {
                if (c.getId().equalsIgnoreCase(key)) {
                    return c;
                }
            }
        }
        return null;
    }

    public boolean hasEnabled() {
        if (products != null && !products.isEmpty()) {
            for (DigitalCategory c : products) {
                // getIsActive is a Boolean, so null counts as inactive instead of failing on
                // unboxing.
                if (c.getIsActive() != null && c.getIsActive()) {
                    return true;
                }
            }
        }
        return false;
    }
}
