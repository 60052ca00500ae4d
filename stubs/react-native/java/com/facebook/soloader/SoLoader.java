package com.facebook.soloader;

import android.content.Context;

import java.io.IOException;

/**
 * React Native stand-in (see stubs/react-native/README.md): the native-library loader. No native library can load
 * on this host, so init only keeps the mapping it is given.
 */
public final class SoLoader {
    private static ExternalSoMapping mapping;

    private SoLoader() {
    }

    public static void init(Context context, ExternalSoMapping externalSoMapping) throws IOException {
        mapping = externalSoMapping;
    }
}
