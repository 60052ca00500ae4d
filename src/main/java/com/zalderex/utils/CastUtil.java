/*
 * Lenient conversions from strings or boxed values to primitives and text that return a default
 * instead of throwing when the input is null or cannot be parsed.
 */
package com.zalderex.utils;

public class CastUtil {

    /**
     * Case-sensitive: only "1" and "true" give true, so "TRUE" or "yes" give false; the default is
     * used only for null.
     */
    public static boolean getBoolean(String str, boolean defaultReturn) {
        try {
            if (str != null) {
                return str.equals("1") || str.equals("true");
            }
        } catch (Exception ignored) {

        }
        return defaultReturn;
    }

    /**
     * A null Integer throws on unboxing, which is caught, so null yields the default.
     */
    public static int getInteger(Integer s, int defaultReturn) {
        try {
            return s;
        } catch (Exception ignored) {

        }

        return defaultReturn;
    }

    /**
     * "42" gives 42, while "4.2" or "12a" give the default.
     */
    public static long getLong(String str, long defaultReturn) {
        try {
            if (str != null) {
                return Long.parseLong(str);
            }
        } catch (Exception ignored) {

        }
        return defaultReturn;
    }

    /**
     * parseInt(null) throws NumberFormatException, which is caught, so null, "abc" and " 5" with a
     * leading space all give the default.
     */
    public static int getInteger(String str, int defaultReturn) {
        try {

            return Integer.parseInt(str);

        } catch (Exception ignored) {

        }

        return defaultReturn;
    }

    /**
     * A null object becomes the text "null" through String.valueOf, not a Java null.
     */
    public static String toString(Object obj) {
        try {
            if (obj instanceof String) {
                return (String) obj;
            } else {
                return String.valueOf(obj);
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Boolean.parseBoolean ignores case, so "TRUE" gives true here, unlike the two-argument
     * getBoolean; null gives false.
     */
    public static boolean getBoolean(String s) {
        try {
            return Boolean.parseBoolean(s);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * "3.5" gives 3.5, while null or "abc" give the default.
     */
    public static double getDouble(String value, double defaultValue){
        if(value != null) {
            try {
                return Double.parseDouble(value);
            } catch (Exception ignored) {
            }
        }

        return defaultValue;
    }

    /**
     * Same rules as getDouble, parsed as a float.
     */
    public static float getFloat(String value, float defaultValue){
        if(value != null) {
            try {
                return Float.parseFloat(value);
            } catch (Exception ignored) {
            }
        }

        return defaultValue;
    }



}
