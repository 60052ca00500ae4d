package com.facebook;

/**
 * Stand-in for the Facebook SDK (see README): on a device the SDK's init provider starts it before the
 * application; this host runs no such provider, so the stand-in is ready from the start and sends nothing.
 */
public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static boolean isFullyInitialized() {
        return true;
    }
}
