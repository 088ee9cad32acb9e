// Stand-in for zloading (not served): the loading animation kinds (only the one the app uses).
package com.zyao89.view.zloading;

public enum Z_TYPE {
    ROTATE_CIRCLE
}
