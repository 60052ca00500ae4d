/*
 * Drives a loading dialog in two timed phases. The first phase is a fixed four-second
 * CountDownTimer that shows the supplied messages one per tick. When it finishes and cancel() has
 * not been called, a second timer runs for 56% of millisInFuture, advances the bar and percent
 * text, and then calls the OnCountDownFinished callback. The dialog's views are looked up once in
 * the constructor, so the dialog must already hold a layout with those ids. In remittance mode
 * only titles and descriptions change, and the bar keeps its starting value.
 */
package com.zalderex.utils;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapProgressBar;
import com.zalderex.R;

import java.util.List;
import java.util.Locale;

@SuppressWarnings("FieldCanBeLocal")
public class LoadingTimer {

    /**
     * Whole seconds from long division: 10500 ms gives 10.0. Both phases scale the bar against
     * this value.
     */
    private final float totalSeconds;
    private final long millisInFuture;
    private final long countDownInterval;
    private final Dialog dialog;
    private final OnCountDownFinished onCountDownFinished;
    private final List<Message> messages;
    /**
     * When true, neither phase touches the bar or the percent text.
     */
    private final boolean fromRemittance;

    //views
    private TextView titleTextView;
    private BootstrapProgressBar progressBar;
    private TextView descriptionTextView;
    private TextView progressTextView;


    private CountDownTimer countDownTimer;
    /**
     * Index into messages, advanced on each first-phase tick; setText ignores indexes past the end
     * of the list.
     */
    private int counter = 0;
    /**
     * Set by cancel() so that the first phase's onFinish does not start the second phase.
     */
    private boolean isCancelled = false;

    public LoadingTimer(long millisInFuture,
                        long countDownInterval,
                        Dialog dialog,
                        OnCountDownFinished onCountDownFinished,
                        List<Message> messages,
                        boolean fromRemittance) {
        this.totalSeconds = millisInFuture / 1000;
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.dialog = dialog;
        this.onCountDownFinished = onCountDownFinished;
        this.messages = messages;
        this.fromRemittance = fromRemittance;
        initializeProgressViews();
    }

    /**
     * For example, 10000 ms gives 5600 ms, which becomes the length of the second phase.
     */
    private long getFiftySixPercent() {
        return Math.round((56 * millisInFuture) / 100f);
    }

    private void setProgressTextView(float progress, int progressInPercent) {
        if (!fromRemittance) {
            progressBar.setProgress((int) progress);
            progressTextView.setText(String.format(Locale.getDefault(), "%d%%", progressInPercent));
        }
    }

    public void setText(int title, int description) {
        titleTextView.setText(title);
        descriptionTextView.setText(description);
    }

    /**
     * Shows messages[counter] and, outside remittance mode, moves the bar to that message's
     * percent.
     */
    private void setText(int counter) {
        if (counter < messages.size()) {
            Message message = messages.get(counter);
            titleTextView.setText(message.getTitle());
            descriptionTextView.setText(message.getMessage());

            if (!fromRemittance) {
                // The bar is scaled in seconds, not percent: 10 total seconds at 30% gives 3.
                int progress = (int) (totalSeconds * (message.getPercent()) / 100f);
                progressBar.setProgress(progress);
                progressTextView.setText(String.format(Locale.getDefault(),
                        "%d%%", message.getPercent()));
            }
        }
    }

    private void initializeProgressViews() {
        titleTextView = dialog.findViewById(R.id.title);
        progressBar = dialog.findViewById(R.id.progress_indicator);
        descriptionTextView = dialog.findViewById(R.id.description);
        progressTextView = dialog.findViewById(R.id.progress);
        // The starting value depends on the mode; in remittance mode it is the only value this
        // class ever gives the bar.
        if (!fromRemittance) {
            progressBar.setProgress(2);
        } else {
            progressBar.setProgress(150);
        }
    }

    /**
     * startTimer must have run first, because countDownTimer is assigned only there. Cancelling
     * during the first phase also stops the second phase from starting.
     */
    public void cancel() {
        isCancelled = true;
        countDownTimer.cancel();
    }

    /**
     * Call with true to begin. The first phase calls this method with false by itself, and that
     * branch cancels the current timer, so a false call needs an earlier true call.
     */
    public void startTimer(boolean isFirst) {

        if (isFirst) {
            countDownTimer = new CountDownTimer(4000, 1000) {
                @Override
                public void onTick(long l) {
                    setText(counter);
                    counter++;
                }

                @Override
                public void onFinish() {
                    // Runs when the first phase ends; the isCancelled check keeps the second phase
                    // from starting after cancel().
                    titleTextView.setText(R.string.still_processing);
                    if (!isCancelled) {
                        startTimer(false);
                    }
                }
            }.start();
        } else {
            countDownTimer.cancel();
            countDownTimer = null;
            countDownTimer = new CountDownTimer(getFiftySixPercent(), countDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //subtract millisUntilFinished from millisInFuture to get the elapsed seconds
                    final float position = (millisInFuture - millisUntilFinished) / 1000;
                    // Elapsed time is measured from the full millisInFuture while this timer runs
                    // only 56% of it, so progress starts near 44%. With 10000 ms,
                    // millisUntilFinished near 5600 gives position 4 (from long division) and 40%.
                    // Position reaches 10 seconds and 100% at the end.
                    final float positionInPercent = ((position / totalSeconds) * 100);
                    final int progressInPercent = Math.round(positionInPercent);
                    setProgressTextView(position, progressInPercent);
                }

                @Override
                public void onFinish() {
                    // Sets the end state before the callback, so the bar already shows completion
                    // when the listener runs.
                    setProgressTextView(150f, 100);
                    onCountDownFinished.onCountDownFinished();
                }
            }.start();
        }
    }

    public interface OnCountDownFinished {
        void onCountDownFinished();
    }
}
