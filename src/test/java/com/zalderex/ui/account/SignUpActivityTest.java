package com.zalderex.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalderex.BackendApp;
import com.zalderex.MainApplication;
import com.zalderex.ui.ScreenDriver;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The self-survey sign-up form against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class SignUpActivityTest {

    /** Runs the main looper until the condition holds (network answers come back on it), 10 s at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The text of the message dialog on screen, or null. */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        TextView t = d.findViewById(com.riktamtech.salespersondemo.R.id.message_text);
        return t == null ? null : t.getText().toString();
    }

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static SignUpActivity open(boolean saved) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class).putExtra("is_details_saved_already", saved);
        SignUpActivity a = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        await(() -> a.questions != null && a.questionLayout.getChildCount() == a.questions.size() && a.questions.size() > 0);
        return a;
    }

    /** Types the texts into the text fields in order and picks each list's first option. */
    private static void fill(SignUpActivity a, String... texts) {
        int t = 0;
        for (int i = 0; i < a.questionLayout.getChildCount(); i++) {
            View input = ((ViewGroup) a.questionLayout.getChildAt(i)).getChildAt(1);
            if (input instanceof EditText && t < texts.length) ((EditText) input).setText(texts[t++]);
            if (input instanceof Spinner) ((Spinner) input).setSelection(1);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signUpSendsTheFormAndOpensOtpVerification() throws Exception {
        SignUpActivity a = open(false);
        assertEquals(7, a.questions.size());
        fill(a, "Ana Reyes", "Ana's Store", "09175550000", "12 Rizal St");
        ScreenDriver.assertReadable(a.getWindow().getDecorView());
        a.findViewById(com.riktamtech.salespersondemo.R.id.layout_two_textviews_first_textView).performClick();

        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OTPVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_from_self_survey", false));
        assertEquals("09175550000", next.getStringExtra(a.getString(com.riktamtech.salespersondemo.R.string.intent_phone_number)));
        assertTrue(a.isFinishing());
    }

    @Test
    public void incompleteFormBadPhoneAndSaveForLater() throws Exception {
        SignUpActivity a = open(false);
        View signUp = a.findViewById(com.riktamtech.salespersondemo.R.id.layout_two_textviews_first_textView);
        signUp.performClick();
        assertEquals(a.getString(com.riktamtech.salespersondemo.R.string.signup_incomplete), dialogText());
        EditText name = (EditText) ((ViewGroup) a.questionLayout.getChildAt(0)).getChildAt(1);
        assertEquals("Owner's name", name.getError().toString());

        fill(a, "Ana Reyes", "Ana's Store", "9175550000");
        signUp.performClick();
        assertEquals(a.getString(com.riktamtech.salespersondemo.R.string.signup_incomplete), dialogText());
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> {
            TextView t = d.findViewById(com.riktamtech.salespersondemo.R.id.message_text);
            return t != null && t.getText().toString().equals("Enter valid Phone number starting with 0");
        }));

        // Save for later keeps the partial answers under the number; OK on its dialog closes the screen
        fill(a, "Ana Reyes", "", "09175550001");
        a.findViewById(com.riktamtech.salespersondemo.R.id.layout_two_textviews_second_textView).performClick();
        await(() -> a.getString(com.riktamtech.salespersondemo.R.string.saved_message).equals(dialogText()));
        ShadowDialog.getLatestDialog().findViewById(com.riktamtech.salespersondemo.R.id.ok_button).performClick();
        assertTrue(a.isFinishing());

        // Coming back with saved details (looked up by the saved number) fills the form with them
        assertEquals("09175550001", MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().phoneNumberKey, ""));
        SignUpActivity again = open(true);
        assertEquals("Ana Reyes", again.questions.get(0).getValue());
        assertEquals("09175550001", again.questions.get(2).getValue());

        // A number with nothing saved: the refusal shows and the empty form is still drawn
        MainApplication.getAppPreferences().setString(MainApplication.getAppPreferences().phoneNumberKey, "09175550009");
        open(true);
        assertEquals("No saved details for this number.", dialogText());
    }
}
