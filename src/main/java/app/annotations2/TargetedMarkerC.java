package app.annotations2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@i9.c_2
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface TargetedMarkerC {
}
