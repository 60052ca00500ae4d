package typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import sa.B_2;
import sa.F_2;
import sa.I_2;
import sa.e_2;
import sa.s_2;

/**
 * Like TypeUseMarker, it can mark type uses and type parameters and stays readable by reflection
 * at runtime.
 */
@B_2 (s_2.STRING)
@e_2 (I_2.LOWER_BOUND)
@F_2(TypeUseMarker.class)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeUseBounded { 
}
