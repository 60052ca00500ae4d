package annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifier.ClassRef;
import qualifier.MarkerTarget;
import qualifier.QualifierNickname;

/**
 * Several markers in this package name this annotation in their ClassRef, so its name and package
 * must stay stable.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ClassRef({})
@MarkerTarget
@QualifierNickname
public @interface BaseTypeMarker {}
