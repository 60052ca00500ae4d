/*
 * Opt-in marker for internal Apollo APIs on classes, functions, properties, constructors and type
 * aliases. Because the RequiresOptIn level is ERROR, Kotlin code that uses a marked API without
 * opting in fails to compile rather than getting a warning.
 */
package app.apollo;


import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.RequiresOptIn;

/**
 * BINARY and CLASS retention keep the marker in class files but not visible to runtime reflection.
 */
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {kotlin.annotation.AnnotationTarget.CLASS, kotlin.annotation.AnnotationTarget.FUNCTION, kotlin.annotation.AnnotationTarget.PROPERTY, kotlin.annotation.AnnotationTarget.CONSTRUCTOR, kotlin.annotation.AnnotationTarget.TYPEALIAS})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
@RequiresOptIn(level = RequiresOptIn.Level.ERROR, message = "This API is for internal use only in Apollo")
public @interface ApolloInternal {
}
