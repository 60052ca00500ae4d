package com.zalderex.utils;

import com.google.gson.Gson;

public class JSONUtil {

    /* Calls Gson's conversion of Java Object to Json data.
    * Returns the Json String,
    * Returns null if an exception is encountered*/
    public static String toJson(Object object) {
        try {
            return new Gson().toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /* Calls Gson's conversion of JSON String data to JAVA Object.
    *  Returns Object that can be casted corresponding to className,
    *  Or returns null if an exception is encountered */
    public static Object fromJson(String json, Class className) {
        // Parse failures return null without logging, unlike toJson, which prints the stack trace.
        // Callers must null-check either result.
        try {
            return new Gson().fromJson(json, className);
        } catch (Exception e) {
            return null;
        }
    }
}
