package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.ClassRef;

/**
 * Kept at runtime for reflection. TypeTag refers to it through ClassRef.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ClassRef({})
public @interface TypeUseMarker {
}
