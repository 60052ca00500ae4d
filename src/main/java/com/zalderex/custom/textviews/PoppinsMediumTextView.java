/*
 * Read-only text view drawn in Poppins Medium: each constructor lets the superclass finish its
 * setup from attributes and style, then calls applyTypeface to swap in this font.
 */
package com.zalderex.custom.textviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fullstory.FS;

public class PoppinsMediumTextView extends AppCompatTextView {

    public PoppinsMediumTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public PoppinsMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();

    }

    public PoppinsMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();

    }

    /**
     * Runs after the superclass constructor, so its typeface takes precedence over any set in XML;
     * the font is read from the app's assets by this path.
     */
    private void applyTypeface(){
        setTypeface( FS.typefaceCreateFromAsset( getContext().getAssets(), "fonts/Poppins-Medium.ttf"));
    }

    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }
}
