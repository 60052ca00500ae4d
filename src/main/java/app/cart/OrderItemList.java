/*
 * Keeps a mutable list of TransactionRecord entries, treating getCancelReason, compared ignoring
 * case, as the key that identifies an entry. indexOfItem finds positions by that key, and
 * replaceItem, updateItem and mergeItems rely on it to swap entries in place or skip ones already
 * present. PaymentOrder values enter through mergeItems, which converts each with toOrderItem. The
 * remaining methods filter, sort, count or sum the list, and most of them treat a null list as
 * empty.
 */
package app.cart;

import app.model.TransactionRecord;
import app.orders.PaymentOrder;
import app.payment.model.OrderPaymentGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class OrderItemList {
    private ArrayList<TransactionRecord> items;

    public OrderItemList(ArrayList<TransactionRecord> list) {
        this.items = list;
    }

    public OrderItemList() {
        this.items = new ArrayList<>();
    }

    private TransactionRecord toOrderItem(PaymentOrder order, String key) {
        if (order != null) {
            // Copies the order's fields into the record, puts key in the sixth slot, lowercases
            // the merchant name and turns a null inbound time into an empty string.
            return new TransactionRecord(order.getId(), 0L, null, null, null, key, null, 0.0, true, false, order.getValid(), 0L, false, 0, 0, 0, order.getOrderId(), order.getOrderLastStatus(), 0, null, 0.0, null, 0, order.getSubTotal(), order.getTotalAmount(), null, 0.0, false, order.getMerchantName().toLowerCase(), order.getInboundAt() == null ? "" : order.getInboundAt(), null, order.getDeadLine(), order.getLogoUrl(), order.getColorCode(), order.getMerchantType(), order.getSenderName(), false);
        }
        return null;
    }

    public void removeItem(TransactionRecord item) {
        items.remove(item);
    }

    public void removeByCode(String status) {
        try {
            // The iterator's own remove lets entries drop during the walk without a
            // ConcurrentModificationException; status is matched with case.
            Iterator<TransactionRecord> iterator = items.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getOrderStatus().equals(status)) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            // An exception stops the walk, but removals made before it stay.
            e.printStackTrace();
        }
    }

    public TransactionRecord findItem(String cancelReason, String couponCode) {
        try {
            for (TransactionRecord item : items) {
                // Reason is matched with case, coupon code without; any exception gives null.
                if (item.getCancelReason().equals(cancelReason) && item.getCouponCode().equalsIgnoreCase(couponCode)) {
                    return item;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public ArrayList<TransactionRecord> getItems() {
        return items;
    }

    public String getCount() {
        if (items != null) {
            return String.valueOf(items.size());
        }
        return "0";
    }

    public int getFirstId() {
        if (items != null) {
            for (TransactionRecord entry : items) {
                // Returns getPassengerCount of the first entry, or -1 for a null or empty list.
                return entry.getPassengerCount();
            }
        }
        return -1;
    }

    public int indexOfItem(TransactionRecord item) {
        if (items != null) {
            for (TransactionRecord entry : items) {
                if (entry.getCancelReason().equalsIgnoreCase(item.getCancelReason())) {
                    // Hands back items.indexOf of the first entry whose key matches, ignoring
                    // case.
                    return items.indexOf(entry);
                }
            }
        }
        return -1;
    }

    public ArrayList<TransactionRecord> getSortedItems(String type, String branch, boolean flaggedOnly) {
        ArrayList<TransactionRecord> flaggedFirst = new ArrayList<>();
        for (TransactionRecord item : items) {
            // Keeps entries whose coupon code equals branch and whose status equals type, both
            // ignoring case; flaggedOnly further restricts them to insured entries.
            if (item.getCouponCode().equalsIgnoreCase(branch) && item.getOrderStatus().equalsIgnoreCase(type)) {
                if (flaggedOnly && item.isInsured()) {
                    flaggedFirst.add(item);
                } else if (!flaggedOnly) {
                    flaggedFirst.add(item);
                }
            }
        }
        // Collections.sort is stable, so insured entries move ahead while order within each group
        // holds: [A, B insured, C] becomes [B, A, C].
        Collections.sort(flaggedFirst, (first, second) -> {
            if (first.isInsured() && !second.isInsured()) {
                return -1;
            }
            if (!first.isInsured() && second.isInsured()) {
                return 1;
            }
            return 0;
        });
        return flaggedFirst;
    }

    public OrderPaymentGroup toSummary(String flag, String label) {
        ArrayList<String> keys = new ArrayList<>();
        if (items != null) {
            for (TransactionRecord m : items) {
                // Collects each entry's key in list order.
                keys.add(m.getCancelReason());
            }
            return new OrderPaymentGroup(keys, flag, label);
        }
        // A null list gets the no-argument group instead.
        return new OrderPaymentGroup();
    }

    public ArrayList<TransactionRecord> getFlaggedItems() {
        ArrayList<TransactionRecord> result = new ArrayList<>();
        if (items != null) {
            for (TransactionRecord m : items) {
                if (m.isInsured()) {
                    result.add(m);
                }
            }
        }
        return result;
    }

    public Double getTotal() {
        double sum = 0;
        if (items != null) {
            for (TransactionRecord m : items) {
                // Sums every surcharge, giving 0.0 for a null or empty list.
                sum += m.getSurcharge();
            }
        }
        return sum;
    }

    public Double getTotalFor(ArrayList<String> keys) {
        double total = 0.0;
        if (items != null) {
            for (TransactionRecord m : items) {
                // Unlike indexOfItem, keys.contains compares with case: keys ["a"] over a at 2.5
                // and b at 1.0 gives 2.5.
                if (keys.contains(m.getCancelReason())) {
                    total += m.getSurcharge();
                }
            }
        }
        return total;
    }

    public boolean toggleItem(TransactionRecord item) {
        if (items != null) {
            // Membership here uses equals, but the replace branch finds its slot by key.
            if (!items.contains(item)) {
                items.add(item);
            } else {
                replaceItem(item);
            }
        } else {
            items = new ArrayList<>();
            items.add(item);
        }
        // Returns true on every path.
        return true;
    }

    public boolean hasActive() {
        if (items != null) {
            for (TransactionRecord m : items) {
                if (m.isRated()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setItems(ArrayList<TransactionRecord> items) {
        this.items = items;
    }

    public boolean replaceItem(TransactionRecord item) {
        int index = indexOfItem(item);
        if (index != -1) {
            // Removing and then inserting at the same index keeps the entry's position in the
            // list.
            items.remove(index);
            items.add(index, item);
        }
        return false;
    }

    public boolean updateItem(TransactionRecord item, String value) {
        int index = indexOfItem(item);
        if (index != -1) {
            items.remove(index);
            // The route note is set on the passed record, which then takes the matching entry's
            // position.
            item.setRouteNote(value);
            items.add(index, item);
            return true;
        }
        return false;
    }

    public void mergeItems(List<PaymentOrder> refs, String code) {
        if (items != null) {
            for (PaymentOrder ref : refs) {
                TransactionRecord item = toOrderItem(ref, code);
                // Skips converted orders whose key is already present, so repeated merges do not
                // duplicate entries.
                if (indexOfItem(item) == -1) {
                    items.add(item);
                }
            }
        } else {
            // A null list is created here and every converted order is added without the key
            // check.
            items = new ArrayList<>();
            for (PaymentOrder ref : refs) {
                items.add(toOrderItem(ref, code));
            }
        }
    }
}
