/*
 * Declares a source-retained field annotation with three required members: an entity class plus
 * source and target property names, none defaulted.
 */
package app.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface ToOne {

	Class<?> entity();

	String sourceProperty();

	String targetProperty();
}
