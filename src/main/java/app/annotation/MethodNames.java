/*
 * Deprecated method annotation that holds an array of strings and is kept only in class files, the
 * same shape as MethodAliases.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface MethodNames {

    String[] value();
}
