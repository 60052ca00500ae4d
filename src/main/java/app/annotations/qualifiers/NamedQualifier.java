package app.annotations.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import sa.F_2;
import sa.q_2;

@q_2
@F_2(ExplicitBounds.class)
@Target({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NamedQualifier {
    String value() default "";
}
