/*
 * Declares a runtime-kept Checker Framework qualifier for type uses and type parameters, listed in
 * the hierarchy directly under BaseTypeMarker.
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
public @interface TypeUseMarker {}
