/*
 * Checker Framework qualifier for numeric types, whose only direct supertype is
 * EmptyTypeQualifier, the top of this hierarchy because it lists no supertypes. It is the
 * hierarchy's default qualifier wherever no other default applies. It is the upper bound for
 * float, double, Float and Double. Its DefaultFor names the exception-parameter location together
 * with the byte, int, long, short, float and double kinds and their boxed classes.
 */
package app.typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.TypeKind;
import org.checkerframework.framework.qual.UpperBoundFor;

/**
 * Retained at run time and allowed on any type use or type parameter.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@UpperBoundFor(typeKinds = {TypeKind.FLOAT, TypeKind.DOUBLE}, types = {Float.class, Double.class})
@DefaultFor(value = TypeUseLocation.EXCEPTION_PARAMETER, typeKinds = {TypeKind.BYTE, TypeKind.INT, TypeKind.LONG, TypeKind.SHORT, TypeKind.FLOAT, TypeKind.DOUBLE}, types = {Byte.class, Integer.class, Long.class, Short.class, Float.class, Double.class})
@DefaultQualifierInHierarchy
@SubtypeOf(EmptyTypeQualifier.class)
public @interface NumericTypeQualifier {
}
