package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

/** React Native stand-in (see stubs/react-native/README.md): the module through which native code sends device events to JS. */
public class DeviceEventManagerModule {
    private DeviceEventManagerModule() {
    }

    /** The JS event emitter; get it with ReactContext.getJSModule. */
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
