package com.zalderex.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumberTextWatcherTest {

    @Test
    public void typedDigitsGetTheDashesOfAMobileNumber() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        List<String> seen = new ArrayList<>();
        editText.addTextChangedListener(new PhoneNumberTextWatcher(editText, seen::add));

        for (char digit : "09171234567".toCharArray()) {
            editText.append(String.valueOf(digit));
        }

        assertEquals("09-171-234567", editText.getText().toString());
        assertEquals("09-171-234567", seen.get(seen.size() - 1));

        // A typed dash is dropped alone; a backspace over an inserted dash takes only the dash
        editText.setText("");
        for (char c : "0917-".toCharArray()) {
            editText.append(String.valueOf(c));
        }
        assertEquals("09-17", editText.getText().toString());
        editText.getText().delete(4, 5);
        editText.getText().delete(3, 4);
        assertEquals("09", editText.getText().toString());
        assertEquals(2, editText.getSelectionStart());
    }
}
