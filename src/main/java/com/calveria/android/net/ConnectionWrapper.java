/*
 * Base for closable wrappers around one HttpURLConnection and its two streams. Subclasses handle
 * the response in their own close, while the base close only disconnects.
 */
package com.calveria.android.net;

import androidx.annotation.NonNull;

import com.calveria.android.internal.TagLogger;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

abstract class ConnectionWrapper implements Closeable
{
    final HttpURLConnection connection;
    final InputStream input;
    final OutputStream output;

    ConnectionWrapper( @NonNull final HttpURLConnection connection, final InputStream input, final OutputStream output )
    {
        // The URL is logged at debug level on creation. A null connection makes getURL throw
        // before any field is set.
        TagLogger.getInstance().debug(connection.getURL().toString());
        this.connection = connection;
        this.input = input;
        this.output = output;
    }

    @Override
    public void close( ) throws IOException {
        this.connection.disconnect();
    }
}
