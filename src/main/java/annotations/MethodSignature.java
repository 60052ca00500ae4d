/*
 * Declares a runtime-retained type-use qualifier with three array elements, placed below
 * DefaultQualifiers.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

/**
 * Its SubtypeOf points at DefaultQualifiers, not DefaultQualifier.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(value = DefaultQualifiers.class)
public @interface MethodSignature {
    // None of the three elements has a default, so every use must supply all of them, though an
    // empty array {} is accepted.
    String[] className();

    String[] methodName();

    int[] params();
}
