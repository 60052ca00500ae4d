package app.ralratix;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.qualifier.BoundKind;
import app.qualifier.BoundKinds;
import app.qualifier.BoundMode;
import app.qualifier.ClassRef;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ClassRef( NullableQualifier.class )
@BoundKinds({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
@BoundMode(BoundKind.LOWER_BOUND)
public @interface BoundedQualifier {
}
