/*
 * Key strings for reading and writing filter definitions as key-value maps; all are snake_case,
 * and as interface fields they are implicitly public static final constants that callers inline at
 * compile time, so changing one requires recompiling every user.
 */
package app.filters.constants;

public interface FilterKeys {
    String IS_DYNAMIC_VALUE = "is_dynamic_value";
    String DYNAMIC_ATTRIBUTE_TYPE = "dynamic_attribute_type";
    String NAME = "name";
    String CASE_SENSITIVE = "case_sensitive";
    String NEGATE = "negate";
    String DATA_TYPE = "data_type";
    String OPERATOR = "operator";
    String VALUE = "value";
    String VALUE1 = "value1";
    String VALUE_TYPE = "value_type";
    String FILTER_OPERATOR = "filter_operator";
    String FILTERS = "filters";
    String INCLUDED_FILTERS = "included_filters";
    String EXCLUDED_FILTERS = "excluded_filters";
    String FILTER_TYPE = "filter_type";
    String ID = "id";
    String ARRAY_FILTER_TYPE = "array_filter_type";
    String EXTRACT_TYPE = "extract_type";
    String PII_ENABLED = "pii_enabled";
    String DATA_ENCRYPTION_ENABLED = "data_encryption_enabled";
    String ATTRIBUTE = "attribute";

    /**
     * This second group is made up of moe_-prefixed keys and is_..._enabled flags, kept apart from
     * the generic filter-structure keys above.
     */
    String MOE_UNSUBSCRIBE = "moe_unsubscribe";
    String MOE_HARD_BOUNCE = "moe_hard_bounce";
    String MOE_SPAM = "moe_spam";
    String IS_SMS_SUBS_MGMT_ENABLED = "is_sms_subs_mgmt_enabled";
    String MOE_SMS_SUBSCRIPTION = "moe_sms_subscription";
    String IS_REACHABILITY_OPTOUT_ENABLED = "is_reachability_optout_enabled";
    String MOE_WA_SUBSCRIPTION = "moe_wa_subscription";
}
