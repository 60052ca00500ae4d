package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.BoundKind;
import qualifiers.BoundMode;
import qualifiers.ClassRef;
import qualifiers.MarkerTarget;

/**
 * RUNTIME retention keeps the tag visible to reflection on type uses and type parameters.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ClassRef(TypeUseMarker.class)
@Retention(RetentionPolicy.RUNTIME)
@BoundMode({BoundKind.EXCEPTION_PARAMETER, BoundKind.UPPER_BOUND})
@MarkerTarget
public @interface TypeTag {
    // Empty by default, so the tag can be written with no arguments.
    String[] value() default {};
}
