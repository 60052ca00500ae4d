/*
 * Runtime-visible field marker, itself meta-annotated with ModifierAnnotation set to
 * Modifier.FINAL, so reflection can read both the marker and that modifier value.
 */
package app.annotation;

import modifiers.ModifierAnnotation;
import modifiers.Modifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@ModifierAnnotation(modifier = Modifier.FINAL)
public @interface FinalField {

}
