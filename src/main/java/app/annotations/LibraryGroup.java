/*
 * Holds integer mode constants 0, 1 and 2 and a marker annotation, both restricted to the library
 * group; the private constructor blocks instantiation from outside.
 */
package app.annotations;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class LibraryGroup {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_ZERO = 0;

    // SOURCE retention means the compiler drops this marker, so reflection can never see it.
    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public @interface LibraryGroupMarker {
    }

    private LibraryGroup() {
    }
}
