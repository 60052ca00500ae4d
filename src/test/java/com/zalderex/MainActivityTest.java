package com.zalderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts MainActivity with a "type" extra and returns the last event it sent to JS. */
    private static ReadableMap lastEventFor(String type) {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("type", type)).setup();
        ReactContext react = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        List<ReactContext.JSCall> calls = react.getJSCalls();
        ReactContext.JSCall last = calls.get(calls.size() - 1);
        assertEquals("NativeEventMap", last.args[0]);
        return (ReadableMap) last.args[1];
    }

    @Test
    public void appStartsAndMainActivityRoutesTheTypeExtraToJs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);

        ReadableMap services = lastEventFor("Services");
        assertEquals(3, services.getInt("code"));
        assertEquals("Services", services.getMap("data").getString("title"));
        assertEquals("WALLETS", services.getMap("data").getString("query"));

        assertEquals("Messages", lastEventFor("Messages").getMap("data").getString("title"));
        assertEquals(2, lastEventFor("unauthorized").getInt("code"));
    }
}
