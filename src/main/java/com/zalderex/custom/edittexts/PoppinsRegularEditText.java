/*
 * Editable text field drawn in Poppins Regular: all three constructors defer to the superclass and
 * then call applyTypeface, so inflation from XML and creation in code give the same font.
 */
package com.zalderex.custom.edittexts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.fullstory.FS;

public class PoppinsRegularEditText extends AppCompatEditText {

    public PoppinsRegularEditText(Context context) {
        super(context);
        applyTypeface();
    }

    public PoppinsRegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();

    }

    public PoppinsRegularEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();

    }

    /**
     * Placed after the superclass constructor so its typeface wins over one set by attributes or
     * style; the font is read from the app's assets by this path.
     */
    private void applyTypeface(){
        setTypeface( FS.typefaceCreateFromAsset( getContext().getAssets(), "fonts/Poppins-Regular.ttf"));
    }

    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }
}
