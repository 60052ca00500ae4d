package com.zalderex.db;

/**
 * A key and its value, as read from a JSON array of {"key", "value"} objects.
 */
public class KeyValuePair {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
