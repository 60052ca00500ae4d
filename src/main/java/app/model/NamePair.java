/*
 * Stores one mutable string key and its string value as a serializable pair, with no null checks
 * and no overridden equality.
 */
package app.model;

import java.io.Serializable;

public class NamePair implements Serializable {
    private String key;
    private String value;

    public NamePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
