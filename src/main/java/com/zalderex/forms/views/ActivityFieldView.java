package com.zalderex.forms.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderex.custom.textviews.PoppinsRegularTextView;
import com.zalderex.listeners.FormChangeListener;

import app.form.FormField;

/**
 * Label and a button that opens a screen; the screen's answer comes back as a broadcast while
 * this view is on screen.
 */
public abstract class ActivityFieldView extends LinearLayout implements FormFieldView {
    /** The question whose button opened the answering screen: only it takes the answer. */
    private static FormField asked;
    protected final FormField field;
    private final TextView button;
    private final String action;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (asked != field) return;
            field.setValue(readAnswer(intent));
            showValue();
            listener.onFormChanged();
        }
    };
    private final FormChangeListener listener;

    protected ActivityFieldView(final Context context, FormField field, FormChangeListener listener, String action) {
        super(context);
        this.field = field;
        this.listener = listener;
        this.action = action;
        setOrientation(VERTICAL);
        PoppinsRegularTextView label = new PoppinsRegularTextView(context);
        label.setText(field.getLabel());
        addView(label);
        button = new TextView(context);
        button.setPadding(0, 16, 0, 16);
        button.setOnClickListener(v -> {
            asked = field;
            context.startActivity(createIntent(context));
        });
        addView(button);
        showValue();
    }

    protected abstract Intent createIntent(Context context);

    protected abstract String readAnswer(Intent intent);

    protected abstract String getHint();

    private void showValue() {
        button.setText(field.isFilled() ? field.getValue() : getHint());
        if (field.isFilled()) button.setError(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(receiver, new IntentFilter(action));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    @Override
    public void showErrorIfEmpty() {
        if (field.isRequired() && !field.isFilled()) button.setError(field.getLabel());
    }
}
