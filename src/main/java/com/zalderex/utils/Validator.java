/*
 * Form input checks. The Editable and String checks return false for null instead of throwing.
 */
package com.zalderex.utils;

import android.text.Editable;
import android.util.Patterns;

public class Validator {
    public static boolean isValidEmail(Editable text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text.toString()).matches();
    }

    public static boolean compareStrings(String string1, String string2) {
        return string1 != null && string1.equals(string2);
    }

    public static boolean isValidText(Editable text) {
        return text != null && !text.toString().isEmpty();
    }

    /**
     * Dashes are stripped and exactly nine characters must remain. Digits are not checked, so
     * "123-456-789" passes and so would nine letters.
     */
    public static boolean isValidPhone(Editable text) {
        return text != null && text.toString().replace("-", "").length() == 9;
    }


    /**
     * This is an exact, case-sensitive match, so "True" gives false.
     */
    public static boolean isTrue(String text) {
        return text != null && text.equals("true");
    }


    public static boolean isValidSpinner(Object spinnerPosition) {
        return !spinnerPosition.equals("select");
    }

}
