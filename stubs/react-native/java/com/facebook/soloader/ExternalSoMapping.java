package com.facebook.soloader;

/** React Native stand-in (see stubs/react-native/README.md): maps a library name to the file that holds it. */
public interface ExternalSoMapping {
    String mapLibName(String input);

    void invokeJniOnload(String libraryName);
}
