/*
 * Checks getBuildInt: an unset build reads 0, surrounding spaces are trimmed before parsing, and
 * text that is not a whole number, such as "1.0", gives 0.
 */
package com.velnovan.nf.datautil.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class R_FirVerTest {

    @Test
    public void buildNumberIsReadFromTextOrZero() {
        R_FirVer ver = new R_FirVer();
        assertEquals(0, ver.getBuildInt());
        ver.setBuild(" 1937 ");
        assertEquals(1937, ver.getBuildInt());
        ver.setBuild("1.0");
        assertEquals(0, ver.getBuildInt());
    }
}
