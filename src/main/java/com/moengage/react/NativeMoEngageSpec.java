/*
 * Abstract React Native module spec registered under the name in NAME, with every method body left
 * to a subclass. Each method is marked @ReactMethod so React Native exposes it to JavaScript, and
 * @DoNotStrip so shrinking keeps it. Most methods take at most one string. Three of them,
 * deleteUser, getUserIdentities and getSelfHandledInApps, also take a Promise, which the
 * implementation must resolve or reject to return a result asynchronously. Implementing
 * TurboModule lets the new React Native architecture load the module as a TurboModule.
 */
package com.moengage.react;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeMoEngageSpec extends ReactContextBaseJavaModule implements TurboModule {

  /**
   * JavaScript looks the module up by this name, and getName returns it, so changing it breaks
   * every JavaScript lookup.
   */
  public static final String NAME = "MoEReactBridge";

  public NativeMoEngageSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Nonnull
  @Override
  public String getName() {
    return NAME;
  }

  /**
   * addListener and removeListeners follow React Native's event emitter convention: JavaScript
   * calls them as subscriptions are added and removed.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void addListener(String eventName);

  @DoNotStrip
  @ReactMethod
  public abstract void deleteUser(String data, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void deviceIdentifierTrackingStatusUpdate(String data);

  @DoNotStrip
  @ReactMethod
  public abstract void getUserIdentities(String data, Promise promise);

  /**
   * Unlike getSelfHandledInApps, this method takes no Promise, so it gives JavaScript no direct
   * reply.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void getSelfHandledInApp(String position);

  @DoNotStrip
  @ReactMethod
  public abstract void getSelfHandledInApps(String data, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void identifyUser(String uniqueId);

  @DoNotStrip
  @ReactMethod
  public abstract void initialize(String appId);

  @DoNotStrip
  @ReactMethod
  public abstract void logout(String data);

  @DoNotStrip
  @ReactMethod
  public abstract void navigateToSettingsAndroid();

  @DoNotStrip
  @ReactMethod
  public abstract void onOrientationChanged();

  @DoNotStrip
  @ReactMethod
  public abstract void optOutDataTracking(String data);

  @DoNotStrip
  @ReactMethod
  public abstract void passFcmPushPayload(String payload);

  @DoNotStrip
  @ReactMethod
  public abstract void passFcmPushToken(String token);

  @DoNotStrip
  @ReactMethod
  public abstract void passPushKitPushToken(String token);

  @DoNotStrip
  @ReactMethod
  public abstract void pushPermissionResponseAndroid(String status);

  @DoNotStrip
  @ReactMethod
  public abstract void registerForProvisionalPush();

  @DoNotStrip
  @ReactMethod
  public abstract void registerForPush();

  /**
   * count arrives as a double because JavaScript numbers cross the bridge as doubles.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void removeListeners(double count);

  @DoNotStrip
  @ReactMethod
  public abstract void requestPushPermissionAndroid();

  @DoNotStrip
  @ReactMethod
  public abstract void resetAppContext(String context);

  @DoNotStrip
  @ReactMethod
  public abstract void setAlias(String alias);

  @DoNotStrip
  @ReactMethod
  public abstract void setAppStatus(String status);

  @DoNotStrip
  @ReactMethod
  public abstract void setAppContext(String context);

  @DoNotStrip
  @ReactMethod
  public abstract void setUserAttribute(String data);

  @DoNotStrip
  @ReactMethod
  public abstract void setupNotificationChannels();

  @DoNotStrip
  @ReactMethod
  public abstract void showInApp(String screenName);

  @DoNotStrip
  @ReactMethod
  public abstract void showNudge(String position);

  @DoNotStrip
  @ReactMethod
  public abstract void trackEvent(String data);

  /**
   * The count is passed as a String here, not as a number like removeListeners' count.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void updatePushPermissionRequestCountAndroid(String count);

  @DoNotStrip
  @ReactMethod
  public abstract void updateSdkState(String data);

  @DoNotStrip
  @ReactMethod
  public abstract void updateSelfHandledInAppStatus(String data);
}
