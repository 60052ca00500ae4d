package com.zalderex.loadModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.zalderex.utils.ReactData;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoadActivityModuleTest {

    @Test
    public void emitsEventsToJsAndPassesJsRepliesToTheListener() {
        ReactContext context = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
        assertNotNull(context.getNativeModule("LogFBEventModule"));

        ReactData data = new ReactData();
        data.setTitle("category");
        data.setId("7");
        LoadActivityModule.sendDeeplinkEmitter(data);

        List<ReactContext.JSCall> calls = context.getJSCalls();
        ReadableMap event = (ReadableMap) calls.get(calls.size() - 1).args[1];
        assertEquals(4, event.getInt("code"));
        assertEquals("7", event.getMap("data").getString("id"));

        HashMap<String, Object> received = new HashMap<>();
        LoadActivityModule.setOnDataReceivedListener(o -> received.putAll((HashMap<String, Object>) o));
        JavaOnlyMap reply = new JavaOnlyMap();
        reply.putString("12", "Brand");
        ((LoadActivityModule) context.getNativeModule("LoadActivityModule")).sendDataToNative(reply);
        ShadowLooper.idleMainLooper();
        assertEquals("Brand", received.get("12"));
    }
}
