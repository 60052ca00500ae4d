package app.support;

import java.util.Map;

import kotlin.collections.l0_2;
import kotlin.p0_2;

import za.m_2;

public final class TimeFormatPatterns {
   @m_2
   private static final Map<String, String> patterns = l0_2.W(p0_2.a("MM:SS", "%s:%s"), p0_2.a("H:MM:SS", "%s:%s:%s"));

   public static final Map getPatterns() {
      return patterns;
   }
}
