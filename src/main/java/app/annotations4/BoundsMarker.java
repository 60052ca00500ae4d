package app.annotations4;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.Bounds;
import qualifiers.BoundKind;
import qualifiers.ClassRef;

/**
 * Retained at runtime like FlexibleMarker, which it references through ClassRef. It declares both
 * an explicit lower and an explicit upper bound.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ClassRef(FlexibleMarker.class)
@Bounds({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
public @interface BoundsMarker {
}
