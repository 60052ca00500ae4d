package app.annotations5;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.AppliesTo;
import qualifiers.BoundKind;
import qualifiers.ClassRef;

/**
 * Readable by reflection at run time and placed on type uses or type parameters. It refers to
 * NullableTypeAnnotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ClassRef(value = NullableTypeAnnotation.class)
@AppliesTo({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
public @interface ExplicitBoundAnnotation {
}
