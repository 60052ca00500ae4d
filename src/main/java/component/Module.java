/*
 * Runtime-visible class annotation that lists included classes and subcomponent classes, both
 * empty by default.
 */
package component;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Module
{
    Class<?>[] includes() default{};


    Class<?>[] subcomponents() default{};


}
