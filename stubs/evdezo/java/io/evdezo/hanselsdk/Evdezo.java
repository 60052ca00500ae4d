// Stand-in for the Evdezo SDK entry point (SDK not served); called by MainActivity with the launch URL.
package io.evdezo.hanselsdk;

public class Evdezo {
    static String pairedDevice;

    public static void pairTestDevice(String url) {
        pairedDevice = url;
    }
}
