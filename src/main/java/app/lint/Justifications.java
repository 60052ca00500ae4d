/*
 * Container for several Justification entries, placed on classes or annotation types. SOURCE
 * retention drops it at compile time, and the Kotlin target list mirrors the Java one, so both
 * languages accept it in the same places.
 */
package app.lint;

import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.CLASS})
public @interface Justifications {
    Justification[] value();
}
