package app.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface ToMany {
	/**
	 * Both members have defaults, so a use may set either one, both or neither.
	 */
	String referencedJoinProperty() default "";

	/**
	 * Custom JOIN conditions, given as &#064;{@link JoinProperty} entries.
	 */
	JoinProperty[] joinProperties() default {};
}
