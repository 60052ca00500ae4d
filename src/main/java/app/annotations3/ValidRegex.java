package app.annotations3;

import app.marker.e_2;
import app.marker.f_2;
import app.marker.g_2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

@e_2
@Nickname("RegEx")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidRegex {
    g_2 when() default g_2.ALWAYS;

    class ValidRegexValidator implements f_2<ValidRegex> {

        @Override
        public g_2 a(ValidRegex annotation, Object value) {
            // Null and non-String values yield NEVER before any compile attempt.
            if (!(value instanceof String)) return g_2.NEVER;

            try {
                // Only syntax is checked; default flags are used and the compiled pattern is
                // discarded.
                Pattern.compile((String) value);
                return g_2.ALWAYS;
            } catch (PatternSyntaxException e) {
                return g_2.NEVER;
            }
        }
    }
}
