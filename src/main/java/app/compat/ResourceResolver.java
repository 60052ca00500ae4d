/*
 * Static helpers that turn resource ids into objects for a given Context: color state lists come
 * through ContextCompat, and drawables come through AppCompat's shared resource manager.
 */
package app.compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

public final class ResourceResolver {
    private ResourceResolver() {
    }

    public static ColorStateList resolveColorStateList(@NonNull Context context, @ColorRes int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }

    @Nullable
    public static Drawable resolveDrawable(@NonNull Context context, @DrawableRes int resId) {
        // ResourceManagerInternal.get() returns one shared instance for the process, and the
        // drawable it yields may be null, as the annotation marks.
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
