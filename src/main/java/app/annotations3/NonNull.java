package app.annotations3;

import app.marker.c_2;
import app.marker.f_2;
import app.marker.g_2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@c_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NonNull {
    g_2 when() default g_2.ALWAYS;

    class NonNullValidator implements f_2<NonNull> {

        @Override
        public g_2 a(NonNull annotation, Object value) {
            // Only null yields NEVER; every non-null value yields ALWAYS, whatever its type.
            return value == null ? g_2.NEVER : g_2.ALWAYS;
        }
    }
}
