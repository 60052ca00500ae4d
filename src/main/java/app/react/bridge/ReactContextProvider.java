package app.react.bridge;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.ReactContext;

/**
 * Provides access to React context elements.
 */
public interface ReactContextProvider {
  Context getApplicationContext();

  /**
   * Returns an Activity, unlike the plain Context from getApplicationContext.
   */
  Activity getActivity();

  ReactContext getContext();
}
