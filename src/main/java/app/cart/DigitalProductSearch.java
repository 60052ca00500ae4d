/*
 * Filters a list given through setProducts by a search text; the category argument plays no part
 * in the match.
 */
package app.cart;

import com.zalderex.response.digitalproducts.DigitalProduct;
import com.zalderex.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DigitalProductSearch {
    private List<DigitalProduct> products;

    public List<DigitalProduct> search(String category, String query) {
        if (products != null && !products.isEmpty()) {
            List<DigitalProduct> filtered = new ArrayList<>();
            for (DigitalProduct p : products) {
                // Match is case-sensitive: query "10" keeps a product whose name or
                // StringUtil.getDoubleStr amount text contains "10".
                if (p.getName().contains(query) || StringUtil.getDoubleStr(p.getAmount()).contains(query)) {
                    filtered.add(p);
                }
            }
            return filtered;
        }
        // A null or empty product list returns null, while a list with no matches returns an empty
        // list.
        return null;
    }

    public void setProducts(List<DigitalProduct> products) {
        this.products = products;
    }
}
