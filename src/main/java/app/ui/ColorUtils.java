/*
 * Derives colour ints from colour resources: it resolves a resource against the context theme,
 * then darkens its channels or replaces its alpha while leaving the other channels untouched.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

public class ColorUtils {

    public static final int a = 165;

    public static final int b = 190;

    public static final float c = 0.125F;

    public static final float d = 0.025F;



    @ColorInt
    public static int darkenColor(Context context, @ColorRes int colorRes, float darkenFactor) {
        int color = getColor(colorRes, context);

        // Scales each channel by one minus the factor and truncates; with factor 0.125, red 201
        // becomes 201 - 25.125 = 175.875, stored as 175.
        int red = (int) (Color.red(color) - Color.red(color) * darkenFactor);
        // A factor above 1 drives the channel negative, so it is raised to 0.
        if (red <= 0) {
            red = 0;
        }
        int green = (int) (Color.green(color) - Color.green(color) * darkenFactor);
        if (green <= 0) {
            green = 0;
        }
        int blue = (int) (Color.blue(color) - Color.blue(color) * darkenFactor);
        if (blue <= 0) {
            blue = 0;
        }

        // The source alpha is carried over, so darkening never changes transparency.
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    @ColorInt
    public static int withAlpha(Context context, @ColorRes int colorRes, int alpha) {
        int color = getColor(colorRes, context);
        return setAlpha(context, color, alpha);
    }

    @ColorInt
    public static int setAlpha(Context context, @ColorInt int color, int alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }



    @ColorInt
    public static int getColor(@ColorRes int colorRes, Context context) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }

}
