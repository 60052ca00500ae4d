/*
 * Declares a Checker Framework type qualifier, kept at runtime and allowed on type uses and type
 * parameters, placed directly below ClassTargetContainer.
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
@SubtypeOf(ClassTargetContainer.class)
public @interface ClassTargetMarker {}
