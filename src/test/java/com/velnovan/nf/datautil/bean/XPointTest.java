/*
 * Checks how XPoint parses "a,b" GPS text and when a point counts as empty. A pair given either
 * way round yields the same latitude and longitude, and missing, zero or unreadable coordinates
 * make the point empty.
 */
package com.velnovan.nf.datautil.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class XPointTest {

    @Test
    public void gpsTextIsReadAsLatLngAndSwappedWhenGivenLngFirst() {
        XPoint latFirst = new XPoint("39.9,116.4");
        assertEquals("39.9", latFirst.getLatitude());
        assertEquals("116.4", latFirst.getLongitude());

        // The same two numbers in reverse order still give latitude 39.9, and getGpsLonLat writes
        // longitude first.
        XPoint lngFirst = new XPoint("116.4,39.9");
        assertEquals("39.9", lngFirst.getLatitude());
        assertEquals("116.4,39.9", lngFirst.getGpsLonLat());
        // Equality goes by coordinates, so the two parsings compare equal.
        assertEquals(latFirst, lngFirst);
    }

    @Test
    public void missingOrZeroCoordinatesAreEmptyAndReadAsMinusOne() {
        assertTrue(new XPoint().isEmpty());
        XPoint zero = new XPoint();
        // A zero latitude counts as empty even when a longitude is present.
        zero.setLatitude("0");
        zero.setLongitude("116.4");
        assertTrue(zero.isEmpty());
        assertTrue(new XPoint("not a point").isEmpty());
        // A missing coordinate reads as -1 when asked for as a double.
        assertEquals(-1, new XPoint().getLatitudeDouble(), 0);
        assertFalse(new XPoint(39.9, 116.4).isEmpty());
    }
}
