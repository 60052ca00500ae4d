package annotations5;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.ClassRef;
import qualifiers.QualifierMarker;

/**
 * An empty target list allows no direct use on declarations, and source retention drops it after
 * compilation.
 */
@Documented
@ClassRef({})
@Retention(RetentionPolicy.SOURCE)
@Target({})
@QualifierMarker
public @interface SourceMarker {
}
