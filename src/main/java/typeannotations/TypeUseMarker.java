/*
 * Declares the root qualifier of a Checker Framework hierarchy, used by default wherever no other
 * default applies.
 */
package typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;

/**
 * An empty SubtypeOf list makes this the root, above TypeUseBounded.
 */
@SubtypeOf({})
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@Documented
@Retention(RetentionPolicy.RUNTIME)
@DefaultQualifierInHierarchy
public @interface TypeUseMarker { 
}
