package app.apollo;

import j9.f_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.RequiresOptIn;

/**
 * Marks fields, input fields or enum values that are declared `@requiresOptIn`.
 */
@j9.c_2
@j9.e_2(j9.a_2.RUNTIME)
@f_2(allowedTargets = {j9.b_2.CLASS, j9.b_2.PROPERTY})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@RequiresOptIn(level = RequiresOptIn.Level.WARNING, message = "This field, input field or enum value is declared `@requiresOptIn`.")
public @interface ApolloRequiresOptIn {
}
