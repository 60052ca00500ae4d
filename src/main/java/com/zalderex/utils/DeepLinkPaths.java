/*
 * Holds the string tokens that deep links are matched against. These are path names for screens
 * such as account, cart, services or messages, and parameter names such as id, merchant_id, query
 * and type. The class has no logic, only the text, so changing a value changes which links match.
 */
package com.zalderex.utils;

/*
 * This class defines the static constants that are used as both values of query-params and query-params.
 */
public class DeepLinkPaths {
    public static final String MERCHANT = "merchant";
    public static final String USER = "user";
    public static final String MY_INSURANCE = "my_insurance";
    public static final String MISSIONS = "missions";
    public static final String PRESYO_CHECKER_HOME = "presyocheckerhome";
    public static final String SARI_CLUB_HOME = "sariclubhome";
    public static final String ELISTA_USER_AGREEMENT = "elista_user_agreement";
    public static final String MY_LOYALTY_STATUS = "my_loyalty_status";
    public static final String QRPH = "qrph";
    public static final String ACTIVITIES = "activities";
    public static final String VOUCHERS = "vouchers";
    public static final String REWARDS = "rewards";
    /**
     * Values need not echo their names: CASH_MANAGER is cashmanagerintro and SUKI_CREDIT is
     * sukilista.
     */
    public static final String CASH_MANAGER = "cashmanagerintro";
    public static final String SUKI_CREDIT = "sukilista";
    public static final String SUKI_BOOK = "sukibook";
    public static final String SUKI_PROMOS = "sukipromos";
    public static final String TRANSACTION_DETAIL = "transaction_detail";
    public static final String ORDER = "order";
    public static final String PAY_OUTBOUND_MERCHANT_LIST = "pay_outbound_merchant_list";

    public static final String REMITTANCE_HISTORY = "remittance_history";
    public static final String REMITTANCE_TRANSACTION = "remittance_transaction";
    public static final String QUERY_PARAM_MERCHANT_ID = "merchant_id";
    public static final String ACCOUNT = "account";
    /**
     * ACCOUNT_DETAILS is the short token info.
     */
    public static final String ACCOUNT_DETAILS = "info";
    public static final String ACCOUNT_WALLET_HISTORY = "wallet_history";
    public static final String QUERY_PARAM_ID = "id";
    public static final String HELP = "help";
    public static final String SERVICES = "services";
    public static final String FMCG_SEARCH = "search";
    public static final String FMCG_DEALS = "deals";
    public static final String FMCG_PRODUCT = "product";
    public static final String FMCG_PRODUCTS = "products";
    /**
     * FMCG_CATEGORY and QUERY_PARAM_SERVICES_CATEGORY both hold "category", so a check by value
     * alone cannot tell whether the path token or the parameter name was meant.
     */
    public static final String FMCG_CATEGORY = "category";
    public static final String FMCG_BRAND = "brand";
    public static final String FMCG_PINAKAMBENTA = "pinakambenta";
    public static final String ADDTOCART = "add_to_cart";
    public static final String CART = "cart";
    public static final String FBM_URL = "fbm_url";
    /**
     * The services tokens mix hyphens and underscores (services-telco next to
     * services_remittance_partner), so each must be matched exactly as written.
     */
    public static final String SERVICES_BILL_PAYMENTS = "services-bill-payments";
    public static final String SERVICES_TELCO = "services-telco";
    public static final String SERVICES_WALLET = "services-wallet";
    public static final String FMCG_CUSTOM_LIST = "custom_list";
    public static final String QUERY_PARAM_QUERY = "query";
    public static final String QUERY_PARAM_SERVICES_CATEGORY = "category";
    public static final String SERVICES_REMITTANCE_PARTNER = "services_remittance_partner";
    public static final String EXPRESS = "express";
    public static final String ENEGOSYO_HISTORY = "e_negosyo_history";
    public static final String EXPRESS_CATEGORY_PADALA = "padala";
    public static final String TYPE = "type";
    public static final String VERIFY_ACCOUNT = "verify-account";
    /**
     * The only value here with digits and capital letters, so a case-sensitive match needs this
     * exact casing.
     */
    public static final String SEVEN_AM_FLASH_SALE = "7AMFlashSale";
    public static final String VERIFY_QR = "verify_qr";
    public static final String SERVICES_DIGITAL_PROVIDER = "services-digital-provider";
    public static final String PACKAGES = "packages";
    public static final String MESSAGES = "messages";
}
