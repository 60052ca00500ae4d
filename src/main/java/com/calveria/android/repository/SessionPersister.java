/*
 * Implements SessionSource by running a JsonRequest through the ConfigFetcher and turning the
 * finished request into a callback result. On completion without an error, it may write two
 * formatted parts of the server response to SharedPreferences, then passes the response to
 * onSuccess. A request error goes to onFailure, and any exception during handling becomes an
 * unexpected-error failure. The same JsonRequest instance is reused for every load and read after
 * the fetch, so the fetcher must fill its response and error before reporting COMPLETED.
 */
package com.calveria.android.repository;

import android.content.SharedPreferences;

import com.calveria.android.ShieldCallback;
import com.calveria.android.ShieldException;
import com.calveria.android.internal.ServerResponse;
import com.calveria.android.net.ConfigFetcher;
import com.calveria.android.net.JsonRequest;

public final class SessionPersister implements SessionSource {

    private static long[] keys = new long[2 * 2];
    private final boolean ephemeral;

    private final JsonRequest response;
    private final ConfigFetcher fetcher;
    private final SharedPreferences prefs;

    static {
        keys[0] = 2002673862L;
        keys[1] = 874225393L;
        keys[2] = 1592867837L;
        keys[3] = 525480802L;
    }

    public SessionPersister(JsonRequest requestBuilder, ConfigFetcher fetcher,
                            SharedPreferences prefs, boolean sessionRetained) {
        this.response = requestBuilder;
        this.fetcher = fetcher;
        this.prefs = prefs;
        // ephemeral is the inverse of sessionRetained; when it is true, nothing is written to
        // preferences.
        this.ephemeral = !sessionRetained;
    }

    @Override
    public final void load(final ShieldCallback<ServerResponse> sessionSnapshot) {
        // The lambda may be called with any status, but only COMPLETED leads to a callback, so
        // other statuses give sessionSnapshot no result.
        fetcher.fetch(response, holder -> {
            try {
                // Only a finished fetch carries a response or an error
                if (holder == ConfigFetcher.FetchStatus.COMPLETED) {
                    ShieldException responseError = response.error;
                    if (responseError == null) {
                        // The two preference keys depend on ephemeral, but they are only used when
                        // it is false.
                        final String one = decodeString(ephemeral ?
                                "" : "");
                        final String three = decodeString(ephemeral ?
                                "" : "");
                        // Writing needs a retained session, non-null prefs and a response. apply()
                        // commits asynchronously, so the callback below does not wait on disk.
                        if (!ephemeral && prefs != null &&
                                response.response != null) {
                            prefs.edit()
                                    .putString(one, response.response
                                            .formatMessage())
                                    .putString(three, response.response
                                            .formatDetails())
                                    .apply();
                        }
                        // When there is no error but response.response is null, onSuccess is
                        // called with null.
                        sessionSnapshot.onSuccess(response.response);
                    } else {
                        sessionSnapshot.onFailure(responseError);
                    }
                }
            } catch (Exception e1) {
                // Exceptions from formatting, preferences or onSuccess itself end up here, so a
                // throwing onSuccess leads to onFailure being called as well.
                sessionSnapshot.onFailure(ShieldException.unexpectedError(e1));
            }
        });
    }

    // Decodes an obfuscated string constant.
    public static String decodeString(String input) {
        // Each output char depends only on its input char, its index and this class's keys, with
        // no state carried between characters.
        final StringBuilder output = new StringBuilder();
        long step;
        int inverted;
        for (int index = (int) SessionPersister.keys[0] ^ 0x775e60c6; index < input.length(); index = index
                + ((int) step ^ 0x5ef13bfc) + ((int) step ^ 0x5ef13bfc) + (~((int) step ^ 0x5ef13bfc) | inverted)
                + (((int) step ^ 0x5ef13bfc) + index - (((int) step ^ 0x5ef13bfc) + index
                + ((int) step ^ 0x5ef13bfc) + (~((int) step ^ 0x5ef13bfc) | inverted)))) {
            final char current = input.charAt(index);
            long[] keys = SessionPersister.keys;
            long first = keys[1];
            long second = keys[2];
            int invertedChar = ~current;
            output.append((char) (index % ((int) keys[3] ^ 0x1f52cc9d) ^ ((int) first ^ 0x341b3687) + current
                    + ((int) second ^ 0x5ef13bfc) + (~((int) first ^ 0x341b3687) | invertedChar)
                    - (((int) first ^ 0x341b3687) + current - (current + ((int) first ^ 0x341b3687)
                    + ((int) second ^ 0x5ef13bfc) + (~((int) first ^ 0x341b3687) | invertedChar)))));
            step = SessionPersister.keys[2];
            inverted = ~index;
        }
        return output.toString();
    }
}
