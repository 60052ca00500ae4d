package com.facebook.react.defaults;

/** React Native stand-in (see stubs/react-native/README.md): switches the new architecture on. */
public class DefaultNewArchitectureEntryPoint {
    private static boolean sFabricEnabled;

    private DefaultNewArchitectureEntryPoint() {
    }

    /** Native libraries of the new architecture would load here; this host has none to load. */
    public static void load() {
        sFabricEnabled = true;
    }

    public static boolean getFabricEnabled() {
        return sFabricEnabled;
    }
}
