package app.contracts;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.SinceKotlin;
import kotlin.b0_2;
import meta.Documentable;
import meta.Retained;
import meta.RetentionKind;

/**
 * Kept in class files but not readable through reflection at run time, and shown in the docs of
 * annotated elements.
 */
@Documentable
@Retained(
   value = RetentionKind.BINARY
)
@Documented
@Retention(RetentionPolicy.CLASS)
@b0_2
@SinceKotlin(
   version = "1.3"
)
public @interface ContractsMarker {
}
