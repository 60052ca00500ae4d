package typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import sa.F_2;
import sa.h_2;

/**
 * Runtime retention lets reflection read this marker from type uses and type parameters.
 */
@F_2({})
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@Documented
@Retention(RetentionPolicy.RUNTIME)
@h_2
public @interface TypeUseMarker { 
}
