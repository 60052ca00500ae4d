/*
 * Exposes a React Native bridge method that turns a JavaScript map of event parameters into an
 * Android Bundle and passes it, with the event name, to AnalyticsUtil.postFBEvent; getName
 * supplies the module name JavaScript uses to find it.
 */
package com.zalderex.fbNativeModule;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.zalderex.utils.AnalyticsUtil;

public class FBModule extends ReactContextBaseJavaModule {

    public FBModule(ReactApplicationContext context){
        // pass the react context to super class of
        // react native context
        super(context);
    }

    @ReactMethod
    public void LogFBEvents(String eventName ,ReadableMap node){
        ReadableMapKeySetIterator iterator = node.keySetIterator();
        Bundle params = new Bundle();
        while (iterator.hasNextKey()){
            String key = iterator.nextKey();
            // Numbers are kept as doubles, so an integer 3 from JavaScript arrives as 3.0.
            // Booleans become the strings "true" or "false". Every other type is read with
            // getString.
            switch (node.getType(key)) {
                case Number:
                    params.putDouble(key, node.getDouble(key));
                    break;
                case Boolean:
                    params.putString(key, String.valueOf(node.getBoolean(key)));
                    break;
                default:
                    params.putString(key,node.getString(key));
            }
        }
        AnalyticsUtil.postFBEvent(eventName,params);
    }

    @NonNull
    @Override
    public String getName() {
        return "LogFBEventModule";
    }
}
