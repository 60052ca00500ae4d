package com.zalderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.zalderex.db.e_services.EService;
import com.zalderex.db.e_services.ServiceHelper;
import com.zalderex.ui.common.PartnerSelectionActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static List<ReactContext.JSCall> jsCalls() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        return ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext().getJSCalls();
    }

    /** Starts MainActivity with the intent, lets 600 ms pass and returns the events it sent to JS. */
    static List<ReadableMap> eventsFor(Intent intent) {
        int before = jsCalls().size();
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        List<ReadableMap> events = new ArrayList<>();
        for (ReactContext.JSCall call : jsCalls().subList(before, jsCalls().size())) {
            assertEquals("NativeEventMap", call.args[0]);
            events.add((ReadableMap) call.args[1]);
        }
        return events;
    }

    private static ReadableMap lastEventFor(String type) {
        List<ReadableMap> events = eventsFor(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", type));
        return events.get(events.size() - 1);
    }

    private static Intent link(String query) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://link.example/open?" + query));
    }

    /** The one event a link sends: "code title query", or "" when it sends none. */
    private static String sent(String query) {
        List<ReadableMap> events = eventsFor(link(query));
        if (events.isEmpty()) return "";
        assertEquals(1, events.size());
        ReadableMap data = events.get(0).getMap("data");
        return events.get(0).getInt("code") + " " + (data.hasKey("title") ? data.getString("title") : "")
                + (data.hasKey("query") ? " " + data.getString("query") : "");
    }

    private static void logIn() {
        MainApplication.getAppPreferences().setString(MainApplication.getAppPreferences().jwtTokenKey, "jwt-1");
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

    @Test
    public void aDeepLinkReachesJsOrOpensTheCourierScreen() {
        logIn();
        List<ReadableMap> events = eventsFor(link("type=category&id=7&merchant_id=3"));
        ReadableMap data = events.get(events.size() - 1).getMap("data");
        assertEquals(4, events.get(events.size() - 1).getInt("code"));
        assertEquals("category", data.getString("title"));
        assertEquals("7", data.getString("id"));
        assertEquals("3", data.getString("merchant_id"));

        ServiceHelper.save(new EService(null, "merchants", "{\"success\":true,\"data\":[{\"id\":\"4\",\"name\":\"Courier\"}]}", "2024-01-01T00:00:00.000Z"));
        eventsFor(link("type=express&category=Padala"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PartnerSelectionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, ((ArrayList<?>) opened.getSerializableExtra("merchant")).size());
        assertEquals("service_type_supersari", opened.getStringExtra("service_type"));
    }

    @Test
    public void deepLinkRules() {
        // Logged out, only "user" links go through.
        assertEquals("1 ", sent("type=category&id=7"));
        assertEquals("4 user", sent("type=user"));

        logIn();
        assertEquals("3 Messages", sent("type=messages"));
        assertEquals("3 Account", sent("type=account"));
        assertEquals("3 Products", sent("type=nothing_known"));
        assertEquals("4 services_telco load", sent("type=services-telco&category=load"));
        assertEquals("4 e_negosyo_history remittance_history", sent("type=services&category=remittance_history"));
        assertEquals("", sent("type=services&category=remittance_transaction"));
        assertEquals("4 express pudo", sent("type=express&category=pudo"));
        assertEquals("", sent(""));

        // A link is handled once per intent: coming back to the screen does not send it again.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link("type=messages")).setup();
        int before = jsCalls().size();
        controller.pause().stop().restart().start().resume();
        assertEquals(before, jsCalls().size());
        // A link reaching the running screen is handled too.
        controller.newIntent(link("type=account"));
        assertEquals("Account", ((ReadableMap) jsCalls().get(before).args[1]).getMap("data").getString("title"));
    }

    @Test
    @Config(application = BackendApp.class)
    public void linksThatAskTheBackend() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        StandInBackendTest.await(() -> ServiceHelper.loadByServiceName("merchants") != null);
        ServiceHelper.deleteAll();
        // No cached merchants: the courier link fetches them, caches them and opens the partner list.
        Robolectric.buildActivity(MainActivity.class, link("type=express&category=padala")).setup();
        StandInBackendTest.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent partners = shadowOf(app).getNextStartedActivity();
        assertEquals(PartnerSelectionActivity.class.getName(), partners.getComponent().getClassName());
        assertEquals(5, ((ArrayList<?>) partners.getSerializableExtra("merchant")).size());
        assertTrue(ServiceHelper.loadByServiceName("merchants").getServiceResponse().contains("DropPoint"));

        Robolectric.buildActivity(MainActivity.class, link("type=verify-account")).setup();
        StandInBackendTest.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("https://kyc.marketplace.example/?source=" + app.getString(R.string.app_menu),
                shadowOf(app).getNextStartedActivity().getDataString());

        // A refused fetch (blocked user) asks JS for a new token and opens nothing.
        ServiceHelper.deleteAll();
        MainApplication.getAppPreferences().setString(MainApplication.getAppPreferences().jwtTokenKey,
                BackendApp.backend().user(1).get("token").getAsString());
        int before = jsCalls().size();
        Robolectric.buildActivity(MainActivity.class, link("type=express&category=padala")).setup();
        StandInBackendTest.await(() -> jsCalls().size() > before);
        assertEquals(2, ((ReadableMap) jsCalls().get(before).args[1]).getInt("code"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
