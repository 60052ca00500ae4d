package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A runtime marker annotation, meta-annotated with AnnotationTarget.
 */
@AnnotationTarget
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface MetaMarker {
}
