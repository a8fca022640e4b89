package com.evletix.gorillafinger.utils;

import com.google.gson.Gson;

/** Turns a server reply into the bean whose fields carry the reply's keys. */
public class ParseUtils {
    private static final Gson gson = new Gson();

    public static <T> T parseJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
