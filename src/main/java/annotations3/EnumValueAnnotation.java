/*
 * Declares a runtime-kept Checker Framework qualifier, placed below EnumValueContainer, that
 * carries a single ValueCount element.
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
@SubtypeOf(EnumValueContainer.class)
public @interface EnumValueAnnotation {
  // Writing the annotation without an argument gives it ValueCount.one.
  ValueCount value() default ValueCount.one;
}
