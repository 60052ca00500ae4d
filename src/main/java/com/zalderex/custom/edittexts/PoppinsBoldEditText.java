/*
 * Editable text field that always shows the bold Poppins font: each of the three constructors
 * finishes the matching superclass setup and then calls applyTypeface.
 */
package com.zalderex.custom.edittexts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.fullstory.FS;

public class PoppinsBoldEditText extends AppCompatEditText {

    public PoppinsBoldEditText(Context context) {
        super(context);
        applyTypeface();
    }

    public PoppinsBoldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();

    }

    public PoppinsBoldEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();

    }

    /**
     * Because it runs last in every constructor, this typeface replaces any that XML attributes or
     * a style set during super(); the font file is looked up by its path inside the app's assets.
     */
    private void applyTypeface(){
        setTypeface( FS.typefaceCreateFromAsset( getContext().getAssets(), "fonts/Poppins-Bold.ttf"));
    }

    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }
}
