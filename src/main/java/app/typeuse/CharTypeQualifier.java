package app.typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.BoundMode;
import qualifiers.ClassRef;
import qualifiers.TypeKind;
import qualifiers.TypeKindRestriction;

/**
 * Allowed only on char and Character. BoundMode leaves its kind at the default, unlike
 * NumericTypeQualifier, which sets EXCEPTION_PARAMETER.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@TypeKindRestriction(typeKinds = {TypeKind.CHAR}, types = {Character.class})
@BoundMode(typeKinds = {TypeKind.CHAR}, types = {Character.class})
@ClassRef(EmptyTypeQualifier.class)
public @interface CharTypeQualifier {
}
