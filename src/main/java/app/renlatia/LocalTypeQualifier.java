package app.renlatia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;

/**
 * SubtypeOf is empty here, while other qualifiers refer to this type; covers local and resource
 * variables.
 */
@Documented @Retention(RetentionPolicy.RUNTIME) @Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER}) @SubtypeOf({}) @DefaultFor({
        TypeUseLocation.LOCAL_VARIABLE, TypeUseLocation.RESOURCE_VARIABLE
}) public @interface LocalTypeQualifier {
    Class<?> value() default Object.class;
}
