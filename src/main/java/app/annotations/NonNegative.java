/*
 * Declares a runtime-retained type qualifier for Number values, plus a nested validator that
 * judges constant values against it. The validator returns ALWAYS for a number that is not below
 * zero and NEVER for a negative number or a constant that is not a Number at all.
 */
package app.annotations;

import javax.annotation.meta.TypeQualifier;
import javax.annotation.meta.TypeQualifierValidator;
import javax.annotation.meta.When;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@TypeQualifier(applicableTo = Number.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NonNegative {
    When when() default When.ALWAYS;

    class NonNegativeValidator implements TypeQualifierValidator<NonNegative> {

        @Override
        public When forConstantValue(NonNegative annotation, Object value) {
            if (value instanceof Number) {
                Number number = (Number) value;

                // Long, Double and Float are compared in their own type, while any other Number,
                // such as Integer, Short or Byte, is compared as int. A Double or Float NaN is not
                // less than zero, so it maps to ALWAYS.
                boolean isNegative = (number instanceof Long) ? (number.longValue() < 0L) :
                        (number instanceof Double) ? (number.doubleValue() < 0D) :
                        (number instanceof Float) ? (number.floatValue() < 0F) :
                        (number.intValue() < 0);

                return isNegative ? When.NEVER : When.ALWAYS;
            }

            // Null also lands here, since instanceof is false for null.
            return When.NEVER;
        }
    }
}
