package com.moengage.react;

import U2.a_2;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import app.annotations3.g_2;

/**
 * Base for the React Native module that JavaScript looks up by NAME; subclasses supply every
 * abstract bridge method.
 */
public abstract class NativeMoEngageSpec extends ReactContextBaseJavaModule implements TurboModule {

  /**
   * JavaScript finds the module by this exact string, so renaming it breaks the lookup on the JS
   * side.
   */
  public static final String NAME = "MoEReactBridge";

  public NativeMoEngageSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @g_2
  @Override
  public String getName() {
    return NAME;
  }

  @a_2
  @ReactMethod
  public abstract void addListener(String eventName);

  /**
   * Methods that take a Promise hand their result back to JS asynchronously; the others return
   * nothing to the caller.
   */
  @a_2
  @ReactMethod
  public abstract void deleteUser(String data, Promise promise);

  @a_2
  @ReactMethod
  public abstract void deviceIdentifierTrackingStatusUpdate(String data);

  @a_2
  @ReactMethod
  public abstract void getUserIdentities(String data, Promise promise);

  @a_2
  @ReactMethod
  public abstract void getSelfHandledInApp(String position);

  @a_2
  @ReactMethod
  public abstract void getSelfHandledInApps(String data, Promise promise);

  @a_2
  @ReactMethod
  public abstract void identifyUser(String uniqueId);

  @a_2
  @ReactMethod
  public abstract void initialize(String appId);

  @a_2
  @ReactMethod
  public abstract void logout(String data);

  @a_2
  @ReactMethod
  public abstract void navigateToSettingsAndroid();

  @a_2
  @ReactMethod
  public abstract void onOrientationChanged();

  @a_2
  @ReactMethod
  public abstract void optOutDataTracking(String data);

  @a_2
  @ReactMethod
  public abstract void passFcmPushPayload(String payload);

  @a_2
  @ReactMethod
  public abstract void passFcmPushToken(String token);

  @a_2
  @ReactMethod
  public abstract void passPushKitPushToken(String token);

  @a_2
  @ReactMethod
  public abstract void pushPermissionResponseAndroid(String status);

  @a_2
  @ReactMethod
  public abstract void registerForProvisionalPush();

  @a_2
  @ReactMethod
  public abstract void registerForPush();

  /**
   * The count is a double because React Native passes JS numbers across the bridge as doubles.
   */
  @a_2
  @ReactMethod
  public abstract void removeListeners(double count);

  @a_2
  @ReactMethod
  public abstract void requestPushPermissionAndroid();

  @a_2
  @ReactMethod
  public abstract void resetAppContext(String context);

  @a_2
  @ReactMethod
  public abstract void setAlias(String alias);

  @a_2
  @ReactMethod
  public abstract void setAppStatus(String status);

  @a_2
  @ReactMethod
  public abstract void setAppContext(String context);

  @a_2
  @ReactMethod
  public abstract void setUserAttribute(String data);

  @a_2
  @ReactMethod
  public abstract void setupNotificationChannels();

  @a_2
  @ReactMethod
  public abstract void showInApp(String screenName);

  @a_2
  @ReactMethod
  public abstract void showNudge(String position);

  @a_2
  @ReactMethod
  public abstract void trackEvent(String data);

  /**
   * Here the count arrives as a String, unlike removeListeners, which takes a number.
   */
  @a_2
  @ReactMethod
  public abstract void updatePushPermissionRequestCountAndroid(String count);

  @a_2
  @ReactMethod
  public abstract void updateSdkState(String data);

  @a_2
  @ReactMethod
  public abstract void updateSelfHandledInAppStatus(String data);
}
