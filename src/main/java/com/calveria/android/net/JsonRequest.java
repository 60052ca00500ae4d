/*
 * Describes a POST request whose JSON reply is parsed into a ServerResponse. The fetching code
 * reads the URL, headers, method and message, then calls onSuccess with the response body or
 * onError with a ShieldException. Callers afterward read the public response and error fields. A
 * successful parse leaves error null and replaces response, while onError sets error and leaves
 * response as it was. The constant strings come from decodeString.
 */
package com.calveria.android.net;

import com.calveria.android.ShieldException;
import com.calveria.android.internal.ErrorReporter;
import com.calveria.android.internal.ServerResponse;
import com.calveria.android.internal.TagLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class JsonRequest extends BaseRequest2
{
    private final String url;
    private final String apiKey;
    private final boolean timestamped;
    private final String tag;
    private final String extra;
    private final String expectedState;
    public ServerResponse response;
    private String version;
    public ShieldException error;
    private final static long[] keys;

    public JsonRequest(
            final String url,
            final String tag,
            final String expectedState,
            final boolean timestamped,
            final String apiKey,
            final String extra )
    {
        this.url = url;
        this.tag = tag;
        this.expectedState = expectedState;
        this.timestamped = timestamped;
        this.apiKey = apiKey;
        this.extra = extra;
    }

    @Override
    public final String formatMessage()
    {
        // When timestamped, the current time in milliseconds is appended to the format pattern
        // before the URL is substituted, so each call yields a different message.
        if ( this.timestamped )
        {
            return String.format(
                    new StringBuilder( decodeString("") ).append( System.currentTimeMillis( ) ).toString( ),
                    this.url
            );
        }
        return String.format( decodeString(""), this.url );
    }

    @Override
    public final String getEndpoint()
    {
        // The endpoint is chosen by a case-insensitive comparison of expectedState with a
        // constant. A null expectedState takes the second branch, because equalsIgnoreCase returns
        // false for null.
        if ( decodeString("").equalsIgnoreCase( this.expectedState ) )
        {
            return decodeString("");
        }
        return decodeString("");
    }

    @Override
    public final String getVersion()
    {
        return this.version;
    }

    @Override
    public final String getUrl()
    {
        return this.url;
    }

    @Override
    public final HttpMethod getResultType()
    {
        return HttpMethod.POST;
    }

    @Override
    public final Map<String, Object> buildParams()
    {
        return null;
    }

    @Override
    public final HashMap<String, String> buildHeaders()
    {
        // Headers come from the shared BaseRequest2 helper for url and apiKey. They are copied
        // into a new map, so changes to the result do not reach the helper's map.
        return new HashMap<>( BaseRequest2.createHeaders( this.url, this.apiKey ) );
    }

    @Override
    public final void onSuccess( final String payload )
    {
        try
        {
            TagLogger.getInstance().log(new StringBuilder(decodeString("")).append( payload ).toString(), new Object[0]);
            // Clearing error before parsing means a successful parse leaves no stale error from an
            // earlier attempt. If parsing fails, the catch below sets error again.
            this.error = null;
            TagLogger.getInstance().log( payload, new Object[0] );
            JSONObject tree = new JSONObject( payload );
            final String textValue = tree.optString( decodeString("") );
            // optString and optInt tolerate missing keys. A missing text key gives an empty
            // string, and a missing number key gives 0, which becomes the string "0".
            final String numberValue = String.valueOf( tree.optInt( decodeString(""), 0 ) );
            this.response = new ServerResponse( textValue, numberValue );
        } catch ( Exception se )
        {
            // Any failure, including a JSONException for a body that is not a JSON object, is
            // reported and stored as an unexpected error rather than thrown to the caller.
            ErrorReporter.report( se, decodeString(""), new Object[0] );
            this.error = ShieldException.unexpectedError( se );
        }
    }

    @Override
    public final void onError( final ShieldException se )
    {
        // HTTP errors are reported with both the message and the response body, and other kinds
        // with the message only. The exception is stored in error in both cases, and response
        // keeps its previous value.
        if ( se.kind == ShieldException.Kind.HTTP )
        {
            ErrorReporter.report( se, decodeString(""), new Object[]{se.message, se.body} );
        } else
        {
            ErrorReporter.report( se, decodeString(""), new Object[]{se.message} );
        }
        this.error = se;
    }

    @Override
    public final BodyType getResponse()
    {
        return null;
    }

    static {
        // The static initializer fills keys at class load, before decodeString can read it.
        keys = new long[6];
        keys[0] = 2103761131L;
        keys[1] = 975299405L;
        keys[2] = 2017651936L;
        keys[3] = 1810683909L;
        keys[4] = 2126225861L;
        keys[5] = 181532626L;
    }

    // Decodes an obfuscated string constant with a 16-bit shift register key stream.
    public static String decodeString(final String name) {
        // The state is local and reseeded from keys on every call, so the same input always gives
        // the same output and concurrent calls do not interfere.
        int shift_counter = (int) JsonRequest.keys[3] ^ 0x6bec7252;
        final StringBuilder builder = new StringBuilder();
        long stepKey;
        int notIndex;
        for (int i = (int) JsonRequest.keys[1] ^ 0x3a21e34d; i < name.length(); i = i + ((int) stepKey ^ 0x7d64d8ea)
                + ((int) stepKey ^ 0x7d64d8ea) + (~((int) stepKey ^ 0x7d64d8ea) | notIndex) + (((int) stepKey ^ 0x7d64d8ea) + i
                - (((int) stepKey ^ 0x7d64d8ea) + i + ((int) stepKey ^ 0x7d64d8ea) + (~((int) stepKey ^ 0x7d64d8ea) | notIndex)))) {
            // The feedback value is the XOR of four right-shifted copies of the state. Its masked
            // bit is shifted back into the state below.
            final int feedback = shift_counter >> ((int) JsonRequest.keys[1] ^ 0x3a21e34d) ^ shift_counter >> ((int) JsonRequest.keys[2] ^ 0x7842ece2)
                    ^ shift_counter >> ((int) JsonRequest.keys[4] ^ 0x7ebba1c6) ^ shift_counter >> 5;
            final int unit = (int) JsonRequest.keys[0] ^ 0x7d64d8ea;
            // The char cast keeps the state within 16 bits after each shift. Each new state is
            // then combined with the next input character to produce one output character.
            shift_counter = (char) (shift_counter >> unit | (char) (feedback & unit) << ((int) JsonRequest.keys[5] ^ 0xad1f7dd));
            final char c = name.charAt(i);
            final int n = c + shift_counter;
            final int notBoth = ~c | ~shift_counter;
            builder.append((char) (unit + n + notBoth - (n - (unit + n + notBoth))));
            stepKey = JsonRequest.keys[0];
            notIndex = ~i;
        }
        return builder.toString();
    }
}
