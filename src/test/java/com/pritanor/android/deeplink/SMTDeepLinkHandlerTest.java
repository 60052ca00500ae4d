package com.pritanor.android.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SMTDeepLinkHandlerTest {

    @Test
    public void deepLinkClickIsBroadcastToTheOwnPackage() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SMTDeepLinkHandler.INSTANCE.getSmtDeeplinkBroadcastIntent(
                app, "app://orders", "{\"id\": 7}", null, "inbox");
        SMTDeepLinkHandler.INSTANCE.smtSendBroadcast(app, intent, "inbox");

        Intent sent = Shadows.shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.smartech.EVENT_PN_INBOX_CLICK", sent.getAction());
        assertEquals(app.getPackageName(), sent.getPackage());
        assertEquals("app://orders", sent.getStringExtra("smtDeeplink"));
        assertEquals("{\"id\":7}", sent.getStringExtra("clickCustomPayload"));
        assertEquals("{}", sent.getStringExtra("smtPayload"));
        assertNull(SMTDeepLinkHandler.INSTANCE.getSmtDeeplinkBroadcastIntent(app, null, "not json", null, "inbox"));
    }
}
