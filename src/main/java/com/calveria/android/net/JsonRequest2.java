package com.calveria.android.net;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * This type is used when sending requests in JSON type
 * adds the ability to set the params and the body of the request
 *
 */
public final class JsonRequest2 extends BaseRequest2 {

    private Map<String, Object> params;

    private String version;
    private String url;
    private String path;

    private final HashMap<String, String> headers;
    private final HashMap<String, Object> body = new HashMap<>();

    private final String token;
    private final String apiKey;
    private final String appId;
    private final String locale;
    private com.calveria.android.internal.ExtensionKt settings;

    public JsonRequest2(String apikey, String token, String appId, String locale) {

        this.headers = new HashMap<>();
        this.token = token;
        this.apiKey = apikey;
        this.appId = appId;
        this.headers.put(com.calveria.android.net.JsonRequest2.decode(""), com.calveria.android.net.JsonRequest2.decode(""));
        this.locale = locale;

        JSONObject opts = new JSONObject();
    }

    /*
     * Sets the path for the request
     *
     * @parm the new path for the request
     */
    public final void setPath(String path) {
        this.path = path;
    }

    /*
     * Sets the url for the request
     *
     * @parm the url for the request
     */
    public final void setUrl(String url) {
        this.url = url;
    }

    /*
     * Sets the version of the request
     *
     * @parm the version of the request
     */
    public final void setVersion(String version) {
        this.version = version;
    }


    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final HashMap<String, String> getHeaders() {
        this.headers.putAll(buildHeaders(this.apiKey, this.appId));

        return this.headers;
    }

    /*
     * In case of error occuring this method is called with the exception
     *
     * @param exception
     */
    @Override
    public final void onError(com.calveria.android.ShieldException exception) {
        if (exception.kind == com.calveria.android.ShieldException.Kind.HTTP) {
            com.calveria.android.internal.ErrorReporter.report(exception, com.calveria.android.net.JsonRequest2.decode(""), new Object[]{exception.message, exception.body});
        }
        else {
            com.calveria.android.internal.ErrorReporter.report(exception, com.calveria.android.net.JsonRequest2.decode(""), new Object[]{exception.message});
        }
    }



    /*
     * @return the path of the ressource
     */
    @Override
    public final String getPath() {
        return this.path;
    }

    /*
     * @return the Api key
     */
    @Override
    public final String getApiKey() {
        return this.apiKey;
    }

    /*
     * @return the method used for the request
     */
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    /*
     * @return the body type
     */
    @Override
    public final BodyType getBodyType() {
        return BodyType.JSON;
    }

    /*
     * @return a map holding the parameters as a JSON string
     */
    @Override
    public final Map<String, Object> getBody() {
        String bodyjson = com.calveria.android.net.JsonRequest2.decode("");

        try {
            JSONObject json = new JSONObject();
            for(Map.Entry<String, Object> e : this.params.entrySet()) {
                if (e.getValue() != null) json.put(e.getKey(), e.getValue());
                else json.put(e.getKey(), JSONObject.NULL);
            }
            bodyjson = json.toString();
        }
        catch(Exception e) {
            com.calveria.android.internal.ErrorReporter.report(e, com.calveria.android.net.JsonRequest2.decode(""), new Object[0]);
        }

        this.body.clear();
        this.body.put(com.calveria.android.net.JsonRequest2.decode(""), bodyjson);
        return this.body;
    }

    /*
     * @parm the headers to add to the request
     */
    public final void addHeaders(final HashMap<String, String> headers) {
        this.headers.putAll(headers);
    }

    /*
     * @return the version of the request
     */
    @Override
    public final String getVersion() {
        return this.version;
    }

    public final void setParams(Map<String, Object> params) {
        this.params = params;
    }

    /*
     * Parses the response and updates the client settings from it
     *
     * @param responseContent
     */
    @Override
    public final void onResponse(String responseContent) {
        String result;
        try {
            com.calveria.android.internal.TagLogger.getInstance().log(com.calveria.android.net.JsonRequest2.decode("") + responseContent, new Object[0]);
            final JSONObject response = new JSONObject(responseContent);
            result = response.optString(com.calveria.android.net.JsonRequest2.decode(""), com.calveria.android.net.JsonRequest2.decode(""));
            if (this.settings == null) this.settings = new com.calveria.android.internal.ExtensionKt();
            final boolean enabledA = response.optBoolean(com.calveria.android.net.JsonRequest2.decode(""), this.settings.enabledA);
            final boolean enabledB = response.optBoolean(com.calveria.android.net.JsonRequest2.decode(""), this.settings.enabledB);
            final boolean enabledC = response.optBoolean(com.calveria.android.net.JsonRequest2.decode(""), this.settings.enabledC);
            final long clientToken = response.optLong(com.calveria.android.net.JsonRequest2.decode(""), this.settings.token);
            final boolean enabledD = response.optBoolean(com.calveria.android.net.JsonRequest2.decode(""), this.settings.enabledD);

            this.settings.enabledA = enabledA;
            this.settings.enabledB = enabledB;
            this.settings.enabledC = enabledC;
            this.settings.token = clientToken;
            this.settings.enabledD = enabledD;

            if (result.equals(com.calveria.android.net.JsonRequest2.decode(""))) {
                final JSONObject data = response.optJSONObject(com.calveria.android.net.JsonRequest2.decode(""));
            }
            else {
                onError(com.calveria.android.ShieldException.unexpectedError(new Throwable(response.optString(com.calveria.android.net.JsonRequest2.decode("")))));
            }
        }
        catch(JSONException js) {
            com.calveria.android.internal.ErrorReporter.report(js, com.calveria.android.net.JsonRequest2.decode(""), new Object[0]);
            com.calveria.android.ShieldException.unexpectedError(js);
            com.calveria.android.internal.TagLogger.getInstance().logError(js);
        }
    }

    private static long[] keys = new long[4];
    static {
      keys[1] = (long) 1442764332;
      keys[0] = (long) 1629197967;
      keys[3] = (long) 1705065001;
      keys[2] = (long) 1302237640;
    }

    // XORs every character with a mask derived from the key table
    public static String decode(String input) {
      int mask = (int) keys[3] ^ 0x65a1c5b1;
      int step = (int) keys[2] ^ 0x4d9e91c9;
      StringBuilder sb = new StringBuilder();
      for (int i = (int) keys[0] ^ 0x611b968f; i < input.length(); i += step) {
        char c = input.charAt(i);
        sb.append((char) (c ^ mask));
      }
      return sb.toString();
    }
}
