package app.annotations5;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.BoundKind;
import qualifiers.BoundMode;
import qualifiers.ClassRef;
import qualifiers.DefaultMarker;
import qualifiers.MarkerTarget;
import qualifiers.StringKind;
import qualifiers.ValueKind;

/**
 * Runtime-visible type-use annotation. Its ClassRef is an empty array, unlike
 * ExplicitBoundAnnotation, which points back to this type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ValueKind(value = StringKind.NULL)
@ClassRef(value = {})
@BoundMode(value = BoundKind.LOWER_BOUND)
@MarkerTarget
@DefaultMarker
public @interface NullableTypeAnnotation {
}
