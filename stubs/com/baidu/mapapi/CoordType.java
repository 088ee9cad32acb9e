// Stand-in for the Baidu Map SDK (not served): coordinate system names.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
