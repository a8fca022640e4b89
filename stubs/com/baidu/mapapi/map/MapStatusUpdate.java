/*
 * Stand-in for the Baidu map SDK (a renderer that no registry serves): the members the app calls.
 */
package com.baidu.mapapi.map;

/** A change of the map's status. */
public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
