/*
 * Static pass-throughs that hand drawable creation, in-place drawable inflation from XML, and
 * typed-array configuration queries straight to the matching framework methods, adding no logic of
 * their own. The nested holder is marked as requiring API 21, and each method carries DoNotInline,
 * which keeps the optimizer from folding the framework call into the caller. Neither class can be
 * instantiated.
 */
package app.compat;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Wrappers around drawable and typed array framework calls available from API 21.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class DrawableCompat {

    private DrawableCompat() {
        // This class is non-instantiable.
    }

    @RequiresApi(21)
    public static class DrawableApi21 {
        private DrawableApi21() {
            // This class is non-instantiable.
        }

        @NonNull
        @DoNotInline
        public static Drawable createFromXml(@NonNull Resources r,
                                      @NonNull XmlPullParser parser,
                                      @NonNull AttributeSet attrs,
                                      @Nullable Resources.Theme theme)
                throws IOException, XmlPullParserException {
            // Parsing errors from the parser propagate unchanged to the caller as IOException or
            // XmlPullParserException.
            return Drawable.createFromXmlInner(r, parser, attrs, theme);
        }

        @DoNotInline
        public static void inflate(
                @NonNull Drawable drawable,
                @NonNull Resources r,
                @NonNull XmlPullParser parser,
                @NonNull AttributeSet attrs,
                @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
            // Fills the given drawable in place rather than returning a new one; the theme may be
            // null.
            drawable.inflate(r, parser, attrs, theme);
        }

        @DoNotInline
        public static int getChangingConfigurations(@NonNull TypedArray a) {
            // The result is a bit mask of the configuration changes that can affect the array's
            // attribute values.
            return a.getChangingConfigurations();
        }
    }

}
