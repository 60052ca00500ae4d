package app.annotations3;

import app.marker.e_2;
import app.marker.g_2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An alias for NonNegative with its when element fixed to MAYBE.
 */
@NonNegative(when = g_2.MAYBE)
@e_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MaybeNonNegative {
}
