/*
 * Read-only text view shown in Poppins Regular: every constructor completes the superclass setup
 * and then calls applyTypeface, giving the same font however the view is created.
 */
package com.zalderex.custom.textviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fullstory.FS;

public class PoppinsRegularTextView extends AppCompatTextView {

    public PoppinsRegularTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public PoppinsRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();

    }

    public PoppinsRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();

    }

    /**
     * As the last constructor step it overrides a typeface from attributes or style; the file is
     * found by its path inside the app's assets.
     */
    private void applyTypeface(){
        setTypeface( FS.typefaceCreateFromAsset( getContext().getAssets(), "fonts/Poppins-Regular.ttf"));
    }

    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }
}
