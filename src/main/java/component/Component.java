/*
 * Runtime-visible class annotation that lists module and dependency classes, both empty by
 * default, so reflection can read them.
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
public @interface Component
{
    Class<?>[] modules() default{};

    Class<?>[] dependencies() default{};

    // Two nested marker annotations for classes carry no members and are also kept at runtime.
    @Documented
    @Target({ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    @interface ComponentScope {}


    @Documented
    @Target({ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    @interface ModuleScope {}


}
