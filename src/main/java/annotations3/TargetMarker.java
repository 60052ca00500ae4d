/*
 * Declares a Checker Framework qualifier with BaseTypeMarker as its only supertype, usable on type
 * uses and type parameters and kept at runtime.
 */
package annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(BaseTypeMarker.class)
public @interface TargetMarker {}
