/*
 * Defines a deprecated annotation that records which marker annotations a class, method,
 * constructor, parameter or local variable opts into, with Kotlin tooling proposing androidx OptIn
 * in its place. The Kotlin target list also admits properties, property accessors, files and type
 * aliases. Like the Java retention, the Kotlin retention keeps it in class files only.
 */
package app.annotation;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.Deprecated;
import kotlin.ReplaceWith;

@Deprecated(
        message =
                "This annotation has been replaced by `@OptIn`",
        replaceWith = @ReplaceWith(expression = "OptIn", imports = "androidx.annotation.OptIn")
)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(
        allowedTargets = {
            AnnotationTarget.CLASS,
            AnnotationTarget.PROPERTY,
            AnnotationTarget.LOCAL_VARIABLE,
            AnnotationTarget.VALUE_PARAMETER,
            AnnotationTarget.CONSTRUCTOR,
            AnnotationTarget.FUNCTION,
            AnnotationTarget.PROPERTY_GETTER,
            AnnotationTarget.PROPERTY_SETTER,
            AnnotationTarget.FILE,
            AnnotationTarget.TYPEALIAS
        }
)
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER, ElementType.CONSTRUCTOR,
        ElementType.LOCAL_VARIABLE})
public @interface OptInUsage {
    // Has no default, so every use must supply it.
    Class<? extends Annotation>[] markerClass();
}
