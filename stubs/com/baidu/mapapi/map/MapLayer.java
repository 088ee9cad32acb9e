// Stand-in for the Baidu Map SDK (not served): map layer names.
package com.baidu.mapapi.map;

public enum MapLayer {
    MAP_LAYER_LOCATION
}
