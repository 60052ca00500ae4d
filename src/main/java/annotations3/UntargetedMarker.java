package annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifier.ClassRef;

/**
 * An empty target list means this annotation cannot be written directly on any declaration or type
 * use.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@ClassRef(BaseTypeMarker.class)
public @interface UntargetedMarker {}
