package com.zalderex.forms.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalderex.custom.textviews.PoppinsRegularTextView;
import com.zalderex.listeners.FormChangeListener;

import app.form.FormField;

/**
 * Label and a text box; typing sets the answer.
 */
public class TextFieldView extends LinearLayout implements FormFieldView {
    private final FormField field;
    private final EditText input;

    public TextFieldView(Context context, final FormField field, final FormChangeListener listener) {
        super(context);
        this.field = field;
        setOrientation(VERTICAL);
        PoppinsRegularTextView label = new PoppinsRegularTextView(context);
        label.setText(field.getLabel());
        addView(label);
        input = new EditText(context);
        if (field.getMaxLength() > 0) input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(field.getMaxLength())});
        input.setText(field.getValue());
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                field.setValue(s.toString());
                listener.onFormChanged();
            }
        });
        addView(input);
    }

    @Override
    public void showErrorIfEmpty() {
        if (field.isRequired() && !field.isFilled()) input.setError(field.getLabel());
    }
}
