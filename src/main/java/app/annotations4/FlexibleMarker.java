package app.annotations4;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.ClassRef;
import qualifiers.MarkerTarget;

/**
 * Retained at runtime and allowed on type uses and type parameters. value defaults to an empty
 * array.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ClassRef({})
@MarkerTarget
public @interface FlexibleMarker {

    String[] value() default {};
}
