/*
 * Read-only text view that always uses the bold Poppins font: every constructor runs the matching
 * superclass constructor and then calls applyTypeface.
 */
package com.zalderex.custom.textviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fullstory.FS;

public class PoppinsBoldTextView extends AppCompatTextView {

    public PoppinsBoldTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public PoppinsBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();

    }

    public PoppinsBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();

    }

    /**
     * Being the last step of each constructor, this replaces any typeface that XML attributes or a
     * style applied; the font is loaded by its path in the app's assets.
     */
    private void applyTypeface(){
        setTypeface( FS.typefaceCreateFromAsset( getContext().getAssets(), "fonts/Poppins-Bold.ttf"));
    }

    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }
}
