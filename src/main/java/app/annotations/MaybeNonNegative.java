/*
 * Type qualifier nickname that stands for NonNegative with when set to MAYBE, kept at runtime.
 */
package app.annotations;

import javax.annotation.meta.TypeQualifierNickname;
import javax.annotation.meta.When;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@NonNegative(when = When.MAYBE)
@TypeQualifierNickname
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MaybeNonNegative {
}
