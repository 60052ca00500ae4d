package app.renlatia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.qualifiers.BoundKind;
import app.qualifiers.BoundMode;
import app.qualifiers.ClassRef;
import app.qualifiers.MarkerTarget;

/**
 * Runtime-retained type-use qualifier for implicit upper and lower bounds and exception
 * parameters; ClassRef points at LocalTypeQualifier.
 */
@Documented @Retention(RetentionPolicy.RUNTIME) @Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER}) @ClassRef(LocalTypeQualifier.class) @BoundMode(
    {BoundKind.IMPLICIT_UPPER_BOUND, BoundKind.IMPLICIT_LOWER_BOUND, BoundKind.EXCEPTION_PARAMETER}) @MarkerTarget public @interface NonNullTypeDefault {
    /* no properties */
}
