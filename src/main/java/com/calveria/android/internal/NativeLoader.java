/*
 * Loads a native library whose name comes from decode, recording success in loaded and the failure
 * text in loadError. loadNativeLibrary returns early once loaded is set. Otherwise it limits tries
 * with loadAttempts, which is checked against a keyTable[1]-derived limit. It catches every
 * Throwable, so callers get a boolean instead of an exception. isNativeLoaded simply delegates to
 * it, so checking the status can itself start a load.
 */
package com.calveria.android.internal;

public final class NativeLoader {
    private static long[] keyTable;
    private static @org.jetbrains.annotations.NotNull NativeLoader instance = new NativeLoader();
    @org.jetbrains.annotations.NotNull
    private static String loadError;
    private static boolean loaded;
    /**
     * Once this reaches the limit, loadNativeLibrary returns the current loaded value without
     * calling System.loadLibrary.
     */
    private static int loadAttempts;

    static {
        keyTable = new long[6];

        keyTable[0] = 789873533L;
        keyTable[1] = 1151156080L;
        keyTable[2] = 971856131L;
        keyTable[3] = 1762652283L;
        keyTable[4] = 808534500L;
        keyTable[5] = 1355267684L;
    }

    static {
        loadError = decode("");
    }

    private NativeLoader() {
    }

    public static final @org.jetbrains.annotations.NotNull String getLoadError() {
        return loadError;
    }

    public static final @kotlin.jvm.JvmStatic boolean isNativeLoaded() {
        return loadNativeLibrary();
    }

    // Loads the native library, giving up after a limited number of attempts.
    public static final @kotlin.jvm.JvmStatic boolean loadNativeLibrary() {
        if (loaded) return (0x2f14837c ^ (int) keyTable[0]) % 2 != 0;
        try {
            if (loadAttempts < (0x449d3f73 ^ (int) keyTable[1])) {
                loadAttempts += (0x2f14837c ^ (int) keyTable[0]);
                System.loadLibrary(decode(""));
                loaded = (0x2f14837c ^ (int) keyTable[0]) % 2 != 0;
            }
            return loaded;
        } catch (Throwable t) {
            // On failure, loaded is set from the parity of a keyTable[2]-derived value, and the
            // error text replaces loadError.
            loaded = (0x39ed5903 ^ (int) keyTable[2]) % 2 != 0;
            loadError = t.toString();
            return loaded;
        }
    }

    // Decodes an obfuscated string literal with a 16-bit shift-register keystream.
    public static String decode(String str) {
        int state = (0x690f60aa ^ (int) keyTable[3]);
        StringBuilder sb = new StringBuilder();
        for (int i = (0x39ed5903 ^ (int) keyTable[2]); i < str.length(); i = i + (0x2f14837c ^ (int) keyTable[0]) + (0x2f14837c ^ (int) keyTable[0]) + (~(0x2f14837c ^ (int) keyTable[0]) | ~i) + ((0x2f14837c ^ (int) keyTable[0]) + i - ((0x2f14837c ^ (int) keyTable[0]) + i + (0x2f14837c ^ (int) keyTable[0]) + (~(0x2f14837c ^ (int) keyTable[0]) | ~i)))) {
            // Feedback is the XOR of several right-shifted copies of state; three shift amounts
            // come from keyTable and one is the literal 5.
            int feedback = state >> (0x39ed5903 ^ (int) keyTable[2]) ^ state >> (0x303141e6 ^ (int) keyTable[4]) ^ state >> (0x449d3f73 ^ (int) keyTable[1])
                    ^ state >> 5;
            // Shifts the register and inserts the low feedback bit at a keyTable[5]-derived
            // position; the char cast keeps state to 16 bits.
            state = (char) (state >> (0x2f14837c ^ (int) keyTable[0])
                    | (char) (feedback & (0x2f14837c ^ (int) keyTable[0])) << (0x50c7be6b ^ (int) keyTable[5]));
            char character = str.charAt(i);
            // Combines the char with the current state, so identical input chars at different
            // positions give different output chars.
            int sum = character + state;
            int mask = ~character | ~state;
            sb.append((char) ((0x2f14837c ^ (int) keyTable[0]) + sum + mask - (sum - ((0x2f14837c ^ (int) keyTable[0]) + sum + mask))));
        }
        return sb.toString();
    }
}
