package com.zalderex.ui.account;

import static com.zalderex.ui.account.SignUpActivityTest.await;
import static com.zalderex.ui.account.SignUpActivityTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.riktamtech.salespersondemo.R;
import com.zalderex.BackendApp;
import com.zalderex.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.preferences.AppPreferences;

/** My account: details from the preferences, the GCash QR code from the stand-in backend and its upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class StoreInfoActivityTest {

    private static void scanned(StoreInfoActivity a, String contents) {
        a.findViewById(R.id.upload_gcash_qrcode).performClick();
        Intent scan = shadowOf(a).getNextStartedActivity();
        Intent result = new Intent();
        if (contents != null) result.putExtra("SCAN_RESULT", contents);
        shadowOf(a).receiveResult(scan, contents != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
    }

    @Test
    public void storeWithoutQrScansAndUploadsOne() throws Exception {
        JsonObject user = BackendApp.backend().user(2);
        AppPreferences prefs = MainApplication.getAppPreferences();
        prefs.setString(prefs.jwtTokenKey, user.get("token").getAsString());
        prefs.setString(prefs.accountIdKey, user.get("account_id").getAsString());
        // A first visit: the server's answer (no QR yet) reaches the screen, which offers the upload
        StoreInfoActivity a = Robolectric.setupActivity(StoreInfoActivity.class);
        assertEquals("Account: AC-7003", ((TextView) a.findViewById(R.id.account_id)).getText().toString());
        await(() -> a.findViewById(R.id.upload_gcash_qrcode_layout).getVisibility() == View.VISIBLE);

        // A cancelled scan says so and sends nothing
        scanned(a, null);
        assertEquals("Result Not Found", dialogText());

        scanned(a, "00020101021127600011ph.gcash01AC-7003");
        TextView code = a.findViewById(R.id.gcash_qrcode);
        await(() -> code.getVisibility() == View.VISIBLE);
        assertEquals("GCash QR: 00020101021127600011ph.gcash01AC-7003", code.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.qr_code).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.upload_gcash_qrcode_layout).getVisibility());
    }
}
