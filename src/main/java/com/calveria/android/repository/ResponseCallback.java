/*
 * Carries the outcome of a fetch back to a SnapshotTask. On success it expects a Pair of
 * ServerResponse and FingerprintConfig. It stores the config's settings on the owner, saves its
 * cache config through owner.configCache, applies both to the task and runs the task. On failure,
 * or when the success handling throws, it writes the error text into the task's sdkVersionName and
 * runs the task. Tasks that check that field then report the error instead of sending.
 */
package com.calveria.android.repository;

import android.util.Pair;

import androidx.annotation.Q_2;

import com.calveria.android.ShieldCallback;
import com.calveria.android.ShieldException;
import com.calveria.android.internal.FingerprintConfig;
import com.calveria.android.internal.ServerResponse;
import com.calveria.android.internal.SnapshotTask;
import com.calveria.android.internal.TagLogger;

final class ResponseCallback implements ShieldCallback {

    private static long[] keys = new long[6 - 2];

    static {
        keys[0] = 920376906L;
        keys[1] = 1752854344L;
        keys[2] = 1442987012L;
        keys[3] = 380455704L;
    }

    private SnapshotTask task;
    private StringArrayEvaluator owner;

    ResponseCallback(StringArrayEvaluator owner, SnapshotTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void onFailure(@Q_2 ShieldException error) {
        try {
            TagLogger.getInstance()
                    .debug(new StringBuilder(decodeString(""))
                                    .append(error.getLocalizedMessage()).toString(),
                            new Object[(int) keys[0] ^ 0x36dbd64a]);
            decodeString("");
            // The error code and message are joined by a decoded string. Storing the result in
            // sdkVersionName makes the task's next call take its error branch.
            final String massage = error.code + decodeString("") +
                    error.message;

            task.sdkVersionName = (massage);
            // The task is run even on failure so it can reach its own callback; any exception from
            // call() is caught here.
            task.call();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onSuccess(@Q_2 final Object response) {
        // This unchecked cast sits outside the try block, so a response that is not a Pair throws
        // ClassCastException to the caller.
        final Pair<ServerResponse, FingerprintConfig> models = (Pair<ServerResponse, FingerprintConfig>) response;
        try {
            // An incomplete pair skips the settings, cache and applyConfig steps, but the task
            // still runs with whatever configuration it already had.
            if (models == null || models.first == null ||
                    models.second == null) {
            } else {
                TagLogger.getInstance()
                        .debug(new StringBuilder(decodeString(""))
                                        .append(models.first)
                                        .toString(),
                                new Object[(int) keys[0] ^ 0x36dbd64a]);
                // Settings and cache config are stored on the owner before the task receives the
                // pair and runs.
                owner.updateSettings(models.second.getSettings());
                owner.configCache.save(owner.application, models.second.getCacheConfig());
                task.applyConfig(models.first, models.second);
            }
            task.call();
        } catch (Exception e) {
            TagLogger.getInstance()
                    .debug(new StringBuilder(decodeString(""))
                                    .append(e.getLocalizedMessage())
                                    .toString(),
                            new Object[0x36dbd64a ^ (int) keys[0]]);
            // Anything thrown in the success path, including by the task's own call, becomes the
            // task's error text, and the task is called a second time. A failure on that second
            // call is ignored.
            task.sdkVersionName = (e.getLocalizedMessage());
            try {
                task.call();
            } catch (Exception ignored) {
            }
        }
    }

    // Decodes an obfuscated string constant.
    public static String decodeString(String input) {
        // Each visited input char becomes one output char, computed from the char itself, its
        // index modulo a key-derived value and two key-derived offsets. Apart from the loop's step
        // values, nothing carries over between characters.
        final StringBuilder output = new StringBuilder();
        long step;
        int inverted;
        for (int index = (int) ResponseCallback.keys[0] ^ 0x36dbd64a; index < input.length(); index = index
                + ((int) step ^ 0x56023c05) + ((int) step ^ 0x56023c05) + (~((int) step ^ 0x56023c05) | inverted)
                + (((int) step ^ 0x56023c05) + index - (((int) step ^ 0x56023c05) + index
                + ((int) step ^ 0x56023c05) + (~((int) step ^ 0x56023c05) | inverted)))) {
            final char current = input.charAt(index);
            long[] keys = ResponseCallback.keys;
            long first = keys[1];
            long second = keys[2];
            int invertedChar = ~current;
            output.append((char) (index % ((int) keys[3] ^ 0x16adb4e7) ^ ((int) first ^ 0x687ae2dd) + current
                    + ((int) second ^ 0x56023c05) + (~((int) first ^ 0x687ae2dd) | invertedChar)
                    - (((int) first ^ 0x687ae2dd) + current - (current + ((int) first ^ 0x687ae2dd)
                    + ((int) second ^ 0x56023c05) + (~((int) first ^ 0x687ae2dd) | invertedChar)))));
            step = ResponseCallback.keys[2];
            inverted = ~index;
        }
        return output.toString();
    }
}
