/*
 * Declares a source-retained field annotation whose single value string defaults to empty, so it
 * may be written bare.
 */
package app.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface NamedColumn {
	String value() default "";
}
