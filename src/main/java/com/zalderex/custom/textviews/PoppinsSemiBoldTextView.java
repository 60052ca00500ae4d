/*
 * Read-only text view using Poppins SemiBold: all three constructors call the matching superclass
 * constructor first and applyTypeface after it.
 */
package com.zalderex.custom.textviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fullstory.FS;

public class PoppinsSemiBoldTextView extends AppCompatTextView {

    public PoppinsSemiBoldTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public PoppinsSemiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();

    }

    public PoppinsSemiBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();

    }

    /**
     * Its place after super() lets this typeface replace one set through XML attributes or a
     * style; the font is looked up by path in the app's assets.
     */
    private void applyTypeface(){
        setTypeface( FS.typefaceCreateFromAsset( getContext().getAssets(), "fonts/Poppins-SemiBold.ttf"));
    }

    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }
}
