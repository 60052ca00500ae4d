/*
 * Filters PenaltyOrder entries by their getScreen value for two types, INBOUND and RETURN. Each
 * type has its own flag, which fetchOnce sets on the first request. No shown method clears these
 * flags, and setEntries leaves them as they are.
 */
package app.cart;

import app.penalty.PenaltyOrder;

import java.util.ArrayList;
import java.util.List;

public class ShipmentEntries {
    private List<PenaltyOrder> entries;
    private boolean returnDone;
    private boolean inboundDone;

    private List<PenaltyOrder> filterByType(String type) {
        List<PenaltyOrder> filtered = new ArrayList<>();
        if (entries != null) {
            for (PenaltyOrder o : entries) {
                // The screen value is compared with case, to the same constant fetchOnce checked.
                if (o.getScreen().equals(type)) {
                    filtered.add(o);
                }
            }
        }
        return filtered;
    }

    // The first request for each type yields an empty list; later ones return the matching entries.
    public List<PenaltyOrder> fetchOnce(String type) {
        if ("INBOUND".equals(type)) {
            if (inboundDone) {
                return filterByType("INBOUND");
            } else {
                inboundDone = true;
                return new ArrayList<>();
            }
        } else if ("RETURN".equals(type)) {
            if (returnDone) {
                return filterByType("RETURN");
            } else {
                returnDone = true;
                return new ArrayList<>();
            }
        }
        // Types other than INBOUND and RETURN always get an empty list and set no flag.
        return new ArrayList<>();
    }

    public void setEntries(List<PenaltyOrder> entries) {
        this.entries = entries;
    }
}
