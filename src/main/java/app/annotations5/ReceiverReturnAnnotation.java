package app.annotations5;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.AppliesTo;
import qualifiers.BoundKind;
import qualifiers.QualifierMarker;

/**
 * Runtime-visible type-use qualifier limited to receiver and return positions.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@AppliesTo({BoundKind.RECEIVER, BoundKind.RETURN})
@QualifierMarker
public @interface ReceiverReturnAnnotation {
}
