/*
 * Opt-in marker annotation that is kept in class files but not at runtime, through both Kotlin
 * BINARY and Java CLASS retention, and appears in generated documentation.
 */
package app.contracts;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.SinceKotlin;
import kotlin.RequiresOptIn;
import kotlin.annotation.MustBeDocumented;
import kotlin.annotation.AnnotationRetention;

@MustBeDocumented
@kotlin.annotation.Retention(
   value = AnnotationRetention.BINARY
)
@Documented
@Retention(RetentionPolicy.CLASS)
@RequiresOptIn
@SinceKotlin(
   version = "1.3"
)
public @interface ContractsMarker {
}
