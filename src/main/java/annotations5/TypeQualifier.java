package annotations5;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import qualifiers.BoundKind;
import qualifiers.BoundTargets;
import qualifiers.ClassRef;

/**
 * Usable on type uses and type parameters. With no Retention given, it defaults to class-file
 * retention.
 */
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@BoundTargets({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
@ClassRef({})
public @interface TypeQualifier {
}
