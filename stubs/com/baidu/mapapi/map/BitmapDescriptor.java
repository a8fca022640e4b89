/*
 * Stand-in for the Baidu map SDK (a renderer that no registry serves): the members the app calls.
 */
package com.baidu.mapapi.map;

/** An icon for a marker, by its resource id. */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
