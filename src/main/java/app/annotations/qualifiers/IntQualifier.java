/*
 * Checker Framework qualifier directly below ExplicitBounds that carries an int value, defaulting
 * to 0, on type uses and type parameters.
 */
package app.annotations.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@SubtypeOf(ExplicitBounds.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface IntQualifier {
    int value() default 0;
}
