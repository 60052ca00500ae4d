/*
 * Reads the last-modified, last-access and creation times of the paths that decode yields, and
 * caches them in six static fields for the getters. Each getter calls readFileTimes while the
 * initialized flag is false and then returns one cached field. Because of that, the first getter
 * call fills the fields for both slots at once. The loop bounds, array indices, API-level
 * threshold and time divisor are not literals; each is computed by XORing a constant with a
 * keyTable entry. The static blocks run in source order, so keyTable is filled before instance is
 * built or decode is first reached.
 */
package com.calveria.android.internal;

import android.os.Build;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;

public final class FileTimes {
    /**
     * Cached times for the path handled at loop index 0. They stay 0 if that file is missing or if
     * reading it throws.
     */
    private static long firstAccessed;
    private static long firstCreated;
    private static long firstModified;
    /**
     * Cached times for the path handled at every loop index other than 0.
     */
    private static long secondAccessed;
    private static long secondCreated;
    private static long secondModified;
    /**
     * Checked by every getter; until this becomes true, each getter call reads the files again.
     */
    private static boolean initialized;

    /**
     * Source of every computed constant in this class, so changing any entry changes bounds,
     * thresholds, divisors and decode output together.
     */
    private static long[] keyTable;

    public final static @org.jetbrains.annotations.NotNull FileTimes instance;

    static {
        keyTable = new long[7];

        keyTable[0] = 36962941L;
        keyTable[1] = 308083549L;
        keyTable[2] = 1721953166L;
        keyTable[3] = 477688864L;
        keyTable[4] = 1477509055L;
        keyTable[5] = 62382955L;
        keyTable[6] = 1533287491L;
    }

    static {
        instance = new FileTimes();
    }

    private FileTimes() {
    }

    // Reads the timestamps of two files, stored in seconds.
    private static void readFileTimes() {
        String check1 = decode("");
        String check2 = decode("");
        String[] files = new String[(0x234027f ^ (int) keyTable[0])];
        files[(0x125cfb5d ^ (int) keyTable[1])] = check1;
        files[(0x66a2eb8f ^ (int) keyTable[2])] = check2;

        // The start, end and step of this loop are all computed from keyTable entries.
        for (int i = (0x125cfb5d ^ (int) keyTable[1]); i < (0x234027f ^ (int) keyTable[0]); i = i + (0x66a2eb8f ^ (int) keyTable[2]) + (0x66a2eb8f ^ (int) keyTable[2]) + (~(0x66a2eb8f ^ (int) keyTable[2]) | ~i) + ((0x66a2eb8f ^ (int) keyTable[2]) + i - ((0x66a2eb8f ^ (int) keyTable[2]) + i + (0x66a2eb8f ^ (int) keyTable[2]) + (~(0x66a2eb8f ^ (int) keyTable[2]) | ~i)))) {
            String path = files[i];
            try {
                File file = new File(path);
                // A file that does not exist is skipped, so its slot keeps its earlier values.
                if (file.exists()) {
                    // The API-level threshold comes from keyTable[3]; below it, only the
                    // java.io.File API is used.
                    if (Build.VERSION.SDK_INT >= (0x1c78f43a ^ (int) keyTable[3])) {
                        // The trailing arrays, sized from keyTable[1], are passed as the extra
                        // path segments and the link options.
                        BasicFileAttributes attrs = Files.readAttributes(Paths.get(path, new String[(0x125cfb5d ^ (int) keyTable[1])]), BasicFileAttributes.class, new LinkOption[(0x125cfb5d ^ (int) keyTable[1])]);
                        if (i == 0) {
                            // Each time is taken in milliseconds and integer-divided by the same
                            // keyTable[4]-derived divisor, which truncates any remainder.
                            firstModified = attrs.lastModifiedTime().toMillis() / (0x5810fc57L ^ (int) keyTable[4]);
                            firstAccessed = attrs.lastAccessTime().toMillis() / (0x5810fc57L ^ (int) keyTable[4]);
                            firstCreated = attrs.creationTime().toMillis() / (0x5810fc57L ^ (int) keyTable[4]);
                        } else {
                            secondModified = attrs.lastModifiedTime().toMillis() / (0x5810fc57L ^ (int) keyTable[4]);
                            secondAccessed = attrs.lastAccessTime().toMillis() / (0x5810fc57L ^ (int) keyTable[4]);
                            secondCreated = attrs.creationTime().toMillis() / (0x5810fc57L ^ (int) keyTable[4]);
                        }
                    } else {
                        // File offers only a modification time, so this slot's three fields all
                        // receive that one value.
                        long time = file.lastModified() / (0x5810fc57L ^ (int) keyTable[4]);
                        if (i == 0) {
                            firstModified = time;
                            firstAccessed = time;
                            firstCreated = time;
                        } else {
                            secondModified = time;
                            secondAccessed = time;
                            secondCreated = time;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }

        // This value comes from the parity of a keyTable-derived constant, not from whether any
        // file was read successfully.
        initialized = (0x66a2eb8f ^ (int) keyTable[2]) % 2 != 0;
    }

    /**
     * Each of the six getters follows this pattern: read on demand, then return one static field,
     * shared by every caller.
     */
    public final long getFirstModified() {
        if (!initialized) {
            readFileTimes();
        }
        return firstModified;
    }

    public final long getFirstAccessed() {
        if (!initialized) {
            readFileTimes();
        }
        return firstAccessed;
    }

    public final long getFirstCreated() {
        if (!initialized) {
            readFileTimes();
        }
        return firstCreated;
    }

    public final long getSecondModified() {
        if (!initialized) {
            readFileTimes();
        }
        return secondModified;
    }

    public final long getSecondAccessed() {
        if (!initialized) {
            readFileTimes();
        }
        return secondAccessed;
    }

    public final long getSecondCreated() {
        if (!initialized) {
            readFileTimes();
        }
        return secondCreated;
    }

    // Decodes an obfuscated string literal.
    public static String decode(String str) {
        // Emits one char for each input char it visits. Each char is mixed with keyTable[5]- and
        // keyTable[2]-derived values through add-and-OR arithmetic, then XORed with the index
        // modulo a keyTable[6]-derived value. Because of the index term, the same input char can
        // map to different outputs at different positions.
        StringBuilder sb = new StringBuilder();
        for (int i = (0x125cfb5d ^ (int) keyTable[1]); i < str.length(); i = i + (0x66a2eb8f ^ (int) keyTable[2]) + (0x66a2eb8f ^ (int) keyTable[2]) + (~(0x66a2eb8f ^ (int) keyTable[2]) | ~i) + ((0x66a2eb8f ^ (int) keyTable[2]) + i - ((0x66a2eb8f ^ (int) keyTable[2]) + i + (0x66a2eb8f ^ (int) keyTable[2]) + (~(0x66a2eb8f ^ (int) keyTable[2]) | ~i)))) {
            char character = str.charAt(i);
            sb.append((char) (i % (0x5b64e3bc ^ (int) keyTable[6]) ^ (((0x3b7e22f ^ (int) keyTable[5]) + character + (0x66a2eb8f ^ (int) keyTable[2]) + (~(0x3b7e22f ^ (int) keyTable[5]) | ~character)) - ((0x3b7e22f ^ (int) keyTable[5]) + character - (character + (0x3b7e22f ^ (int) keyTable[5]) + (0x66a2eb8f ^ (int) keyTable[2]) + (~(0x3b7e22f ^ (int) keyTable[5]) | ~character))))));
        }
        return sb.toString();
    }
}
