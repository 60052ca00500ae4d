/*
 * Because its Target list is empty, javac rejects this qualifier on every declaration and type
 * use, yet SubtypeOf still places it below BaseTypeMarker.
 */
package annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@SubtypeOf(BaseTypeMarker.class)
public @interface UntargetedMarker {}
