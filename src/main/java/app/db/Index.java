/*
 * Declares a source-retained field annotation with value and name strings, both empty by default,
 * and a unique flag defaulting to false.
 */
package app.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface Index {
	String value() default "";

	String name() default "";

	boolean unique() default false;
}
