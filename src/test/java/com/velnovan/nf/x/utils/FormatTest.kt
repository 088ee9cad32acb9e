/*
 * Plain JUnit checks of the TVUtils and TimeUtil text formatters, which need no Android runtime.
 * Each test compares exact strings, so any change in padding, rounding or unit words fails here.
 */
package com.velnovan.nf.x.utils

import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.datautil.util.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Test

/** Prices arrive in fen and durations in milliseconds; these are the texts the screens show. */
class FormatTest {

    @Test
    fun pricesInFenShowAsYuanWithoutTrailingZeros() {
        assertEquals("123.45", TVUtils.formatHundredths(12345))
        assertEquals("123.4", TVUtils.formatHundredths(12340))
        assertEquals("123", TVUtils.formatHundredths(12300))
        assertEquals("0.05", TVUtils.formatHundredths(5))
        // The sign is kept, and -150 fen drops the trailing zero of -1.50.
        assertEquals("-1.5", TVUtils.formatHundredths(-150))
    }

    @Test
    fun billTotalsAlwaysShowTwoDecimals() {
        assertEquals("0.05", TVUtils.formatTwoDecimals(5))
        assertEquals("123.00", TVUtils.formatTwoDecimals(12300))
        // A Double argument in fen gives the same fixed two-decimal text.
        assertEquals("12.50", TVUtils.formatTwoDecimals(1250.0))
    }

    @Test
    fun clockTextIsZeroPaddedMinutesAndSeconds() {
        assertEquals("00:00", TimeUtil.formatMinutesSeconds(0))
        assertEquals("00:59", TimeUtil.formatMinutesSeconds(59_999))
        // 3_725_000 ms is 62 min 5 s; minutes are not carried into hours.
        assertEquals("62:05", TimeUtil.formatMinutesSeconds(3_725_000))
    }

    @Test
    fun durationsReadInDaysHoursAndMinutes() {
        // 90_061_000 ms is 1 day 1 h 1 min 1 s. The first flag splits out days (without it, 25
        // hours) and the second appends the seconds as two digits.
        assertEquals("1天 1小时1分钟01", TimeUtil.formatDuration(90_061_000L, true, true, false))
        assertEquals("25小时1分钟", TimeUtil.formatDuration(90_061_000L, false, false, false))
        assertEquals("1天 0小时5分钟", TimeUtil.formatDuration(86_700_000L, true, false, false))
        // 30 seconds rounds down to 0 minutes rather than giving an empty text.
        assertEquals("0分钟", TimeUtil.formatDuration(30_000L, false, false, false))
    }

    @Test
    fun aCountdownShowsHoursMinutesSecondsUntilTheEnd() {
        val end = System.currentTimeMillis() + 3_725_500L
        // 3_725_500 ms is 1 h 2 min 5.5 s; the extra half second absorbs the time that passes
        // before the call.
        assertEquals("01:02:05", TimeUtil.formatCountdown(end))
        // An end already past gives all zeros, not a negative time.
        assertEquals("00:00:00", TimeUtil.formatCountdown(0))
    }
}
