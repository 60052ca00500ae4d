package app.typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.BoundKind;
import qualifiers.BoundKindRestriction;
import qualifiers.ClassRef;

/**
 * BoundKindRestriction limits this to explicit lower and upper bounds. ClassRef names
 * TypeUseMarker.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ClassRef(TypeUseMarker.class)
@BoundKindRestriction({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
public @interface BoundTypeQualifier {
}
