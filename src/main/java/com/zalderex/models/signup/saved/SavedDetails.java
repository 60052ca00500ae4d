package com.zalderex.models.signup.saved;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers saved earlier with "save for later", by field key.
 */
public class SavedDetails {
    @SerializedName("answers")
    private Map<String, String> answers = new HashMap<>();

    public String getValue(String key) {
        return answers == null ? null : answers.get(key);
    }
}
