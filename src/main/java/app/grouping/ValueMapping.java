package app.grouping;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps a value, and optionally integer constants, to external string names.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface ValueMapping {
    /**
     * Mappings from integers to external string values.
     */
    @NonNull
    Mapping[] intMapping() default {};

    /**
     * Mapping from original value to external string value.
     */
    @NonNull
    String value();

    @Retention(RetentionPolicy.SOURCE)
    @Target({})
    @interface Mapping {
        /**
         * The integer constant to map
         */
        int value();

        /**
         * The external name for the constant value
         */
        @NonNull
        String name();

        /**
         * An optional mask for the integer value
         */
        int mask() default 0;
    }
}
