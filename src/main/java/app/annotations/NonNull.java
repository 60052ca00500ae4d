/*
 * Declares a runtime-retained nullness qualifier whose nested validator rates constant values;
 * MaybeNonNull reuses it with when fixed to MAYBE.
 */
package app.annotations;

import javax.annotation.meta.TypeQualifier;
import javax.annotation.meta.TypeQualifierValidator;
import javax.annotation.meta.When;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With no applicableTo given, the qualifier is not limited to Number or String, unlike NonNegative
 * and Regex.
 */
@TypeQualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NonNull {
    When when() default When.ALWAYS;

    class NonNullValidator implements TypeQualifierValidator<NonNull> {

        @Override
        public When forConstantValue(NonNull annotation, Object value) {
            // Only null yields NEVER; every non-null value yields ALWAYS, whatever its type.
            return value == null ? When.NEVER : When.ALWAYS;
        }
    }
}
