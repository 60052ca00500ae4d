package app.db;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Used in @{{@link ToMany}}' annotation to define properties to join up.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface JoinProperty {
	// The empty @Target means this can appear only as a member value inside another annotation,
	// such as ToMany.joinProperties.
	String name();

	String referencedName();
}
