package app.renlatia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.qualifiers.BoundKind;
import app.qualifiers.BoundMode;
import app.qualifiers.ClassRef;

/**
 * ClassRef is empty here, while other qualifiers refer to this type; covers local and resource
 * variables.
 */
@Documented @Retention(RetentionPolicy.RUNTIME) @Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER}) @ClassRef({}) @BoundMode({
        BoundKind.LOCAL_VARIABLE, BoundKind.RESOURCE_VARIABLE
}) public @interface LocalTypeQualifier {
    Class<?> value() default Object.class;
}
