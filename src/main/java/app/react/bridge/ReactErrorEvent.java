/*
 * Exposes an error's message, domain, code, stack trace and extra WritableMap details.
 */
package app.react.bridge;

import com.facebook.react.bridge.WritableMap;

public interface ReactErrorEvent {
  String getMessage();

  String getDomain();

  WritableMap getUserInfo();

  String getStackTrace();

  String getErrorCode();
}
