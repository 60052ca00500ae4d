/*
 * Declares a type qualifier for strings that must match the pattern in value, compiled with the
 * given flags. Its nested validator tests a constant string against that pattern.
 */
package app.annotations;

import javax.annotation.meta.TypeQualifier;
import javax.annotation.meta.TypeQualifierValidator;
import javax.annotation.meta.When;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Pattern;

@TypeQualifier(applicableTo = String.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Regex {
    @ValidRegex
    String value();

    int flags() default 0;

    class RegexValidator implements TypeQualifierValidator<Regex> {

        @Override
        public When forConstantValue(Regex annotation, Object value) {
            String regex = annotation.value();
            // matches() needs the whole string to match, not just a part of it. The pattern is
            // compiled again on each call.
            return Pattern.compile(regex, annotation.flags()).matcher((String) value).matches() ? When.ALWAYS : When.NEVER;

        }
    }
}
