package app.annotations3;

import app.marker.c_2;
import app.marker.f_2;
import app.marker.g_2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@c_2(applicableTo = Number.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NonNegative {
    g_2 when() default g_2.ALWAYS;

    class NonNegativeValidator implements f_2<NonNegative> {

        @Override
        public g_2 a(NonNegative annotation, Object value) {
            if (value instanceof Number) {
                Number number = (Number) value;

                // Long, Double and Float are tested in their own type; every other Number goes
                // through intValue(). NaN counts as non-negative.
                boolean isNegative = (number instanceof Long) ? (number.longValue() < 0L) :
                        (number instanceof Double) ? (number.doubleValue() < 0D) :
                        (number instanceof Float) ? (number.floatValue() < 0F) :
                        (number.intValue() < 0);

                return isNegative ? g_2.NEVER : g_2.ALWAYS;
            }

            // Null or any non-Number value yields NEVER.
            return g_2.NEVER;
        }
    }
}
