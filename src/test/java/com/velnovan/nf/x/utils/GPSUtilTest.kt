/*
 * Checks GPSUtil.isInChina on LatLng points: two city coordinates in the country are inside, while
 * (0, 0), a point in Europe and null are all outside.
 */
package com.velnovan.nf.x.utils

import com.baidu.mapapi.model.LatLng
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GPSUtilTest {

    @Test
    fun citiesInTheCountryAreInsideAndOthersAreNot() {
        assertTrue(GPSUtil.isInChina(LatLng(39.9, 116.4)))
        assertTrue(GPSUtil.isInChina(LatLng(22.54, 114.06)))
        assertFalse(GPSUtil.isInChina(LatLng(0.0, 0.0)))
        assertFalse(GPSUtil.isInChina(LatLng(48.86, 2.35)))
        assertFalse(GPSUtil.isInChina(null))
    }
}
