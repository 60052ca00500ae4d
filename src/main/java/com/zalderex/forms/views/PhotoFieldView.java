package com.zalderex.forms.views;

import android.content.Context;
import android.content.Intent;

import com.zalderex.listeners.FormChangeListener;
import com.zalderex.ui.account.CameraCaptureActivity;

import app.form.FormField;

/**
 * Photo question: the answer is the path of the picture taken in CameraCaptureActivity.
 */
public class PhotoFieldView extends ActivityFieldView {

    public PhotoFieldView(Context context, FormField field, FormChangeListener listener) {
        super(context, field, listener, "COM.EXAMPLE.SALESPERSONDEMO.QUESTIONS.VIEW.PHOTO_TYPE_VIEW.PHOTO_CAPTURED");
    }

    @Override
    protected Intent createIntent(Context context) {
        return new Intent(context, CameraCaptureActivity.class);
    }

    @Override
    protected String readAnswer(Intent intent) {
        return intent.getStringExtra("path");
    }

    @Override
    protected String getHint() {
        return "Take photo";
    }
}
