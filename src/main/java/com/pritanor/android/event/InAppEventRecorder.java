/*
 * Contract for an in-app event recorder: record one event by id, rule and optional payload,
 * process a JSONArray of events, reset, and switch recording on or off.
 */
package com.pritanor.android.event;

import com.pritanor.android.inapp.InAppRule;

import org.json.JSONArray;

import za.m_2;
import za.o_2;

public abstract interface InAppEventRecorder {
   abstract public void recordInAppEvent(int eventId, @m_2 InAppRule rule, @o_2 String payload);

   abstract public void reset();

   abstract public void handleEvents(@m_2 JSONArray events);

   abstract public void setEnabled(boolean enabled);

   public static final class InAppEventRecorderDefaults {
      // Uses null for payload when bit 4 of mask marks it as omitted.
      public static void recordInAppEvent$default(InAppEventRecorder recorder, int eventId, InAppRule rule, String payload, int mask, Object marker) {
         // A non-null marker signals a super call, which this helper cannot forward.
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: recordInAppEvent");
         }
         // For example, mask 4 or 5 passes null, while mask 0 or 2 passes the given payload.
         recorder.recordInAppEvent(eventId, rule, (mask & 4) != 0 ? null : payload);
      }
   }
}
