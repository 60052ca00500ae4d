package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.QualifierForLiterals;

/**
 * Runtime-visible type-use annotation. Its SubtypeOf is an empty array, unlike
 * ExplicitBoundAnnotation, which points back to this type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@QualifierForLiterals(value = LiteralKind.NULL)
@SubtypeOf(value = {})
@DefaultFor(value = TypeUseLocation.LOWER_BOUND)
@DefaultQualifierInHierarchy
@InvisibleQualifier
public @interface NullableTypeAnnotation {
}
