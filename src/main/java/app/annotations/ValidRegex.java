/*
 * Declares a qualifier nickname, tagged with Syntax RegEx, for strings that must be valid regular
 * expressions. Its validator judges a constant by trying to compile it.
 */
package app.annotations;

import javax.annotation.Syntax;
import javax.annotation.meta.TypeQualifierNickname;
import javax.annotation.meta.TypeQualifierValidator;
import javax.annotation.meta.When;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

@TypeQualifierNickname
@Syntax("RegEx")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidRegex {
    When when() default When.ALWAYS;

    class ValidRegexValidator implements TypeQualifierValidator<ValidRegex> {

        @Override
        public When forConstantValue(ValidRegex annotation, Object value) {
            // Null and non-String constants are judged NEVER without compiling anything.
            if (!(value instanceof String)) return When.NEVER;

            try {
                // Compiled with default flags only to check the syntax; the resulting Pattern is
                // discarded.
                Pattern.compile((String) value);
                return When.ALWAYS;
            } catch (PatternSyntaxException e) {
                return When.NEVER;
            }
        }
    }
}
