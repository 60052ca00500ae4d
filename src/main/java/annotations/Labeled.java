package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A runtime annotation carrying an optional string label, meta-annotated with AnnotationTarget.
 */
@AnnotationTarget
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Labeled {
    /**
     * The empty default lets the annotation be used without an argument.
     */
    String value() default "";
}
