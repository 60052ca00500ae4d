package com.zalderex.forms;

import android.app.Activity;
import android.view.View;

import com.zalderex.forms.views.LocationFieldView;
import com.zalderex.forms.views.PhotoFieldView;
import com.zalderex.forms.views.SpinnerFieldView;
import com.zalderex.forms.views.TextFieldView;
import com.zalderex.listeners.FormChangeListener;
import com.zalderex.models.signup.form.responses.FormConfig;
import com.zalderex.models.signup.saved.SavedDetails;

import java.util.ArrayList;
import java.util.List;

import app.form.FormField;

/**
 * Builds the sign-up questions from the form configuration and a view for each.
 */
public class FormBuilder {
    private final Activity activity;
    private final FormChangeListener listener;

    public FormBuilder(Activity activity, FormChangeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The configured questions, answered with the saved details when given, else with their
     * default values.
     */
    public List<FormField> buildFields(SavedDetails savedDetails, FormConfig formConfig) {
        List<FormField> fields = new ArrayList<>();
        if (formConfig == null || formConfig.getFields() == null) return fields;
        for (FormField field : formConfig.getFields()) {
            if (field == null) continue;
            String saved = savedDetails != null && field.getKey() != null ? savedDetails.getValue(field.getKey()) : null;
            if (saved != null) {
                field.setValue(saved);
            } else if (field.getValue() == null) {
                field.setValue(field.getDefaultValue());
            }
            fields.add(field);
        }
        return fields;
    }

    public View createFieldView(FormField field) {
        String type = field.getType() != null ? field.getType() : "";
        switch (type) {
            case "spinner":
            case "dropdown":
            case "select":
                return new SpinnerFieldView(activity, field, listener);
            case "photo":
            case "image":
                return new PhotoFieldView(activity, field, listener);
            case "location":
                return new LocationFieldView(activity, field, listener);
            default:
                return new TextFieldView(activity, field, listener);
        }
    }
}
