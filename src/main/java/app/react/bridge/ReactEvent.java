/*
 * Exposes an event's id, name and WritableMap payload for the React bridge.
 */
package app.react.bridge;

import com.facebook.react.bridge.WritableMap;

public interface ReactEvent {
  String getEventId();

  WritableMap getPayload();


  String getEventName();

}
