/*
 * Builds and shows the app's dialogs from layout resources and connects their buttons to one
 * shared two-callback listener. Most builders start from getDialog(int), which creates a Dialog on
 * the application context, applies window settings and tries to show it before returning. Each
 * builder therefore fills in text and listeners on a dialog that is already on screen. Every
 * callback receives the dialog and the clicked view, and only showTermsAcceptedDialog dismisses
 * the dialog itself, so in every other case dismissal is the listener's job. The simple alert and
 * confirmation builders use a platform AlertDialog instead, and replace its button handlers after
 * show().
 */
package com.zalderex.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.fullstory.FS;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.databinding.ExpressStatusDialogBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static builders and the listener interface; it keeps no fields and no state between
 * calls.
 */
public class DialogUtil {


    /**
     * Defaults are cancelable by back and by outside touch, a transparent window background,
     * centred, and MATCH_PARENT for both width and height.
     */
    public static Dialog getDialog(int layout) {
        return getDialog(true, true, layout, new ColorDrawable(Color.TRANSPARENT),
                Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * The dialog is bound to the application context rather than an activity, and it is returned
     * whether or not showDialog managed to display it.
     */
    public static Dialog getDialog(boolean isCancelable, boolean isOutsideTouchCancelable, int layoutResId, Drawable background, int gravity, int width, int height) {
        Dialog dialog = new Dialog(MainApplication.getAppContext());
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isOutsideTouchCancelable);
        // Order matters here: the no-title feature must be requested before setContentView adds
        // content, because the platform throws if a feature is requested later. Background,
        // gravity and size are then applied to the window before the show call, so the dialog
        // appears already sized.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutResId);
        dialog.getWindow().setBackgroundDrawable(background);
        dialog.getWindow().setGravity(gravity);
        dialog.getWindow().setLayout(width, height);
        // Shown before returning, so any later change a caller makes, such as disabling cancel,
        // acts on a visible dialog.
        showDialog(dialog);
        return dialog;
    }

    /**
     * Swallows any exception from show(), so a dialog that cannot be attached to a window fails
     * silently and the calling builder still goes on configuring it.
     */
    private static void showDialog(Dialog dialog) {
        try {
            dialog.show();
        } catch (Exception e) {
            //no impact
        }
    }

    /**
     * Text-only form of showPUDOAlertDialog that shares its layout; the alert image is hidden.
     * isCancelable controls three things together: outside touch, the back key and whether the
     * close icon appears. The close icon reports onNegativeClick and the positive text reports
     * onPositiveClick.
     */
    public static void showPUDOInfoDialog(String title,
                                          String message,
                                          String positiveText,
                                          OnSimpleDialogShownListener onSimpleDialogShownListener,
                                          boolean isCancelable) {

        Dialog dialog = getDialog(R.layout.pickup_dropoff_alert_dialog);
        // Overrides the outside-touch default of true that getDialog(int) applied.
        dialog.setCanceledOnTouchOutside(isCancelable);

        if (!isCancelable) {
            // setCancelable is still true from getDialog, so this listener is what stops back from
            // cancelling. It returns true for both the down and up events of KEYCODE_BACK and
            // false for every other key, so other keys keep their normal handling.
            dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
                if (i == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            });
        }

        TextView titleTextView = dialog.findViewById(R.id.text_view_title);
        TextView messageTextView = dialog.findViewById(R.id.text_view_message);
        ImageView imgView = dialog.findViewById(R.id.image_view_alert);
        ImageView close = dialog.findViewById(R.id.image_view_close);
        TextView positiveTextView = dialog.findViewById(R.id.text_view_positive);

        imgView.setVisibility(View.GONE);
        if (isCancelable) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
        // A null or empty title or message leaves whatever text the layout already defines in
        // place.
        if ((title != null) && (!title.isEmpty())) {
            titleTextView.setText(title);
        }
        if (message != null && !message.isEmpty()) {
            messageTextView.setText(message);
        }
        // Set without a check; TextView treats a null value as empty text, so a null positiveText
        // leaves a blank label.
        positiveTextView.setText(positiveText);

        // The listener is dereferenced only when a click happens, so a null listener fails at tap
        // time rather than when the dialog is built.
        close.setOnClickListener(view -> onSimpleDialogShownListener.onNegativeClick(dialog, view));

        positiveTextView.setOnClickListener(view -> {
            onSimpleDialogShownListener.onPositiveClick(dialog, view);
        });

    }
    /**
     * Same layout and rules as showPUDOInfoDialog, except that the drawable imgResId is shown in
     * the alert image view. The closing show() acts on a dialog that getDialog has already shown.
     */
    public static void showPUDOAlertDialog(int imgResId,
                                            String title,
                                           String message,
                                           String positiveText,
                                           OnSimpleDialogShownListener onSimpleDialogShownListener,
                                           boolean isCancelable) {

        Dialog dialog = getDialog(R.layout.pickup_dropoff_alert_dialog);
        dialog.setCanceledOnTouchOutside(isCancelable);

        if (!isCancelable) {
            dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
                if (i == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            });
        }

        TextView titleTextView = dialog.findViewById(R.id.text_view_title);
        TextView messageTextView = dialog.findViewById(R.id.text_view_message);
        ImageView imgView = dialog.findViewById(R.id.image_view_alert);
        ImageView close = dialog.findViewById(R.id.image_view_close);
        TextView positiveTextView = dialog.findViewById(R.id.text_view_positive);

        // Loaded through ContextCompat with the application context; an id with no drawable makes
        // getDrawable throw Resources.NotFoundException.
        imgView.setImageDrawable(ContextCompat.getDrawable(MainApplication.getAppContext(), imgResId));
        if (isCancelable) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
        if ((title != null) && (!title.isEmpty())) {
            titleTextView.setText(title);
        }
        if (message != null && !message.isEmpty()) {
            messageTextView.setText(message);
        }
        positiveTextView.setText(positiveText);

        close.setOnClickListener(view -> onSimpleDialogShownListener.onNegativeClick(dialog, view));

        positiveTextView.setOnClickListener(view -> {
            onSimpleDialogShownListener.onPositiveClick(dialog, view);
        });

        dialog.show();
    }

    /**
     * Variant for a PIN with no close icon. Only the positive text gets a listener, so
     * onNegativeClick is never called from this dialog.
     */
    public static void showPUDOOTPDialog(String title,
                                         String pin,
                                         String message,
                                         String positiveText,
                                         OnSimpleDialogShownListener onSimpleDialogShownListener,
                                         boolean isCancelable) {

        Dialog dialog = getDialog(R.layout.pickup_dropoff_otp_dialog);
        dialog.setCanceledOnTouchOutside(isCancelable);

        if (!isCancelable) {
            dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
                if (i == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            });
        }

        TextView titleTextView = dialog.findViewById(R.id.text_view_title);
        TextView pinTextView = dialog.findViewById(R.id.text_view_pin);
        TextView messageTextView = dialog.findViewById(R.id.text_view_message);
        TextView positiveTextView = dialog.findViewById(R.id.text_view_positive);

        if ((title != null) && (!title.isEmpty())) {
            titleTextView.setText(title);
        }
        if (message != null && !message.isEmpty()) {
            messageTextView.setText(message);
        }
        // A null pin leaves the layout's text. Each character is followed by four spaces, and
        // trim() removes the trailing run along with any leading empty token from split. So "1234"
        // becomes "1    2    3    4", and an empty pin gives an empty label.
        if (pin != null) {
            StringBuilder builder = new StringBuilder();
            String[] tokens = pin.split("");
            for (String number:tokens) {
                builder.append(number);
                builder.append("    ");
            }
            pinTextView.setText(builder.toString().trim());
        }
        positiveTextView.setText(positiveText);

        positiveTextView.setOnClickListener(view -> {
            onSimpleDialogShownListener.onPositiveClick(dialog, view);
        });

    }

    /**
     * Back is consumed by the key listener, but outside touch still cancels because getDialog(int)
     * left that enabled. Message, icon and button text come from resources, the date comes from
     * the device clock, and the okay button reports through onNegativeClick.
     */
    public static void showPUDOPaymentDialog(String remarks,
                                              double amount,
                                              OnSimpleDialogShownListener onSimpleDialogShownListener) {

        Dialog dialog = getDialog(R.layout.pickup_dropoff_payment_alert_dialog);

        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });

        //set ids
        ImageView imgView = dialog.findViewById(R.id.payment_icon);
        TextView messageTextView = dialog.findViewById(R.id.payment_title);
        TextView positiveTextView = dialog.findViewById(R.id.text_view_complete_delivery);
        TextView remarksTextView = dialog.findViewById(R.id.text_view_remarks);
        TextView amountTextView = dialog.findViewById(R.id.text_view_amount);
        TextView dateTextView = dialog.findViewById(R.id.text_view_date);

        //set texts
        messageTextView.setText(R.string.dropoff_paid_message);
        FS.Resources_setImageResource(imgView, R.drawable.dropoff);
        positiveTextView.setText(R.string.complete_delivery);
        // Formatted when the dialog opens, using pattern MMM dd, yyyy in the device locale, so
        // month names follow that locale.
        DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        String date = dateFormat.format(new Date());
        dateTextView.setText(date);
        remarksTextView.setText(remarks);
        amountTextView.setText(StringUtil.getFormattedStringPrice(amount,
                false, true,
                false));

        View closeView = dialog.findViewById(R.id.okay_btn);
        closeView.setOnClickListener(view -> {
            onSimpleDialogShownListener.onNegativeClick(dialog, view);
        });

        dialog.show();
    }

    /**
     * Outside touch cancels while the back key is consumed. The positive text reports
     * onPositiveClick.
     */
    public static void showPenaltyDialog(String title,
                                         String message,
                                         List<String> reasons,
                                         double amount,
                                         OnSimpleDialogShownListener onSimpleDialogShownListener) {

        Dialog dialog = getDialog(R.layout.pickup_dropoff_penalty_dialog);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });

        TextView titleTextView = dialog.findViewById(R.id.text_view_title);
        TextView messageTextView = dialog.findViewById(R.id.text_view_message);
        TextView reasonsTextView = dialog.findViewById(R.id.text_view_reasons);
        TextView penaltyAmountTextView = dialog.findViewById(R.id.text_view_penalty_amount);
        TextView positiveTextView = dialog.findViewById(R.id.text_view_positive);

        // Each reason is followed by a newline, so ["Late", "Damaged"] yields "Late\nDamaged\n"
        // with a trailing newline. An empty list sets empty text.
        StringBuilder stringBuilder = new StringBuilder();
        for (String reason : reasons) {
            stringBuilder.append(reason);
            stringBuilder.append("\n");
        }

        reasonsTextView.setText(stringBuilder.toString());

        // The amount is rendered by plain double concatenation: 150 becomes "Php 150.0", with no
        // grouping and no fixed decimals. The span then finds that same text inside the formatted
        // resource string, so penalty_amount must embed its argument unchanged. If indexOf returns
        // -1, setSpan throws.
        String content = MainApplication.getAppContext().getString(R.string.penalty_amount, "Php " + amount);
        String amountText = "Php " + amount;
        Spannable spannableString = new SpannableString(content);
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD_ITALIC),
                content.indexOf(amountText),
                content.indexOf(amountText) + amountText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        penaltyAmountTextView.setText(spannableString);

        if ((title != null) && (!title.isEmpty())) {
            titleTextView.setText(title);
        }
        if (!message.isEmpty()) {
            messageTextView.setText(message);
        }

        positiveTextView.setOnClickListener(view -> {
            onSimpleDialogShownListener.onPositiveClick(dialog, view);
        });
    }

    /**
     * Neither back nor outside touch can close it, so the caller owns the returned dialog and must
     * dismiss it when the work ends.
     */
    public static Dialog showProgressDialog() {
        Dialog dialog = getDialog(R.layout.progress_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * When isFsItem is true, a try-again button appears and the close text reads as an underlined
     * Cancel. Otherwise try-again is hidden and close shows the ok string on the gradient button
     * background. Close reports onNegativeClick and try-again reports onPositiveClick. Outside
     * touch is off, but back still cancels because no key listener is set.
     */
    public static Dialog showGeneralErrorDialog(String message,
                                                String title,
                                                OnSimpleDialogShownListener onSimpleDialogShownListener,
                                                boolean isFsItem) {
        Dialog dialog = getDialog(R.layout.general_error_dialog);
        dialog.setCanceledOnTouchOutside(false);
        TextView closeTextView = dialog.findViewById(R.id.text_view_close);
        TextView titleTextView = dialog.findViewById(R.id.text_view_title);
        TextView tryAgain = dialog.findViewById(R.id.text_view_positive);
        TextView messageTextView = dialog.findViewById(R.id.text_view_message);

        if (title != null) {
            messageTextView.setText(title);
            messageTextView.setVisibility(View.VISIBLE);
        } else {
            messageTextView.setVisibility(View.GONE);
        }
        if (message != null) {
            titleTextView.setText(message);
        }

        if (isFsItem) {
            tryAgain.setVisibility(View.VISIBLE);
            SpannableString spanString = new SpannableString("Cancel");
            // The end index 6 is exactly the length of the literal "Cancel"; changing the literal
            // requires changing this bound.
            spanString.setSpan(new UnderlineSpan(), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            closeTextView.setText(spanString);
        } else {
            tryAgain.setVisibility(View.GONE);
            closeTextView.setText(MainApplication.getAppContext().getString(R.string.ok));
            closeTextView.setBackgroundResource(R.drawable.entry_dialog_gradient_button);
            closeTextView.setTextColor(ContextCompat.getColor(MainApplication.getAppContext(), 2131100668));
        }

        closeTextView.setOnClickListener(view -> {
            onSimpleDialogShownListener.onNegativeClick(dialog, view);
        });

        tryAgain.setOnClickListener(view -> {
            onSimpleDialogShownListener.onPositiveClick(dialog, view);
        });
        return dialog;
    }

    /**
     * Replaces the content that getDialog(int) set with a data-bound inflation of the same layout,
     * so the binding's fields point at the views actually on screen. statusCode is shown in the
     * order ID field.
     */
    public static void showExpressStatusDialog(String statusCode, String statuses,
                                               String eta,
                                               OnSimpleDialogShownListener onSimpleDialogShownListener) {
        Dialog dialog = getDialog(R.layout.express_status_dialog);

        // Inflated with a null parent and no attachment; setContentView then places the root in
        // the dialog window.
        ExpressStatusDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(
                MainApplication.getAppContext()), R.layout.express_status_dialog, null, false);
        dialog.setContentView(binding.getRoot());

        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });

        binding.textViewOrderIdLabel.setText(R.string.order_id);
        binding.textViewOrderId.setText(statusCode);
        binding.textViewStatusesLabel.setText(R.string.statuses);
        binding.textViewStatuses.setText(statuses);
        binding.textViewEtaLabel.setText(R.string.eta_order);
        binding.textViewEta.setText(eta);
        binding.textViewEtaWaiting.setVisibility(View.GONE);
        binding.buttonOkay.setText(R.string.okay);
        binding.buttonCancelOrder.setText(R.string.cancel_order);

        // Looked up after setContentView, so it resolves inside the bound layout rather than the
        // replaced first inflation.
        View okayButton = dialog.findViewById(R.id.okay_btn);
        okayButton.setOnClickListener(view -> onSimpleDialogShownListener.onNegativeClick(dialog, view));

        dialog.show();
    }

    /**
     * setCancelable(false) blocks back and also outside touch, even though getDialog had enabled
     * outside touch.
     */
    public static void showTermsAcceptedDialog(
            OnSimpleDialogShownListener onSimpleDialogShownListener) {
        Dialog dialog = getDialog(R.layout.terms_accepted_dialog);
        dialog.setCancelable(false);
        TextView positiveTextView = dialog.findViewById(R.id.text_view_positive);
        positiveTextView.setOnClickListener(view -> {
            // Dismisses before notifying, so the listener receives a dialog that is already closed
            // and need not dismiss it.
            dialog.dismiss();
            onSimpleDialogShownListener.onPositiveClick(dialog, view);
        });
        dialog.show();
    }

    /**
     * Apart from showTermsAcceptedDialog, no builder in this class dismisses its dialog, so
     * implementations of these callbacks decide when to close it.
     */
    public interface OnSimpleDialogShownListener {
        void onPositiveClick(Dialog dialog, View view);
        void onNegativeClick(Dialog dialog, View view);
    }

    /**
     * Title, message and two buttons; negativeVisibility and titleVisibility take View visibility
     * values. Both callbacks receive the dialog, so the listener decides whether to dismiss it.
     */
    public static void showSimpleAlertDialog(String title, String message, String positiveText, String negativeText,
                                             int negativeVisibility, int titleVisibility,
                                             OnSimpleDialogShownListener onSimpleDialogShownListener) {
        showAlertDialog(MainApplication.getAppContext(), title, message, positiveText, negativeText,
                negativeVisibility, titleVisibility, onSimpleDialogShownListener);
    }

    /**
     * Uses the given activity as the context and always passes a null title, so titleVisibility
     * only decides whether that null title is applied.
     */
    public static void showConfirmationDialog(String message, String positiveText, String negativeText,
                                              int negativeVisibility, int titleVisibility,
                                              OnSimpleDialogShownListener onSimpleDialogShownListener, android.app.Activity activity) {
        showAlertDialog(activity, null, message, positiveText, negativeText,
                negativeVisibility, titleVisibility, onSimpleDialogShownListener);
    }

    /**
     * Buttons are registered with null listeners so that the builder creates them. show() comes
     * first because getButton returns null until the dialog is shown. A view click listener set
     * afterwards replaces the built-in handler, so the buttons no longer auto-dismiss.
     */
    private static void showAlertDialog(android.content.Context context, String title, String message, String positiveText, String negativeText,
                                        int negativeVisibility, int titleVisibility,
                                        OnSimpleDialogShownListener onSimpleDialogShownListener) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveText, null);
        // GONE and INVISIBLE behave the same here: any value other than View.VISIBLE simply leaves
        // out the title or the negative button.
        if (titleVisibility == View.VISIBLE) builder.setTitle(title);
        if (negativeVisibility == View.VISIBLE) builder.setNegativeButton(negativeText, null);
        final android.app.AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> onSimpleDialogShownListener.onPositiveClick(dialog, view));
        // Guarded by the same test as setNegativeButton, because the negative button is only
        // configured when it was added.
        if (negativeVisibility == View.VISIBLE) {
            dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).setOnClickListener(view -> onSimpleDialogShownListener.onNegativeClick(dialog, view));
        }
    }
}
