/*
 * Read-only text view drawn in the Poppins SemiBold font: each constructor lets the superclass
 * apply XML attributes and style first, then calls applyTypeface.
 */
package com.zalderex.custom.textviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fullstory.FS;

public class PopUpBoldTextview extends AppCompatTextView {

    public PopUpBoldTextview(Context context) {
        super(context);
        applyTypeface();
    }

    public PopUpBoldTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();

    }

    public PopUpBoldTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();

    }

    /**
     * Running after super() means this typeface wins over any set by attributes or style; the file
     * is looked up by its path under the app's assets.
     */
    private void applyTypeface(){
        setTypeface( FS.typefaceCreateFromAsset( getContext().getAssets(), "fonts/Poppins-SemiBold.ttf"));
    }


}
