package app.annotations3;

import app.marker.c_2;
import app.marker.f_2;
import app.marker.g_2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Pattern;

@c_2(applicableTo = String.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Regex {
    @ValidRegex
    String value();

    int flags() default 0;

    class RegexValidator implements f_2<Regex> {

        @Override
        public g_2 a(Regex annotation, Object value) {
            String regex = annotation.value();
            // matches() needs the whole string to fit; the pattern is recompiled per call, and a
            // non-String value throws ClassCastException.
            return Pattern.compile(regex, annotation.flags()).matcher((String) value).matches() ? g_2.ALWAYS : g_2.NEVER;

        }
    }
}
