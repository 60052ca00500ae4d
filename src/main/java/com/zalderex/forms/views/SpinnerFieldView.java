package com.zalderex.forms.views;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.zalderex.custom.textviews.PoppinsRegularTextView;
import com.zalderex.listeners.FormChangeListener;

import java.util.ArrayList;
import java.util.List;

import app.form.FormField;
import app.form.FormOption;

/**
 * Label and a list of the question's options; the first, empty entry means no answer.
 */
public class SpinnerFieldView extends LinearLayout implements FormFieldView {
    private final FormField field;
    private final PoppinsRegularTextView label;

    public SpinnerFieldView(Context context, final FormField field, final FormChangeListener listener) {
        super(context);
        this.field = field;
        setOrientation(VERTICAL);
        label = new PoppinsRegularTextView(context);
        label.setText(field.getLabel());
        addView(label);

        final List<FormOption> options = field.getOptions() != null ? field.getOptions() : new ArrayList<FormOption>();
        List<String> labels = new ArrayList<>();
        labels.add("");
        int selected = 0;
        for (int i = 0; i < options.size(); i++) {
            labels.add(options.get(i).getLabel());
            if (field.getValue() != null && field.getValue().equals(options.get(i).getValue())) selected = i + 1;
        }
        Spinner spinner = new Spinner(context);
        spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, labels));
        spinner.setSelection(selected);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                field.setValue(position == 0 ? null : options.get(position - 1).getValue());
                if (position != 0) label.setError(null);
                listener.onFormChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        addView(spinner);
    }

    @Override
    public void showErrorIfEmpty() {
        if (field.isRequired() && !field.isFilled()) label.setError(field.getLabel());
    }
}
