package app.apollo;

import j9.f_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.RequiresOptIn;

/**
 * Marks an API as experimental; using it requires explicit opt-in.
 */
@j9.c_2
@j9.e_2(j9.a_2.BINARY)
@Documented
@f_2(allowedTargets = {j9.b_2.CLASS, j9.b_2.FUNCTION, j9.b_2.PROPERTY, j9.b_2.CONSTRUCTOR, j9.b_2.PROPERTY_GETTER, j9.b_2.PROPERTY_SETTER, j9.b_2.TYPEALIAS})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
@RequiresOptIn(level = RequiresOptIn.Level.WARNING, message = "Apollo: This API is experimental and can be changed in a backwards-incompatible manner.")
public @interface ApolloExperimental {
}
