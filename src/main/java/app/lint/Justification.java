/*
 * Source-only annotation with a required reason and type; the empty target list lets it appear
 * only as a value inside another annotation, such as Justifications.
 */
package app.lint;


import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Target(allowedTargets = {})
public @interface Justification {
    String reason();

    String type();
}
