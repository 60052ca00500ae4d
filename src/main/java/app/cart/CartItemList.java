/*
 * Holds a list of Merchant entries by reference and answers lookups over it. It can find entries
 * by string id or by type. It also filters or tests entries with the same enabled-flag, active and
 * not-hidden checks, combined with a selectable, promotable or delivery test.
 */
package app.cart;

import merchant.Merchant;

import com.zalderex.utils.StringUtil;
import com.zalderex.utils.Validator;

import java.util.ArrayList;
import java.util.List;

public class CartItemList {
    private final ArrayList<Merchant> items;

    public CartItemList(ArrayList<Merchant> list) {
        this.items = list;
    }

    /**
     * Returns the held list itself when present; for a null list it returns a fresh empty list
     * that is not stored, so adding to it changes nothing here.
     */
    public ArrayList<Merchant> getItems() {
        if (items != null) {
            return items;
        }
        return new ArrayList<>();
    }

    public Merchant findById(int id) {
        if (items != null) {
            for (Merchant m : items) {
                // Ids are strings, so the int is first turned into the string StringUtil.getIntStr
                // gives and then compared ignoring case; the first match wins.
                if (m.getId().equalsIgnoreCase(StringUtil.getIntStr(id))) {
                    return m;
                }
            }
        }
        return null;
    }

    public List<Merchant> getSelectable() {
        List<Merchant> result = new ArrayList<>();
        for (Merchant m : items) {
            if (m.isSelectable() && Validator.isTrue(m.getEnabledFlag()) && m.isActive() && !m.isHidden()) {
                result.add(m);
            }
        }
        return result;
    }

    public List<Merchant> findByName(String name) {
        List<Merchant> found = new ArrayList<>();
        if (items != null) {
            for (Merchant m : items) {
                // Matches on getType rather than a name field, ignoring case, and keeps every
                // match in list order.
                if (m.getType().equalsIgnoreCase(name)) {
                    found.add(m);
                }
            }
        }
        return found;
    }

    public List<Merchant> getPromotable() {
        List<Merchant> result = new ArrayList<>();
        for (Merchant m : items) {
            if (Validator.isTrue(m.getEnabledFlag()) && m.isPromotable() && m.isActive() && !m.isHidden()) {
                result.add(m);
            }
        }
        return result;
    }

    public int getDeliveryCode() {
        try {
            for (Merchant m : items) {
                // Returns 0 on the first entry that passes all five tests, including a type equal
                // to "delivery" in any case; no match, or an exception in the loop, falls through
                // to 8.
                if (m.isDelivery() && Validator.isTrue(m.getEnabledFlag()) && m.isActive() && !m.isHidden() && m.getType().equalsIgnoreCase("delivery")) {
                    return 0;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 8;
    }

    public boolean hasPrimary() {
        try {
            for (Merchant m : items) {
                // Uses the same four tests as getSelectable; an exception, such as the one a null
                // list raises in the loop, gives false.
                if (Validator.isTrue(m.getEnabledFlag()) && m.isSelectable() && m.isActive() && !m.isHidden()) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public boolean hasSecondary() {
        try {
            for (Merchant m : items) {
                if (Validator.isTrue(m.getEnabledFlag()) && m.isPromotable() && m.isActive() && !m.isHidden()) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
