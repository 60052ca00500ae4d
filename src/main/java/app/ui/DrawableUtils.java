/*
 * Loads a drawable resource through the given context, resolving its theme attributes against that
 * context's theme.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

public class DrawableUtils {

    public static Drawable getDrawable(@DrawableRes int drawableRes, Context context) {
        return context.getResources().getDrawable(drawableRes, context.getTheme());
    }

}
