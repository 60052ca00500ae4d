package annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifier.BoundKind;
import qualifier.BoundKinds;
import qualifier.BoundMode;
import qualifier.ClassRef;

/**
 * Unlike most siblings, ClassRef names no class here; both explicit bound kinds are listed, while
 * BoundMode picks LOWER_BOUND.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ClassRef({})
@BoundKinds({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
@BoundMode(BoundKind.LOWER_BOUND)
public @interface BoundedTypeMarker {}
