/*
 * Run-time marker for type declarations such as classes, interfaces and enums, readable by
 * reflection on the Class object.
 */
package app.annotations.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE )
@Documented
public @interface TypeAnnotation
{

}
