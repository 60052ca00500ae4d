package com.calveria.android.net;

import java.util.HashMap;
import java.util.Map;

/*
 * This type is used when sending GET requests without a body
 *
 */
public final class FormRequest extends BaseRequest2 {

    private final String url;
    private final String apiKey;
    private final String appId;
    private final String locale;

    private String version;
    private String path;
    private int mode = 0;

    public FormRequest(String apiKey, String appId, String url, String locale) {

        this.url = url;
        this.apiKey = apiKey;
        this.appId = appId;
        this.locale = locale;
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
    * Sets the version of the request
    *
    * @parm the version of the request
    */
    public final void setVersion(String version) {
        this.version = version;
    }


    @Override
    public final String getUrl() {
        return String.format(com.calveria.android.net.FormRequest.decode(""), this.url, this.mode);
    }

    @Override
    public final HashMap<String, String> getHeaders() {
        return new HashMap<>(buildHeaders(this.apiKey, this.url));
    }

    /*
     * In case of error occuring this method is called with the exception
     *
     * @param exception
     */
    @Override
    public final void onError(com.calveria.android.ShieldException exception) {
        com.calveria.android.internal.TagLogger.getInstance().logError(exception);
    }

    /*
     * In case of response occuring this method is called with the result,
     * as string
     *
     * @param responseContent
     */
    @Override
    public final void onResponse(String responseContent) {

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
        return HttpMethod.GET;
    }

    /*
     * @return the body type
     */
    @Override
    public final BodyType getBodyType() {
        return BodyType.JSON;
    }

    /*
     * @return an empty body
     */
    @Override
    public final Map<String, Object> getBody() {
        return new HashMap<>();
    }

    /*
     * @return the version of the request
     */
    @Override
    public final String getVersion() {
        return this.version;
    }

    public final void setDebug(boolean isSetDebug) {
        if (isSetDebug) {
            this.mode = 1;
        } else {
            this.mode = 0;
        }
    }
    private static long[] keys = new long[4];
    static {
      keys[1] = (long) 428435375;
      keys[0] = (long) 128651211;
      keys[3] = (long) 1848522305;
      keys[2] = (long) 1467208381;
    }

    // XORs every character with a mask derived from the key table
    public static String decode(String input) {
      int mask = (int) keys[3] ^ 0x6e2e24df;
      int step = (int) keys[1] ^ 0x198967ae;
      StringBuilder sb = new StringBuilder();
      for (int i = (int) keys[0] ^ 0x7ab0fcb; i < input.length(); i += step) {
        char c = input.charAt(i);
        sb.append((char) (c ^ mask));
      }
      return sb.toString();
    }
}
