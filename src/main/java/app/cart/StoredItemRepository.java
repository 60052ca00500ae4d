/*
 * Searches a list of CartItem entries set through setItems. A null list makes both lookups return
 * null.
 */
package app.cart;

import com.zalderex.db.CartItem;

import java.util.ArrayList;
import java.util.List;

public class StoredItemRepository {
    private List<CartItem> items;

    public CartItem findByIdAndName(int pid, String name) {
        if (items != null) {
            for (CartItem item : items) {
                // The name argument is compared to getSku, ignoring case, alongside an exact id
                // match.
                if (item.getId() == pid && item.getSku().equalsIgnoreCase(name)) {
                    return item;
                }
            }
        }
        return null;
    }

    public CartItem findPrimaryByCode(String code) {
        if (items != null) {
            for (CartItem item : items) {
                // Skips null names and needs quantity exactly 1, so the same name with quantity 2
                // is passed over.
                if (item.getName() != null && (item.getName().equalsIgnoreCase(code) && item.getQuantity() == 1)) {
                    return item;
                }
            }
        }
        return null;
    }

    public void setItems(ArrayList<CartItem> items) {
        this.items = items;
    }
}
