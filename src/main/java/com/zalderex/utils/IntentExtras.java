/*
 * String keys the app's screens use to put and read Intent and Bundle extras, plus a set of banner
 * type values. Navigator writes several of these keys: TYPE, REDIRECTION_CODE, REQUEST_CODE,
 * SCREEN, TRACKING_ID, FROM_TERMS_AND_CONDITIONS, the purchase-coupon keys and TTI_DATA. The
 * screens it launches must read back the same constants, so changing a value here breaks that
 * pairing.
 */
package com.zalderex.utils;

public class IntentExtras {

    /**
     * Navigator adds the calling screen's class name to the tti HashMap, then stores the map under
     * this key as a Serializable.
     */
    public static final String TTI_DATA = "tti_data";
    public static final String HOME = "home";
    public static final String TYPE = "type";
    public static final String SERVICE_TYPE = "service_type";
    public static final String SEARCH_STRING = "search_string";
    public static final String CATEGORIES = "categories";
    public static final String PRODUCTS = "products";
    public static final String QUOTATION = "quotation";
    public static final String IS_PROMOTIONAL = "is_promotional";
    /**
     * Holds the boolean passed to Navigator.goToSignatureActivity(boolean).
     */
    public static final String FROM_TERMS_AND_CONDITIONS = "from_terms_and_conditions";
    public static final String TERMS_FILE = "terms_file";
    public static final String TERMS_PREFERENCES_KEY = "termsPreferencesKey";
    public static final String PUDO_SCREEN = "pudoScreen";

    /**
     * Keys for the purchase-coupon status screen. Navigator sets each one only when its object is
     * non-null, so the reader must allow any of them to be absent.
     */
    public static final String SELECTED_LOAD = "selected_load";
    public static final String PURCHASE_COUPON_STATUS = "purchase_coupon_status";
    public static final String PURCHASE_COUPON_ERROR_RESPONSE = "purchase_coupon_error_response";
    public static final String WALLET = "wallet";

    /**
     * Unlike its neighbours, this value is a spaced label rather than a snake_case key.
     */
    public static final String ALL_PRODUCTS = "All Products";
    public static final String DATA = "data";
    public static final String SCREEN = "screen";
    public static final String TITLE = "title";
    public static final String DETAILS = "details";
    public static final String REQUEST_CODE = "request_code";
    public static final String MERCHANT_OBJECT = "merchant_object";
    public static final String DEEP_LINK = "deep_link";
    public static final String SEND_RESULT = "send_result";
    public static final String RECEIVE_CODE = "receive_code";
    public static final String ID = "id";
    public static final String MERCHANT = "merchant";
    public static final String META_DATA = "meta_data";
    public static final String IMAGE_URL = "image_url";
    public static final String MERCHANT_NAME = "merchant_name";
    public static final String IMAGES = "images";
    public static final String NET_AMOUNT = "net_amount";
    public static final String TRACKING_ID = "tracking_id";
    public static final String FLOW = "flow";
    /**
     * Maps to "query", the same string ReactData uses as a JSON key.
     */
    public static final String QUERYNAME = "query";
    public static final String PAYMENT_MODE = "payment_mode";
    public static final String PROMO = "promo";
    public static final String FORM_FIELDS = "form_fields";
    /**
     * Navigator.goToMainActivity stores its Integer code under this plain "code" key.
     */
    public static final String REDIRECTION_CODE = "code";
    public static final String DISPATCHED_ORDER = "dispatched_order";
    public static final String DELIVERED_ORDERS = "delivered_orders";
    public static final String PACKED_ORDER = "packed_order";
    public static final String PACKAGES = "packages";
    public static final String WALLETS_RECEIVE_GROWPESOS = "wallets_receive_growpesos";

    /**
     * Banner type strings. BANNER_TYPE_WALLET has the same value as WALLET, so a string comparison
     * cannot tell the two constants apart.
     */
    public static final String BANNER_TYPE_PINAKAMABENTA = "pinakamabenta";
    public static final String BANNER_TYPE_BRAND = "brand";
    public static final String BANNER_TYPE_WALLET = "wallet";
    public static final String BANNER_TYPE_URL = "url";
    public static final String BANNER_TYPE_CART = "cart";
    public static final String BANNER_TYPE_PRODUCT = "product";
    public static final String BANNER_TYPE_CATEGORY = "category";
    public static final String BANNER_TYPE_BAYAD = "bayad";
    public static final String BANNER_TYPE_ORDERING_FLOW = "ordering_flow";
    public static final String BANNER_TYPE_PAST_ORDERS = "past_orders";

}
