package annotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.BoundKind;
import qualifiers.BoundKinds;
import qualifiers.ClassRef;
import qualifiers.Qualifier;

/**
 * Qualifier without elements; its ClassRef lists Names and Labels, and it allows explicit lower
 * and upper bounds.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ClassRef(value = {Names.class, Labels.class})
@BoundKinds(value = {BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
@Qualifier
public @interface TypeBoundsQualifier {
}
