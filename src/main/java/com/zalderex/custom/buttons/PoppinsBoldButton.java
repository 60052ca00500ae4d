/*
 * A button that renders in Poppins Bold: each of the three constructors calls applyFont after the
 * superclass setup, so buttons inflated from XML and buttons created in code get the same
 * typeface.
 */
package com.zalderex.custom.buttons;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.fullstory.FS;

public class PoppinsBoldButton extends AppCompatButton {
    public PoppinsBoldButton(Context context) {
        super(context);
        applyFont();
    }

    private void applyFont() {
        // The font is loaded from the assets folder on each construction, without caching.
        Typeface tf = FS.typefaceCreateFromAsset(getContext().getAssets(), "fonts/Poppins-Bold.otf");
        setTypeface(tf);
    }

    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }

    public PoppinsBoldButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    public PoppinsBoldButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }
}
