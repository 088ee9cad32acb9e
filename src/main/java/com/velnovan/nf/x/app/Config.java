package com.velnovan.nf.x.app;

public class Config {
    public static final Boolean defaultFlag = false;

    /**
     * Same Boolean object as defaultFlag, so both are always false.
     */
    public static final Boolean defaultFlagAlias = defaultFlag;
}
