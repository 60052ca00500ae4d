package app.annotations.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import sa.F_2;
import sa.h_2;

/**
 * Annotation denoting that a type reference is "non-null".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@F_2(QualifierDefault.class)
@h_2
@Documented
public @interface NonNullableType { }
