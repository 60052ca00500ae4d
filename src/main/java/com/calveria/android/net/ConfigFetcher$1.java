/*
 * Wraps one HTTP(S) connection so that closing it also finishes the exchange. On close it records
 * the issuer of one server certificate in the shared static ConfigFetcher.issuer, and it notifies
 * the fetcher when an HTTPS request sees a different issuer. It then reads the response. A status
 * of 300 or more becomes an HTTP ShieldException that carries the body; any other status passes
 * the body to the request's onSuccess. Once the main try is reached, the finally block disconnects
 * the connection and closes the output stream.
 */
package com.calveria.android.net;

import com.calveria.android.ShieldException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

final class ConfigFetcher$1 extends ConnectionWrapper {
    private ConfigFetcher fetcher;
    private BaseRequest2 request;
    private static long[] keys;

    ConfigFetcher$1(ConfigFetcher fetcher, HttpURLConnection connection, InputStream input, OutputStream output, BaseRequest2 request) {
        super(connection, input, output);
        this.fetcher = fetcher;
        this.request = request;
    }

    @Override
    public final void close() throws IOException {
        X509Certificate cert = null;
        // A null connection leaves nothing to read or disconnect, so close returns without closing
        // the output stream.
        if(this.connection == null) {
            return;
        }

        // Track the issuer of the server certificate; a change is reported to the notifier.
        if(this.request instanceof HttpsRequest) {
            // For HTTPS requests the issuer is only compared after a non-empty issuer has been
            // stored, which the HttpFailureReport branch below can do. Any certificate or cast
            // failure here is swallowed, so the response is still processed.
            try {
                if(ConfigFetcher.issuer != null && ConfigFetcher.issuer.length() > 0) {
                    Certificate[] certs = ((HttpsURLConnection)this.connection).getServerCertificates();
                    if(certs != null) {
                        if(certs.length > 0) {
                            cert = ((X509Certificate)certs[(int) keys[0] ^ 0x3d409cb8]);
                            if(cert.getIssuerX500Principal() != null) {
                                String issuer = cert.getIssuerX500Principal().toString();
                                // Example: the stored issuer is A and the server now presents B,
                                // so the issuer becomes B and onIssuerChanged fires. A later close
                                // that sees B again fires nothing.
                                if(issuer.length() > 0 && (!Objects.equals(ConfigFetcher.issuer, issuer))) {
                                    ConfigFetcher.issuer = issuer;
                                    this.fetcher.notifier.onIssuerChanged();
                                }
                            }
                        }
                    }
                }
            }
            catch(Exception exception) {
            }
        }
        else if(this.request instanceof HttpFailureReport) {
            // This branch stores any non-empty issuer without comparing or notifying. It is not
            // wrapped in a try, so a failure reading certificates leaves close before the response
            // is read.
            Certificate[] certs = ((HttpsURLConnection)this.connection).getServerCertificates();
            if(certs != null && certs.length > 0) {
                cert = ((X509Certificate)certs[(int) keys[0] ^ 0x3d409cb8]);
                if(cert.getIssuerX500Principal() != null) {
                    String issuer = cert.getIssuerX500Principal().toString();
                    if(issuer.length() > 0) {
                        ConfigFetcher.issuer = issuer;
                    }
                }
            }
        }

        try {
            String responseBody;
            int responseCode = this.connection.getResponseCode();
            // Any status of 300 or more counts as failure. getInputStream throws IOException on
            // error statuses, so the body is then read from the error stream instead.
            if(responseCode >= 300) {
                try {
                    responseBody = ConfigFetcher.readBody(this.fetcher, this.connection.getInputStream());
                }
                catch(IOException exception) {
                    responseBody = ConfigFetcher.readBody(this.fetcher, this.connection.getErrorStream());
                }

                // The finally block still disconnects before this exception leaves close. The
                // exception carries the request description, the code, a message built from the
                // code and the response message, and the body.
                throw ShieldException.httpError(ConfigFetcher.describeRequest(this.fetcher, this.request), responseCode,
                        responseCode + decode("") + this.connection.getResponseMessage(), responseBody);
             }
            else {
                try {
                    responseBody = ConfigFetcher.readBody(this.fetcher, this.connection.getInputStream());
                    boolean report = request instanceof HttpsRequest ? true : false;

                    // onSuccess receives the whole body as one string. Read failures become
                    // network errors, and any other exception, including one thrown by onSuccess,
                    // becomes an unexpected error.
                    this.request.onSuccess(responseBody);
                }
                catch(IOException ioException) {
                    throw ShieldException.networkError(ioException);
                }
                catch(Exception unexpectedException) {
                    throw ShieldException.unexpectedError(unexpectedException);
                }
            }
        }
        finally {
            // The connection is disconnected before the output stream is closed. The input field
            // is not closed here.
            super.close();
            this.output.close();
        }
    }

    // Decodes an obfuscated string constant.
    public static String decode( String name )
    {
        // Each loop step emits one character, produced from the next selected input character
        // combined with masks taken from keys. The start index and stride also come from keys, so
        // the output length depends on both the input length and that stride.
        StringBuilder value = new StringBuilder();
        long stepKey;
        int notIndex;
        for ( int i = (int) keys[0] ^ 0x3d409cb8; i < name.length(); i = i + ((int) stepKey ^ 0x7d7d3b09)
                + ((int) stepKey ^ 0x7d7d3b09) + (~((int) stepKey ^ 0x7d7d3b09) | notIndex) + (((int) stepKey ^ 0x7d7d3b09) + i
                - (((int) stepKey ^ 0x7d7d3b09) + i + ((int) stepKey ^ 0x7d7d3b09) + (~((int) stepKey ^ 0x7d7d3b09) | notIndex))) )
        {
            char temp = name.charAt( i );
            int mask = (int) keys[1] ^ 0x541f4cc4;
            int unit = (int) keys[2] ^ 0x7d7d3b09;
            int inverted = ~temp;
            value.append( ( char ) ( mask + temp + unit + ( ~mask | inverted )
                    - ( mask + temp - ( temp + mask + unit + ( inverted | ~mask ) ) ) ) );
            stepKey = keys[2];
            notIndex = ~i;
        }
        return value.toString();
    }

    static {
        // The static initializer fills keys when the class loads, before any call to decode can
        // read it.
        keys = new long[]{1027644600, 1411370277, 2105359112};
    }
}
