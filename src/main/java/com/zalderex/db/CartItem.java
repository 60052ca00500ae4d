package com.zalderex.db;

/**
 * A credit service entry of the store (fee, wallet or pay-later account), as sent by the JS side.
 * The status is read as the quantity (1 = active); the interest type says how the price applies
 * ("PESO" flat, "PERCENTAGE" of an amount).
 */
public class CartItem {
    private final int id;
    private final int status;
    private final String serviceName;
    private final String interestType;
    private final boolean allowSmallerCredit;
    private final double creditInterest;
    private final double maxLimit;
    private final double totalBalance;
    private final double availableLimit;
    private final String type;

    public CartItem(int id, int status, String serviceName, String interestType, boolean allowSmallerCredit,
                    double creditInterest, double maxLimit, double totalBalance, double availableLimit, String type) {
        this.id = id;
        this.status = status;
        this.serviceName = serviceName;
        this.interestType = interestType;
        this.allowSmallerCredit = allowSmallerCredit;
        this.creditInterest = creditInterest;
        this.maxLimit = maxLimit;
        this.totalBalance = totalBalance;
        this.availableLimit = availableLimit;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public int getQuantity() {
        return status;
    }

    public String getName() {
        return serviceName;
    }

    public String getDescription() {
        return interestType;
    }

    public double getPrice() {
        return creditInterest;
    }

    public double getTotal() {
        return availableLimit;
    }

    public String getSku() {
        return type;
    }
}
