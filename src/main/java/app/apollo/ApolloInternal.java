package app.apollo;

import j9.f_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.RequiresOptIn;

/**
 * ERROR level turns any use without opt-in into a compile error, unlike the WARNING level of
 * ApolloExperimental.
 */
@j9.e_2(j9.a_2.BINARY)
@f_2(allowedTargets = {j9.b_2.CLASS, j9.b_2.FUNCTION, j9.b_2.PROPERTY, j9.b_2.CONSTRUCTOR, j9.b_2.TYPEALIAS})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
@RequiresOptIn(level = RequiresOptIn.Level.ERROR, message = "This API is for internal use only in Apollo")
public @interface ApolloInternal {
}
