package app.renlatia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.qualifiers.BoundKind;
import app.qualifiers.BoundTargets;
import app.qualifiers.ClassRef;
import app.qualifiers.QualifierFor;
import app.qualifiers.StringKind;

/**
 * Kept at runtime for reflection; applies to type uses and type parameters, at explicit lower and
 * upper bounds.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@QualifierFor(StringKind.NULL)
@ClassRef({ClassTypeQualifier.class, NonNullTypeDefault.class})
@BoundTargets({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
public
@interface NullableTypeDefault {
    // no properties
}
