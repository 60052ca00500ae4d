package com.zalderex.models.signup.form.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.form.FormField;

/**
 * The sign-up questions, in the order they are shown (cities and localities come as spinner options).
 */
public class FormConfig {
    @SerializedName("fields")
    private List<FormField> fields = new ArrayList<>();

    public List<FormField> getFields() {
        return fields;
    }
}
