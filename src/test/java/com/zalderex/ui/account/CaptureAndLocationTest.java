package com.zalderex.ui.account;

import static com.zalderex.ui.account.SignUpActivityTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.riktamtech.salespersondemo.R;
import com.zalderex.forms.FormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.form.FormField;

/** The survey's photo and location screens hand their answer back by broadcast. */
@RunWith(RobolectricTestRunner.class)
public class CaptureAndLocationTest {

    private static List<Intent> listen(String action) {
        List<Intent> got = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        return got;
    }

    @Test
    public void photoIsTakenResizedAndBroadcast() {
        List<Intent> got = listen("COM.EXAMPLE.SALESPERSONDEMO.QUESTIONS.VIEW.PHOTO_TYPE_VIEW.PHOTO_CAPTURED");
        CameraCaptureActivity a = Robolectric.setupActivity(CameraCaptureActivity.class);
        assertEquals(a.getString(R.string.photo_capture_condition), dialogText());

        a.findViewById(R.id.submit_image_button).performClick();
        assertEquals("Take photo", dialogText());

        a.findViewById(R.id.capture_image_button).performClick();
        a.findViewById(R.id.submit_image_button).performClick();
        shadowOf(a.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertTrue(new File(got.get(0).getStringExtra("path")).isFile());
        assertTrue(a.isFinishing());
    }

    @Test
    public void markedLocationIsBroadcastWhereTheMapCannotDraw() {
        List<Intent> got = listen("COM.EXAMPLE.SALESPERSONDEMO.QUESTIONS.VIEW.LOCATIONTYPEVIEW.LOCATION_MARKED");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarkLocationActivity.class)
                .putExtra("lat", "14.554729").putExtra("lng", "121.024445");
        MarkLocationActivity a = Robolectric.buildActivity(MarkLocationActivity.class, intent).setup().get();
        assertEquals(a.getString(R.string.mark_location_condition), dialogText());

        TextView submit = a.findViewById(R.id.layout_two_textviews_second_textView);
        submit.performClick();
        shadowOf(a.getMainLooper()).idle();
        assertEquals(14.554729, got.get(0).getDoubleExtra("lat", 0), 1e-9);
        assertEquals(121.024445, got.get(0).getDoubleExtra("lng", 0), 1e-9);
        assertTrue(a.isFinishing());

        // Retry clears the mark: nothing to send; with GPS off the screen asks to turn it on
        MarkLocationActivity again = Robolectric.buildActivity(MarkLocationActivity.class, intent).setup().get();
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        again.findViewById(R.id.layout_two_textviews_first_textView).performClick();
        assertEquals("Please turn on gps for more accurate location details",
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
        again.findViewById(R.id.layout_two_textviews_second_textView).performClick();
        assertEquals("Mark Location", dialogText());
        assertEquals(1, got.size());
    }

    @Test
    public void onlyTheFieldThatOpenedTheMapTakesItsPoint() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity host = Robolectric.setupActivity(Activity.class);
        FormBuilder forms = new FormBuilder(host, () -> { });
        FormField shop = new FormField("Shop", "location", "shop", true, null, null, "14.554729,121.024445", null, false, false, true);
        FormField home = new FormField("Home", "location", "home", true, null, null, null, null, false, false, true);
        LinearLayout form = new LinearLayout(host);
        form.addView(forms.createFieldView(shop));
        form.addView(forms.createFieldView(home));
        host.setContentView(form);

        ((ViewGroup) form.getChildAt(0)).getChildAt(1).performClick();
        MarkLocationActivity map = Robolectric.buildActivity(MarkLocationActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        map.findViewById(R.id.layout_two_textviews_second_textView).performClick();
        shadowOf(map.getMainLooper()).idle();
        assertEquals("14.554729,121.024445", shop.getValue());
        assertNull(home.getValue());
        assertEquals("Mark Location", ((TextView) ((ViewGroup) form.getChildAt(1)).getChildAt(1)).getText().toString());
    }
}
