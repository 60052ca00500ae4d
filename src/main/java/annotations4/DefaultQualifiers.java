package annotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.BoundKind;
import qualifiers.BoundKinds;
import qualifiers.ClassRef;
import qualifiers.MarkerTarget;
import qualifiers.Qualifier;

/**
 * Same meta-annotations as DefaultQualifier, but MethodSignature points at this one instead.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ClassRef({})
@BoundKinds(value = {BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
@MarkerTarget
@Qualifier
public @interface DefaultQualifiers {
}
