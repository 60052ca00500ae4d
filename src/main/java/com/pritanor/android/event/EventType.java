package com.pritanor.android.event;

import za.m_2;

public enum EventType {
   /**
    * Each constant carries its event name in lowercase, with spaces.
    */
   APP_LAUNCH("app launch"),
   FIRST_APP_LAUNCH("first app launch");

   @m_2
   private final String value;

   private EventType(String value) {
      this.value = value;
   }

   @m_2
   public final String getValue() {
      return this.value;
   }
}
