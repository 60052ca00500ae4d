package com.zalderex.dialogs;

import com.zalderex.MainApplication;
import com.zalderex.base.dialogs.MessageDialog;
import com.riktamtech.salespersondemo.R;

/**
 * Shows a message in a MessageDialog over the current screen. Errors, warnings, notices and
 * plain messages look the same; only the text differs.
 */
public final class MessageDialogUtil {

    private MessageDialogUtil() {
    }

    public static void showMessage(String message) {
        new MessageDialog(MainApplication.getAppContext(), message).show();
    }

    public static void showError(String message) {
        showMessage(message);
    }

    public static void showInfo(String message) {
        showMessage(message);
    }

    public static void showWarning(String message) {
        showMessage(message);
    }

    public static void showDefaultError() {
        showMessage(MainApplication.getAppContext().getString(R.string.general_error_message));
    }
}
