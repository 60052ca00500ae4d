package app.annotations.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import sa.F_2;

/**
 * Root type qualifier referenced by {@link NonNullableType} and {@link NullableType}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@F_2({ })
@Documented
public @interface QualifierDefault { }
