package com.zalderex.ui.account;

import static com.zalderex.ui.account.SignUpActivityTest.await;
import static com.zalderex.ui.account.SignUpActivityTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.riktamtech.salespersondemo.R;
import com.zalderex.BackendApp;
import com.zalderex.MainActivity;
import com.zalderex.MainApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** OTP entry against the stand-in backend: countdown, resend, verify and its refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class OTPVerificationActivityTest {

    private static OTPVerificationActivity open(String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OTPVerificationActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.intent_phone_number), phone);
        return Robolectric.buildActivity(OTPVerificationActivity.class, intent).setup().get();
    }

    /** Lets the three minutes run out and taps the time-out dialog's resend button. */
    private static void timeOutAndResend(OTPVerificationActivity a) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.otp_time_out_msg), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void resendAfterTimeOutThenVerifyLogsInAndGoesHome() throws Exception {
        OTPVerificationActivity a = open("09171234567");
        TextView timer = a.findViewById(R.id.otp_verification_timer);
        assertEquals("02:59", timer.getText().toString());

        timeOutAndResend(a);
        await(() -> "Success".equals(dialogText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(timer.getText().toString().startsWith("02:5"));

        ((EditText) a.findViewById(R.id.otp_verification_otp_editText)).setText("246810");
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("AC-7001", MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().accountIdKey, ""));
        assertTrue(MainApplication.getAppPreferences().getBoolean(MainApplication.getAppPreferences().loggedInKey, false));
    }

    @Test
    public void refusalsShowTheirMessages() throws Exception {
        // Wrong code: the server's message, and the countdown starts again
        OTPVerificationActivity a = open("09171234567");
        timeOutAndResend(a);
        await(() -> "Success".equals(dialogText()));
        ((EditText) a.findViewById(R.id.otp_verification_otp_editText)).setText("000000");
        await(() -> "Incorrect OTP.".equals(dialogText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((TextView) a.findViewById(R.id.otp_verification_timer)).getText().toString().startsWith("02:5"));

        // Blocked account (403) on resend and on verify; unregistered number (401) on resend
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        OTPVerificationActivity blocked = open("09181112222");
        timeOutAndResend(blocked);
        await(() -> a.getString(R.string.login_blocked_text).equals(dialogText()));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) blocked.findViewById(R.id.otp_verification_otp_editText)).setText("135790");
        await(() -> a.getString(R.string.login_blocked_text).equals(dialogText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((TextView) blocked.findViewById(R.id.otp_verification_timer)).getText().toString().startsWith("02:5"));

        OTPVerificationActivity unknown = open("09990000000");
        timeOutAndResend(unknown);
        await(() -> a.getString(R.string.phone_number_not_registered_string).equals(dialogText()));
    }
}
