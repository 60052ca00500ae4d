/*
 * Defines a deprecated meta-annotation for marking other annotations as experimental; it is kept
 * in class files but not at runtime, and Kotlin tooling offers RequiresOptIn as its replacement.
 */
package app.annotation;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.Deprecated;
import kotlin.ReplaceWith;

@Deprecated(
        message =
                "This annotation has been replaced by `@RequiresOptIn`",
        replaceWith =
        @ReplaceWith(
                expression = "RequiresOptIn",
                imports = "androidx.annotation.RequiresOptIn"
        )
)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ExperimentalApi {
    /**
     * A marker annotation that leaves level out gets ERROR.
     */
    ExperimentalLevel level() default ExperimentalLevel.ERROR;

    /**
     * Only two severities exist, WARNING and ERROR.
     */
    enum ExperimentalLevel {

        WARNING,

        ERROR
    }
}
