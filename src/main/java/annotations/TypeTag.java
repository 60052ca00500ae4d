/*
 * Checker Framework type-use qualifier ranked below TypeUseMarker. It is the default in its
 * hierarchy and is applied to exception parameters and upper bounds.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(TypeUseMarker.class)
@Retention(RetentionPolicy.RUNTIME)
@DefaultFor({TypeUseLocation.EXCEPTION_PARAMETER, TypeUseLocation.UPPER_BOUND})
@DefaultQualifierInHierarchy
public @interface TypeTag {
    // Optional labels that default to empty, so a bare @TypeTag is valid.
    String[] value() default {};
}
