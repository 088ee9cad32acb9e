/*
 * Checks TVUtils' text for integers counted in tenths or in cents.
 */
package com.velnovan.nf.datautil.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TVUtilsTest {

    @Test
    public void tenthsDropAWholeZero() {
        // 120 tenths is 12.0, shown without the .0.
        assertEquals("12", TVUtils.formatTenths(120));
        assertEquals("12.5", TVUtils.formatTenths(125));
    }

    @Test
    public void centsToYuanDropTrailingZerosOrKeepTwoDecimals() {
        // 12345 cents is 123.45. Trailing zeros drop, down to a whole 123.
        assertEquals("123.45", TVUtils.formatHundredths(12345));
        assertEquals("123.4", TVUtils.formatHundredths(12340));
        assertEquals("123", TVUtils.formatHundredths(12300));
        // formatTwoDecimals keeps two places, so 5 cents shows as 0.05.
        assertEquals("0.05", TVUtils.formatTwoDecimals(5));
        assertEquals("123.00", TVUtils.formatTwoDecimals(12300));
    }
}
