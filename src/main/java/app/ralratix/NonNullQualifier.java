package app.ralratix;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.qualifier.ClassRef;
import app.qualifier.MarkerTarget;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target( {
        ElementType.TYPE_USE,
        ElementType.TYPE_PARAMETER,
})
@ClassRef({})
@MarkerTarget
public @interface NonNullQualifier {
}
