/*
 * Converts between pixels and density-independent pixels and reads dimension resources in either
 * unit.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.DimenRes;

public class DisplayUtils {

    public static int pxToDp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        // Uses the system display metrics, not a context, and truncates toward zero: at density
        // 2.625, 10 dp gives 26.25 and returns 26.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float getDimensionDp(Context context, @DimenRes int dimenRes) {
        Resources resources = context.getResources();
        return resources.getDimension(dimenRes) / resources.getDisplayMetrics().density;
    }

    public static float getDimension(Context context, @DimenRes int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

}
