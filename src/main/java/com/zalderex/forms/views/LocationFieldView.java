package com.zalderex.forms.views;

import android.content.Context;
import android.content.Intent;

import com.zalderex.listeners.FormChangeListener;
import com.zalderex.ui.account.MarkLocationActivity;

import app.form.FormField;

/**
 * Location question: the answer is "lat,lng" as marked in MarkLocationActivity, which opens on the
 * point already marked.
 */
public class LocationFieldView extends ActivityFieldView {

    public LocationFieldView(Context context, FormField field, FormChangeListener listener) {
        super(context, field, listener, "COM.EXAMPLE.SALESPERSONDEMO.QUESTIONS.VIEW.LOCATIONTYPEVIEW.LOCATION_MARKED");
    }

    @Override
    protected Intent createIntent(Context context) {
        Intent intent = new Intent(context, MarkLocationActivity.class);
        if (field.isFilled() && field.getValue().contains(",")) {
            String[] point = field.getValue().split(",");
            intent.putExtra("lat", point[0]);
            intent.putExtra("lng", point[1]);
        }
        return intent;
    }

    @Override
    protected String readAnswer(Intent intent) {
        return intent.getDoubleExtra("lat", 0) + "," + intent.getDoubleExtra("lng", 0);
    }

    @Override
    protected String getHint() {
        return "Mark Location";
    }
}
