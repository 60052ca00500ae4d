/*
 * Constant labels passed as component names when logging TTI analytics events for the credit-bill
 * flow, from viewing the bill through paying it by growcoins or by shipper.
 */
package com.zalderex.utils;

public class Components {

    /* TTI */
    public static final String MY_ELISTA="My Elista Page";
    public static final String BILL_SUMMARY="View Credit Bill Summary";
    public static final String BILL_BREAKDOWN="View Credit Bill Breakdown";
    public static final String ELISTA_PAYMENT_METHODS="View Credit Bill Payment Methods";
    public static final String ELISTA_PAYMENT_CONFIRM_DETAILS="Confirm Credit Bill Details via Growcoins";
    public static final String ELISTA_PAYMENT_USING_GROWCOINS="Pay Credit Bill via Growcoins";
    /**
     * The shipper top-up screen passes this label when it logs its creation event.
     */
    public static final String ELISTA_PAYMENT_USING_SHIPPER ="Pay Credit Bill via Shipper";

}
