package app.typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.BoundKind;
import qualifiers.BoundMode;
import qualifiers.ClassRef;
import qualifiers.MarkerTarget;
import qualifiers.TypeKind;
import qualifiers.TypeKindRestriction;

/**
 * Allowed only on float and double, primitive or boxed. The bound mode entry lists all six numeric
 * kinds, the integral ones included, under EXCEPTION_PARAMETER.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@TypeKindRestriction(typeKinds = {TypeKind.FLOAT, TypeKind.DOUBLE}, types = {Float.class, Double.class})
@BoundMode(value = BoundKind.EXCEPTION_PARAMETER, typeKinds = {TypeKind.BYTE, TypeKind.INT, TypeKind.LONG, TypeKind.SHORT, TypeKind.FLOAT, TypeKind.DOUBLE}, types = {Byte.class, Integer.class, Long.class, Short.class, Float.class, Double.class})
@MarkerTarget
@ClassRef(EmptyTypeQualifier.class)
public @interface NumericTypeQualifier {
}
