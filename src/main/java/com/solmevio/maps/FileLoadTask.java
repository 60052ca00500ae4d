/*
 * AsyncTask that turns a URI string into an InputStream off the main thread, using only the first
 * argument. A scheme starting with "http", https included, is downloaded into a temp file in the
 * app cache directory, and a stream over that file is returned. Any other URI is opened through
 * the ContentResolver. Any exception, including the NullPointerException from a URI without a
 * scheme, is logged and yields null.
 */
package com.solmevio.maps;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

public class FileLoadTask extends AsyncTask<String, Void, InputStream> {
    private Context context;

    public FileLoadTask(Context context) {
        this.context = context;
    }

    @Override
    protected InputStream doInBackground(String... path) {
        try {
            Uri uri = Uri.parse(path[0]);
            if (uri.getScheme().startsWith("http")){
                return downloadToTempFile(context, uri);
            }
            ContentResolver resolver = context.getContentResolver();
            return resolver.openInputStream(uri);
        } catch (Exception e) {
            M1.a_2.v("ReactNative", "Could not retrieve file for contentUri " + path[0], e);
            return null;
        }
    }

    private InputStream downloadToTempFile(Context context, Uri uri) throws IOException {
        File outputDir = context.getApplicationContext().getCacheDir();
        // deleteOnExit marks the temp file for removal when the JVM exits, so cached downloads are
        // not left behind across runs.
        File outputFile = File.createTempFile("FileUtil", "temp", outputDir);
        outputFile.deleteOnExit();

        InputStream input = new URL(uri.toString()).openStream();
        try {
            ReadableByteChannel rbc = Channels.newChannel(input);
            try {
                FileOutputStream output = new FileOutputStream(outputFile);
                try {
                    // Passing Long.MAX_VALUE as the count lets the copy run until the blocking
                    // download channel reaches end of stream, starting at file position 0.
                    output.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);
                    return new FileInputStream(outputFile);
                } finally {
                    output.close();
                }
            } finally {
                rbc.close();
            }
        } finally {
            // The finally blocks close output, channel and download stream in reverse order of
            // opening, even when the copy throws.
            input.close();
        }
    }
}
