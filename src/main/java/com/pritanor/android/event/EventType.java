/*
 * Enum of two launch event kinds, each carrying the readable label that getValue returns, such as
 * "app launch" for APP_LAUNCH.
 */
package com.pritanor.android.event;

import org.jetbrains.annotations.NotNull;

public enum EventType {
   APP_LAUNCH("app launch"),
   FIRST_APP_LAUNCH("first app launch");

   @NotNull
   private final String value;

   private EventType(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }
}
