/*
 * Describes a POST request with fixed parameters and with headers built from the URL and API key.
 * Endpoint and version start null until their setters are called. Success stores nothing. On error
 * the ShieldException is logged and kept in the public error field. Message text and parameter
 * names come from decodeString.
 */
package com.calveria.android.net;

import com.calveria.android.ShieldException;
import com.calveria.android.internal.TagLogger;

import java.util.HashMap;
import java.util.Map;

public final class ServiceRequest extends BaseRequest2
{
    private String endpoint;
    
    private String version;
    
    private final String url;
    
    private final String token;
    
    private final String apiKey;
    
    private final String payload;
    
    public ShieldException error;
    public boolean verbose = false;

    private final static long[] keys;


    public ServiceRequest( final String url,
                           final String token,
                           final String apiKey,
                           final String payload )
    {
        this.apiKey = apiKey;
        this.url = url;
        this.token = token;
        this.payload = payload;
    }

    @Override
    public final String formatMessage()
    {
        // The message is built from apiKey alone; the URL is not part of it.
        return String.format(decodeString(""), this.apiKey);
    }

    @Override
    public final String getEndpoint()
    {
        return this.endpoint;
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
        // A new map is built on each call, so a caller may modify it. Both keys are constants: one
        // maps to a constant string and the other to Boolean.TRUE.
        final Map<String, Object> params = new HashMap<>();
            String key = decodeString("");
            params.put(key, decodeString(""));
            params.put(decodeString(""), Boolean.TRUE);
        return params;
    }

    @Override
    public final HashMap<String, String> buildHeaders()
    {
        // Unlike JsonRequest, this returns the helper's map directly without copying it.
        return BaseRequest2.createHeaders(this.url, this.apiKey);
    }

    /**
     * Until this is called, getEndpoint returns null.
     */
    public final void setEndpoint(final String endpoint)
    {
        this.endpoint = endpoint;
    }

    @Override
    public final BodyType getResponse()
    {
        return null;
    }

    public final void setVersion(final String version)
    {
        this.version = version;
    }

    /**
     * The response body is ignored. Success does not clear error, so an error from an earlier
     * attempt stays set.
     */
    @Override
    public final void onSuccess(final String payload )
    {
    }

    @Override
    public final void onError(final ShieldException se )
    {
        // If logging itself throws, the exception is swallowed before error is assigned, so in
        // that case error keeps its previous value.
        try
        {
            if ( se.kind == ShieldException.Kind.HTTP )
            {
                // HTTP errors log a constant message together with the server's message and body.
                // Other kinds use the exception's own message as the log text.
                TagLogger.getInstance( ).logError(
                        se,
                        decodeString(""),
                        new Object[]{se.message, se.body}
                );
            } else
            {
                TagLogger.getInstance( ).logError( se, se.message, new Object[0] );
            }
            this.error = se;
        } catch ( Exception e )
        {
            return;
        }
    }

    static {
        // The static initializer fills keys at class load, before decodeString can read it.
        keys = new long[6];
        keys[0] = 842814756L;
        keys[1] = 258961649L;
        keys[2] = 1260776005L;
        keys[3] = 778572773L;
        keys[4] = 1084544758L;
        keys[5] = 879100818L;
    }

    // Decodes an obfuscated string constant with a 16-bit shift register key stream.
    public static String decodeString(final String name) {
        // This works the same way as JsonRequest.decodeString, but with this class's own keys. The
        // state is reseeded on every call, and the char cast below keeps it within 16 bits.
        int state = (int) ServiceRequest.keys[3] ^ 0x2e687508;
        final StringBuilder builder = new StringBuilder();
        long stepKey;
        int notIndex;
        for (int i = (int) ServiceRequest.keys[0] ^ 0x323c5524; i < name.length(); i = i + ((int) stepKey ^ 0xf6f70f0)
                + ((int) stepKey ^ 0xf6f70f0) + (~((int) stepKey ^ 0xf6f70f0) | notIndex) + (((int) stepKey ^ 0xf6f70f0) + i
                - (((int) stepKey ^ 0xf6f70f0) + i + ((int) stepKey ^ 0xf6f70f0) + (~((int) stepKey ^ 0xf6f70f0) | notIndex)))) {
            final int feedback = state >> ((int) ServiceRequest.keys[0] ^ 0x323c5524) ^ state >> ((int) ServiceRequest.keys[2] ^ 0x4b25ea47)
                    ^ state >> ((int) ServiceRequest.keys[4] ^ 0x40a4d6f5) ^ state >> 5;
            final int unit = (int) ServiceRequest.keys[1] ^ 0xf6f70f0;
            state = (char) (state >> unit | (char) (feedback & unit) << ((int) ServiceRequest.keys[5] ^ 0x3466039d));
            final char c = name.charAt(i);
            final int sum = c + state;
            final int notBoth = ~c | ~state;
            builder.append((char) (unit + sum + notBoth - (sum - (unit + sum + notBoth))));
            stepKey = ServiceRequest.keys[1];
            notIndex = ~i;
        }
        return builder.toString();
    }
}
