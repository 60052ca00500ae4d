/*
 * Declares a Checker Framework qualifier with no supertypes. It cannot be written on any element,
 * is hidden from checker messages, and is dropped after compilation.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.InvisibleQualifier;

@Documented
@SubtypeOf({})
@Retention(RetentionPolicy.SOURCE)
@Target({})
@InvisibleQualifier
public @interface SourceMarker {
}
