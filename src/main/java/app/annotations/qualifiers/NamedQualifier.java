/*
 * Hidden qualifier below ExplicitBounds that carries a string value. Its empty Target list means
 * it cannot be written on any element in source.
 */
package app.annotations.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.InvisibleQualifier;

@InvisibleQualifier
@SubtypeOf(ExplicitBounds.class)
@Target({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NamedQualifier {
    String value() default "";
}
