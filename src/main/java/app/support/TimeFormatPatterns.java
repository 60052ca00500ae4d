/*
 * Holds a shared map from two time layouts, MM:SS and H:MM:SS, to format strings with one %s per
 * field; getPatterns returns it as a raw Map.
 */
package app.support;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

public final class TimeFormatPatterns {
   @NotNull
   private static final Map<String, String> patterns = MapsKt.mapOf(TuplesKt.to("MM:SS", "%s:%s"), TuplesKt.to("H:MM:SS", "%s:%s:%s"));

   public static final Map getPatterns() {
      return patterns;
   }
}
