package app.typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeKind;
import org.checkerframework.framework.qual.UpperBoundFor;

/**
 * Allowed only on char and Character. DefaultFor leaves its kind at the default, unlike
 * NumericTypeQualifier, which sets EXCEPTION_PARAMETER.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@UpperBoundFor(typeKinds = {TypeKind.CHAR}, types = {Character.class})
@DefaultFor(typeKinds = {TypeKind.CHAR}, types = {Character.class})
@SubtypeOf(EmptyTypeQualifier.class)
public @interface CharTypeQualifier {
}
