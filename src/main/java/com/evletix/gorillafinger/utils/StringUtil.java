package com.evletix.gorillafinger.utils;

public class StringUtil {

    /** True for null, "" and text of blanks only. */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
