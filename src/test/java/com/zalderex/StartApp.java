package com.zalderex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program under Robolectric, its host here (see README): MainApplication, then MainActivity, or the
 * activity named by -Dstart.activity, with -Dstart.extras=key=value,... and -Dstart.uri=a deep link as its data.
 * It follows the activities each one starts, then prints the activity on top, its visible texts, and the events
 * the app sent to the JS side. With -Dbackend.url=local it runs against the stand-in backend. Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.App.class)
public class StartApp {

    /** With -Dbackend.url=local: the stand-in backend is started in-process, and its first user logged in, first. */
    public static class App extends HostApp {
        @Override
        public void onCreate() {
            if ("local".equals(System.getProperty("backend.url"))) BackendApp.useStandIn(this, true);
            super.onCreate();
        }
    }

    @Test
    public void start() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Class<?> first = Class.forName(System.getProperty("start.activity", MainActivity.class.getName()));
        Intent intent = new Intent(app, first);
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        if (!System.getProperty("start.uri", "").isEmpty()) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(System.getProperty("start.uri")));
        }

        Activity top = null;
        for (int hop = 0; intent != null && hop < 5; hop++) {
            top = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Runs what the screen posts for up to 2 s (timers, and answers of the network calls it makes).
            for (int ms = 0; ms < 2000 && shadowOf(app).peekNextStartedActivity() == null; ms += 100) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            intent = shadowOf(app).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                System.out.println("opened outside the app: " + intent);
                intent = shadowOf(app).getNextStartedActivity();
            }
        }

        System.out.println("activity on top: " + top.getClass().getName());
        System.out.println("visible texts:");
        printTexts(top.getWindow().getDecorView());
        System.out.println("events sent to JS:");
        ReactContext react = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        if (react != null) {
            for (ReactContext.JSCall call : react.getJSCalls()) {
                StringBuilder line = new StringBuilder("  " + call.method);
                for (Object arg : call.args) {
                    line.append(' ').append(arg);
                }
                System.out.println(line);
            }
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
