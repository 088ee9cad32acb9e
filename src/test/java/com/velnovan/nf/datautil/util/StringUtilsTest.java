/*
 * Checks StringUtils' emptiness test, which also counts text spelling null and bare quote pairs as
 * empty. It also covers the three number-shape checks and whitespace removal.
 */
package com.velnovan.nf.datautil.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void blankAndNullLikeTextCountsAsEmpty() {
        // Blank text, null written in either case with padding, and a pair of double or single
        // quotes all count as empty.
        for (String empty : new String[]{null, "", "  ", " NULL ", "null", "\"\"", "''"}) {
            // String.valueOf names the failing case and prints null for the null entry.
            assertTrue(String.valueOf(empty), StringUtils.isEmptyString(empty));
        }
        assertFalse(StringUtils.isEmptyString("0"));
        assertTrue(StringUtils.isNotEmpty("a"));
    }

    @Test
    public void numberShapes() {
        // A decimal needs digits on both sides of the point, and a whole number does not qualify.
        assertTrue(StringUtils.isDecimal("1.5"));
        assertFalse(StringUtils.isDecimal(".1"));
        assertFalse(StringUtils.isDecimal("1."));
        assertFalse(StringUtils.isDecimal("15"));

        // Leading zeros pass, but a sign or a space does not.
        assertTrue(StringUtils.isDigitsOnly("007"));
        assertFalse(StringUtils.isDigitsOnly("-1"));
        assertFalse(StringUtils.isDigitsOnly(" 12"));

        // Accepts an optional sign, digits and an optional fraction with digits after the point. A
        // lone sign or an exponent is refused.
        assertTrue(StringUtils.isSignedNumber("-2.5"));
        assertTrue(StringUtils.isSignedNumber("+3"));
        assertFalse(StringUtils.isSignedNumber("5."));
        assertFalse(StringUtils.isSignedNumber("-"));
        assertFalse(StringUtils.isSignedNumber("1e3"));
    }

    @Test
    public void removeWhitespaceDropsInnerSpacesAndNullLikeText() {
        assertEquals("ab", StringUtils.removeWhitespace(" a b\n\t"));
        // Text spelling null comes back empty rather than as four letters.
        assertEquals("", StringUtils.removeWhitespace("null"));
    }
}
