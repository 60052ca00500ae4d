/*
 * Declares a Checker Framework qualifier below TypeUseMarker that is the default on lower bounds
 * and can be read by reflection at runtime.
 */
package typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.QualifierForLiterals;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeUseLocation;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.LiteralKind;

/**
 * Every string literal gets this qualifier, so a literal such as "x" fits wherever TypeUseBounded
 * is required.
 */
@QualifierForLiterals (LiteralKind.STRING)
@DefaultFor (TypeUseLocation.LOWER_BOUND)
@SubtypeOf(TypeUseMarker.class)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeUseBounded { 
}
