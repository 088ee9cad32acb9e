package com.velnovan.nf.x.app;

public class Config {
    public static final Boolean IS_SHOW_LOG = false;

    /**
     * Same Boolean object as IS_SHOW_LOG, so both are always false.
     */
    public static final Boolean IS_DIS_LOG = IS_SHOW_LOG;
}
