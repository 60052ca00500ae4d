/*
 * Keeps one cached logger keyed by tag, and separately flattens org.json objects into a key-sorted
 * Gson JsonObject. forTag and getInstance replace the cached instance whenever the requested tag
 * differs from the stored one. Alternating tags therefore build a new object on each call, and the
 * unsynchronized static field is shared across threads. Only logInfo and logErrorWithTag produce
 * output: they format with String.format and pass the result to FullStory's FS logging calls.
 * toJsonMap runs flattenJson recursively, then orders keys with a TreeMap before converting each
 * value through Gson.
 */
package com.calveria.android.internal;

import android.text.TextUtils;

import com.fullstory.FS;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagLogger {

    /**
     * Supplies loop starts, steps and the decode offset for every method in this class.
     */
    static private long[] keyTable =
            new long[]{
                    572101845l,
                    716331153l,
                    486194019l,
            };

    private static TagLogger instance;
    private final String tag;
    private final boolean enabled;

    private TagLogger(String tag) {
        // TextUtils.isEmpty treats both null and "" as empty, and either is replaced by the decode
        // result.
        if (TextUtils.isEmpty(tag)) {
            this.tag = decode("");
        } else {
            this.tag = tag;
        }
        // Computed from the parity of a keyTable[0]-derived value.
        enabled = (0x221994d5 ^ (int) keyTable[0]) % 2 != 0;
    }

    public static TagLogger getInstance() {
        // Compares the cached tag with the decode result and rebuilds on a mismatch, so
        // getInstance after forTag with another tag constructs a new logger.
        if (instance == null
                || !instance.tag.equals(decode(""))) {
            instance = new TagLogger(decode(""));
        }
        return instance;
    }

    // Keeps only ASCII letters and digits.
    private static String filterAscii(String source) {
        // A char is kept only if it passes isLetterOrDigit and lies in BASIC_LATIN. For example,
        // 'A' and '7' stay, '-' fails the first test, and 'é' fails the second.
        final StringBuilder sb = new StringBuilder();
        final char[] arr = source.toCharArray();
        final int arrLen = arr.length;

        // The update expression advances the index by one.
        for (int index = (0x221994d5 ^ (int) keyTable[0]); index < arrLen; index = index + (0x2ab25890 ^ (int) keyTable[1]) + (0x2ab25890 ^ (int) keyTable[1]) + (~(0x2ab25890 ^ (int) keyTable[1]) | ~index) + ((0x2ab25890 ^ (int) keyTable[1]) + index - ((0x2ab25890 ^ (int) keyTable[1]) + index + (0x2ab25890 ^ (int) keyTable[1]) + (~(0x2ab25890 ^ (int) keyTable[1]) | ~index)))) {
            final char z = arr[index];
            if (Character.isLetterOrDigit(z)) {
                if (Character.UnicodeBlock.of(z) == Character.UnicodeBlock.BASIC_LATIN) {
                    sb.append(z);
                }
            }
        }

        return sb.toString();
    }

    public static TagLogger forTag(final String tag) {
        // The same replacement rule as getInstance: a differing tag discards the previous
        // instance.
        if (instance == null
                || !instance.tag.equals(tag)) {
            instance = new TagLogger(tag);
        }
        return instance;
    }

    public void debug(final String message, Object... arguments) {
    }

    public void info(final String message, Object... arguments) {
    }

    public void logInfo(final boolean enabled, final String message, Object... arguments) {
        // String.format runs before FS.log_i, so specifiers that do not match the arguments throw
        // IllegalFormatException and nothing is logged.
        FS.log_i(tag, String.format(message, arguments));
    }

    public void logError(final Throwable throwable, final String message, Object... arguments) {
    }

    public void logErrorWithTag(final boolean enabled, final Throwable throwable, final String message, Object... arguments) {
        // The throwable is passed unchanged to FS.log_e along with the formatted message.
        FS.log_e(tag, String.format(message, arguments), throwable);
    }

    public void logThrowable(final Throwable throwable) {
    }

    // Flattens the JSON object into sorted key/value pairs.
    public static com.google.gson.JsonObject toJsonMap(final JSONObject source, boolean filter) {
        // Exceptions thrown during flattening are swallowed, so whatever was flattened before the
        // failure is still returned.
        final JSONObject out = new JSONObject();
        try {
            flattenJson(source, out, decode(""), filter);
        } catch (Exception e) {
        }

        // Copying through a HashMap into a TreeMap orders keys in natural String order. That order
        // is lexicographic, so "a10" sorts before "a2".
        final Map<String, Object> map = new HashMap<>();
        final Iterator<String> it = out.keys();
        String key = "";
        while (it.hasNext()) {
            key = it.next();
            try {
                map.put(key, out.get(key));
            } catch (Exception e) {
            }
        }

        final Map<String, Object> sortedMap = new TreeMap<>(map);
        final com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        for (final Map.Entry<String, Object> entry : sortedMap.entrySet()) {
            try {
                // A new Gson is built per entry; an entry whose conversion throws is left out of
                // the result.
                json.add(entry.getKey(), new com.google.gson.Gson().toJsonTree(entry.getValue()));
            } catch (Exception e) {
            }
        }

        return json;
    }

    private static void flattenJson(final JSONObject source,
                                    final JSONObject out,
                                    final String prefix,
                                    boolean filter) throws JSONException {
        // Nested objects recurse with prefix + key + the decode result as the new prefix. An array
        // element at index i under key "c" is named prefix + "c" + i.
        Iterator itr = source.keys();
        while (itr.hasNext()) {
            String key = (String) itr.next();
            Object value = source.get(key);
            if (value instanceof JSONObject) {
                flattenJson((JSONObject) value, out, prefix + key + decode(""), filter);
            } else if (value instanceof JSONArray) {
                final JSONArray ja = (JSONArray) value;
                for (int i = (0x221994d5 ^ (int) keyTable[0]); i < ja.length(); i = i + (0x2ab25890 ^ (int) keyTable[1]) + (0x2ab25890 ^ (int) keyTable[1]) + (~(0x2ab25890 ^ (int) keyTable[1]) | ~i) + ((0x2ab25890 ^ (int) keyTable[1]) + i - ((0x2ab25890 ^ (int) keyTable[1]) + i + (0x2ab25890 ^ (int) keyTable[1]) + (~(0x2ab25890 ^ (int) keyTable[1]) | ~i)))) {
                    // Object elements recurse with the index in the prefix; any other element,
                    // including a nested array, is stored as it is.
                    if (ja.get(i) instanceof JSONObject) {
                        flattenJson((JSONObject) ja.get(i), out, prefix + key + i + decode(""), filter);
                    } else {
                        Object obj = ja.get(i);

                        try {
                            // Filtering touches only String elements and only when filter is true;
                            // numbers, booleans and JSONObject.NULL pass through unchanged.
                            if (filter && (((JSONArray) value).get(i) instanceof String)) {
                                final String str = obj.toString();
                                obj = filterAscii(str);
                            }
                        } catch (Throwable ignored) {
                        }

                        // JSONObject.put overwrites on equal names, so index 1 under key "a" and a
                        // literal key "a1" in the same object land on one entry.
                        out.put(prefix + key + i, obj);
                    }
                }
            } else {
                try {
                    if (filter && (value instanceof String)) {
                        final String str = value.toString();
                        value = filterAscii(str);
                    }
                } catch (Throwable ignored) {
                }

                // Plain values, after optional filtering, are stored under prefix + key.
                out.put(prefix + key, value);
            }
        }
    }

    // Decodes an obfuscated string literal.
    public static String decode(String str) {
        // Each char is shifted through add-and-OR arithmetic with keyTable-derived values and no
        // index term, so a given input char always maps to the same output char.
        StringBuilder sb = new StringBuilder();
        for (int i = (0x221994d5 ^ (int) keyTable[0]); i < str.length(); i = i + (0x2ab25890 ^ (int) keyTable[1]) + (0x2ab25890 ^ (int) keyTable[1]) + (~(0x2ab25890 ^ (int) keyTable[1]) | ~i) + ((0x2ab25890 ^ (int) keyTable[1]) + i - ((0x2ab25890 ^ (int) keyTable[1]) + i + (0x2ab25890 ^ (int) keyTable[1]) + (~(0x2ab25890 ^ (int) keyTable[1]) | ~i)))) {
            char character = str.charAt(i);
            sb.append((char) (((0x1cfab9dd ^ (int) keyTable[2]) + character + (0x2ab25890 ^ (int) keyTable[1]) + (~(0x1cfab9dd ^ (int) keyTable[2]) | ~character)) - ((0x1cfab9dd ^ (int) keyTable[2]) + character - (character + (0x1cfab9dd ^ (int) keyTable[2]) + (0x2ab25890 ^ (int) keyTable[1]) + (~character | ~(0x1cfab9dd ^ (int) keyTable[2]))))));
        }
        return sb.toString();
    }
}
