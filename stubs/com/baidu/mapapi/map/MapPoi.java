// Stand-in for the Baidu Map SDK (not served): a base-map point of interest. The stand-in map
// shows no POIs, so none is ever made.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
