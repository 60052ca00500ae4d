package com.facebook.react.soloader;

import com.facebook.soloader.ExternalSoMapping;

/**
 * React Native stand-in (see stubs/react-native/README.md): the mapping of RN's merged native libraries
 * for SoLoader. No RN native library exists here, so names map to themselves.
 */
public final class OpenSourceMergedSoMapping implements ExternalSoMapping {
    public static final OpenSourceMergedSoMapping INSTANCE = new OpenSourceMergedSoMapping();

    private OpenSourceMergedSoMapping() {
    }

    @Override
    public String mapLibName(String input) {
        return input;
    }

    @Override
    public void invokeJniOnload(String libraryName) {
    }
}
