/*
 * Pins how DistanceUtils measures great-circle distance in metres between latitude/longitude pairs
 * and how it turns that into text, through the XPoint, double and string overloads. The text cases
 * compute their expected value with distance itself, so they check the argument order and
 * formatting rather than repeat the formula.
 */
package com.velnovan.nf.datautil.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.velnovan.nf.datautil.bean.XPoint;

import org.junit.Test;

public class DistanceUtilsTest {

    @Test
    public void haversineDistanceInMetresOnTheEquatorialRadius() {
        // One degree of longitude on the equator. 111319.5 m corresponds to a radius of 111319.5 ×
        // 180 / π ≈ 6378137 m, and the delta of 0.01 leaves room only for rounding.
        assertEquals(111319.5, DistanceUtils.distance(0, 0, 0, 1), 0.01);
        assertEquals(0, DistanceUtils.distance(39.9, 116.4, 39.9, 116.4), 0);
        // A null point gives Double.MAX_VALUE instead of throwing.
        assertEquals(Double.MAX_VALUE, DistanceUtils.getDistance(null, new XPoint(39.9, 116.4)), 0);
        // XPoint's two-number constructor feeds distance in the same order as distance's first two
        // arguments.
        assertEquals(DistanceUtils.distance(39.9, 116.4, 39.9, 116.41),
                DistanceUtils.getDistance(new XPoint(39.9, 116.4), new XPoint(39.9, 116.41)), 0);
    }

    @Test
    public void metresAreShownUpTo900ThenWholeKilometresRoundedHalfEven() {
        // 900 m still shows in metres. 950 m already switches to kilometres and rounds up to 1.
        assertEquals("900M", DistanceUtils.formatDistance(900));
        assertEquals("1KM", DistanceUtils.formatDistance(950));
        // Half-even rounding: 2.5 km goes down to 2 and 3.5 km goes up to 4, each to the even
        // neighbour.
        assertEquals("2KM", DistanceUtils.formatDistance(2500));
        assertEquals("4KM", DistanceUtils.formatDistance(3500));
    }

    @Test
    public void coordinateOverloadsTakeLongitudeFirst() {
        // 0.01° of longitude at latitude 39.90 is 1113.195 m × cos 39.9° ≈ 854.1 m, shown as 854M.
        String expected = DistanceUtils.formatDistance(DistanceUtils.distance(39.90, 116.40, 39.90, 116.41));
        assertEquals("854M", expected);
        // The double and string overloads take longitude before latitude, so they must match
        // distance(lat, lon, …) with the pairs swapped.
        assertEquals(expected, DistanceUtils.formatDistance(116.40, 39.90, 116.41, 39.90));
        assertEquals(expected, DistanceUtils.formatDistance("116.40", "39.90", "116.41", "39.90"));
        // Giving latitude first to the string overload yields a different text.
        assertNotEquals(expected, DistanceUtils.formatDistance("39.90", "116.40", "39.90", "116.41"));
        // A value that does not parse as a number yields null.
        assertNull(DistanceUtils.formatDistance("east", "39.90", "116.41", "39.90"));
    }

    @Test
    public void distanceTextBetweenPointsOrUnknown() {
        // The string XPoint constructor reads "lat,lon". The same pair as above therefore gives
        // the same 854M.
        assertEquals("854M", DistanceUtils.distanceText(new XPoint("39.90,116.40"), new XPoint("39.90,116.41")));
        // A null point gives the fixed fallback text instead of a distance.
        assertEquals("未知", DistanceUtils.distanceText(null, new XPoint("39.90,116.41")));
    }
}
