/*
 * Holds a cache name and cache directory as shared static fields.
 */
package com.velnovan.nf.x.app;

import java.io.File;

public class SysParams {
    /**
     * The name starts empty and cacheDir stays null until assigned.
     */
    public static String cacheName = "";
    public static File cacheDir;
}
