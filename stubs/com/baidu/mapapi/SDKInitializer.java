/*
 * Stand-in for the Baidu map SDK (a renderer that no registry serves): the map needs no start-up.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
