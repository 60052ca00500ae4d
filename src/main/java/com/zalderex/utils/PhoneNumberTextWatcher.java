/*
 * Formats a phone number as it is typed: it inserts dashes after the second and fifth digits,
 * removes a dash left at the end, and reports every change to a listener.
 */
package com.zalderex.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PhoneNumberTextWatcher implements TextWatcher {

    private final EditText editText;
    private final OnAfterTextChangedListener onAfterTextChangedListener;

    public PhoneNumberTextWatcher(EditText editText, OnAfterTextChangedListener onAfterTextChangedListener) {
        this.editText = editText;
        this.onAfterTextChangedListener = onAfterTextChangedListener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        //no action required
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Null or empty text is left unchanged.
        if(charSequence != null && !charSequence.toString().isEmpty()) {
            String txt = charSequence.toString();
            int length = charSequence.toString().length();
            // A trailing dash is dropped, so backspacing "09-123-4" to "09-123-" gives "09-123".
            // setText re-enters this watcher, which then sees length 6 and does nothing.
            if(txt.endsWith("-") && length > 2) {
                editText.setText(txt.substring(0, length - 1));
                editText.setSelection(editText.getText().length());
                return;
            }
            // At 3 and 7 characters a dash goes before the last typed character: "091" becomes
            // "09-1", and "09-1234" becomes "09-123-4". The resulting lengths of 4 and 8 keep the
            // re-entrant call from inserting another dash.
            if(length == 3 || length == 7){
                StringBuilder sb = new StringBuilder(txt);
                sb.insert(txt.length()-1,"-");
                editText.setText(sb.toString());
                //position the cursor to the end
                editText.setSelection(editText.getText().length());
            }
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Passes the full current text with its dashes kept, not a stripped number.
        onAfterTextChangedListener.afterTextChanged(editable.toString());

    }

    public interface OnAfterTextChangedListener {
        void afterTextChanged(String trimmedString);
    }
}
