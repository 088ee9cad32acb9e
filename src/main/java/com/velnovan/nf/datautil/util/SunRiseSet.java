/*
 * Estimates today's sunrise and sunset at an XPoint's longitude and latitude, and uses them to
 * tell whether the current time is well inside daylight. Each time starts from an estimate of 180
 * degrees. A first result is built from the day count since the start of 2000, the solar mean
 * anomaly and mean longitude, obliquity, declination, a time correction and the hour angle.
 * iterateSunrise or iterateSunset then repeats that calculation with each new estimate until two
 * successive values differ by less than 0.1. The result in degrees becomes hours by dividing by 15
 * and adding a whole-hour offset derived from longitude. All angles are in degrees.
 */
package com.velnovan.nf.datautil.util;

import static java.lang.Math.PI;
import static java.lang.Math.acos;
import static java.lang.Math.asin;
import static java.lang.Math.cos;
import static java.lang.Math.sin;

import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.velnovan.nf.datautil.bean.XPoint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Title:   SunRiseSet
 * <p>
 * Description: 根据车辆经纬度 来判断当前时段是昼还是夜
 */
public class SunRiseSet {
    /**
     * Index 0 is January. dayOfYear adds the first month-1 entries.
     */
    private static int[] DAYS_IN_MONTH = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
    private static int[] DAYS_IN_MONTH_LEAP = { 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Each call clears its buffer before building a new string, and the value returned is a
     * separate String made by toString.
     */
    private static StringBuffer sunriseBuffer = new StringBuffer();
    private static StringBuffer sunsetBuffer = new StringBuffer();

    /**
     * Every argument is in degrees and is converted with PI/180 before each sine.
     */
    public static double equationOfTimeCorrection(double A, double Me, double Lambda_e) {
        double equation = A - 180 - 1.915 * sin(Me * PI / 180) - 0.02 * sin(2 * Me * PI / 180) +
                2.466 * sin(2 * Lambda_e * PI / 180) - 0.053 * sin(4 * Lambda_e * PI / 180);
        return equation;
    }

    /**
     * Counts days from the start of 2000 to the given date, including that date. For example,
     * dayOfYear(2001, 3, 1) = 366 + 31 + 28 + 1 = 426. For a year before 2000, the year loop adds
     * nothing.
     */
    public static int dayOfYear(int year, int month, int day) {
        int n = 0;
        for (int i = 2000; i < year; i++) {
            if (isLeapYear(i)) {
                n += 366;
            } else {
                n += 365;
            }
        }
        if (isLeapYear(year)) {
            for (int j = 0; j < month - 1; j++) {
                n += DAYS_IN_MONTH_LEAP[j];
            }
        } else {
            for (int j = 0; j < month - 1; j++) {
                n += DAYS_IN_MONTH[j];
            }
        }
        n += day;
        return n;
    }

    /**
     * The result is in degrees, since 57.29577951308232 is 180/PI. If the acos argument falls
     * outside -1..1, Math.acos returns NaN. NaN then carries through to the hour, where (int)
     * turns it into 0:0.
     */
    public static double hourAngle(double altitude, double latitude, double delta) {
        double hourAngle = acos((sin(altitude * PI / 180) - sin(latitude * PI / 180) * sin(delta * PI / 180)) /
                (cos(latitude * PI / 180) * cos(delta * PI / 180))) * 57.29577951308232;
        return hourAngle;
    }

    public static double correctedLongitude(double L0, double M) {
        return L0 + 1.915 * sin(M * PI / 180) + 0.02 * sin(2 * M * PI / 180);
    }

    public static String getSunriseTime(XPoint p) {
        Calendar cl = Calendar.getInstance();
        int year = cl.get(Calendar.YEAR);
        int month = cl.get(Calendar.MONTH) + 1;
        int day = cl.get(Calendar.DAY_OF_MONTH);
        double lon = p.getLongitudeDouble();// 经度
        double lat = p.getLatitudeDouble();// 纬度
        int zoneOffset = timezoneOffset(lon);
        // The first estimate is 180, which adds 180/360 = 0.5 day inside julianCenturies.
        double time = 180;
        double A = applySunriseCorrection(
                time,
                equationOfTimeCorrection(time, meanAnomaly(julianCenturies(dayOfYear(year, month, day), time)),
                        correctedLongitude(
                                meanLongitude(julianCenturies(dayOfYear(year, month, day), time)),
                                meanAnomaly(julianCenturies(dayOfYear(year, month, day), time)))
                ),
                lon,
                hourAngle(
                        -0.833,
                        lat,
                        solarDeclination(
                                obliquity(julianCenturies(dayOfYear(year, month, day), time)),
                                correctedLongitude(
                                        meanLongitude(julianCenturies(dayOfYear(year, month, day), time)),
                                        meanAnomaly(julianCenturies(dayOfYear(year, month, day), time))
                                )
                        )
                )
        );

        // Refines the first estimate by recomputing with it until it settles.
        A = iterateSunrise(
                A,
                time,
                lon,
                lat,
                year,
                month,
                day
        );
        // For example, A = -22.5 with zoneOffset 8 gives -1.5 + 8 = 6.5, which is 6:30. Minutes
        // are truncated, not rounded.
        double riseTime = A / 15 + zoneOffset;
        int goodHour = (int) riseTime;
        int goodMin = (int) ((riseTime - goodHour) * 60);
        Log.d("Sunrise", "Sunrise is: " + goodHour + ":" + goodMin + " .\n");
        sunriseBuffer.setLength(0);
        // The time is appended after today's date as yyyy-MM-dd. Hour and minute are not
        // zero-padded, so five past six reads 6:5:00.
        String sunrise = DATE_FORMAT.format(new Date(System.currentTimeMillis()));
        sunriseBuffer.append(sunrise).append(" ").append(goodHour).append(":").append(goodMin).append(":").append("00");
        return sunriseBuffer.toString();
    }

    public static String getSunsetTime(XPoint p) {
        Calendar cl = Calendar.getInstance();
        int year = cl.get(Calendar.YEAR);
        int month = cl.get(Calendar.MONTH) + 1;
        int day = cl.get(Calendar.DAY_OF_MONTH);
        double lon = p.getLongitudeDouble();// 经度
        double lat = p.getLatitudeDouble();// 纬度
        int zoneOffset = timezoneOffset(lon);
        double time = 180;
        // Same as sunrise, except that applySunsetCorrection adds the hour angle instead of
        // subtracting it.
        double A = applySunsetCorrection(
                time,
                equationOfTimeCorrection(time, meanAnomaly(julianCenturies(dayOfYear(year, month, day), time)),
                        correctedLongitude(meanLongitude(julianCenturies(dayOfYear(year, month, day), time)),
                                meanAnomaly(julianCenturies(dayOfYear(year, month, day), time)))),
                lon,
                hourAngle(
                        -0.833,
                        lat,
                        solarDeclination(
                                obliquity(julianCenturies(dayOfYear(year, month, day), time)),
                                correctedLongitude(
                                        meanLongitude(julianCenturies(dayOfYear(year, month, day), time)),
                                        meanAnomaly(julianCenturies(dayOfYear(year, month, day), time))
                                )
                        )
                )
        );

        A = iterateSunset(
                A,
                time,
                lon,
                lat,
                year,
                month,
                day
        );
        // Converted the same way as sunrise: divide by 15, add the zone offset and truncate the
        // minutes.
        double setTime = A / 15 + zoneOffset;
        int goodHour = (int) setTime;
        int goodMin = (int) ((setTime - goodHour) * 60);
        Log.d("Sunset", "Sunset is: " + goodHour + ":" + goodMin + " .\n");
        sunsetBuffer.setLength(0);
        String sunset = DATE_FORMAT.format(new Date(System.currentTimeMillis()));
        sunsetBuffer.append(sunset).append(" ").append(goodHour).append(":").append(goodMin).append(":").append("00");
        return sunsetBuffer.toString();
    }

    public static boolean isNearSunrise(XPoint p) {
        // getTimeSpanByNow with unit 60000 gives the given time minus now, in minutes. The result
        // is true only when sunrise was more than 10 minutes ago and sunset is more than 30
        // minutes away.
        return TimeUtils.getTimeSpanByNow(getSunriseTime(p), 60000) < -10 && TimeUtils.getTimeSpanByNow(getSunsetTime(p), 60000) > 30;
    }

    /**
     * Gregorian rule: a year divisible by 400 is a leap year, and so is one divisible by 4 but not
     * by 100.
     */
    public static boolean isLeapYear(int y) {
        if (y % 400 == 0) {
            return true;
        } else if (y % 100 != 0 && y % 4 == 0) {
            return true;
        }
        return false;
    }

    /**
     * Recursive fixed-point step. a is the newest estimate and b the one before it, starting at
     * 180. While they differ by 0.1 or more, a new value is computed using a as the time, and the
     * method recurses with (new, a). There is no depth limit.
     */
    public static double iterateSunrise(double a, double b, double lon, double lat, int year, int month, int day) {
        if ((a >= b ? a - b : b - a) >= .1) {
            double newA = applySunriseCorrection(
                    a,
                    equationOfTimeCorrection(a, meanAnomaly(julianCenturies(dayOfYear(year, month, day), a)),
                            correctedLongitude(
                                    meanLongitude(julianCenturies(dayOfYear(year, month, day), a)),
                                    meanAnomaly(julianCenturies(dayOfYear(year, month, day), a))
                            )
                    ),
                    lon,
                    hourAngle(
                            -0.833,
                            lat,
                            solarDeclination(
                                    obliquity(julianCenturies(dayOfYear(year, month, day), a)),
                                    correctedLongitude(
                                            meanLongitude(julianCenturies(dayOfYear(year, month, day), a)),
                                            meanAnomaly(julianCenturies(dayOfYear(year, month, day), a))
                                    )
                            )
                    )
            );
            newA = iterateSunrise(
                    newA,
                    a,
                    lon,
                    lat,
                    year,
                    month,
                    day
            );
            a = newA;
        }
        return a;
    }

    public static double iterateSunset(double a, double b, double lon, double lat, int year, int month, int day) {
        if ((a >= b ? a - b : b - a) >= .1) {
            double newA = applySunsetCorrection(
                    a,
                    equationOfTimeCorrection(a, meanAnomaly(julianCenturies(dayOfYear(year, month, day), a)),
                            correctedLongitude(
                                    meanLongitude(julianCenturies(dayOfYear(year, month, day), a)),
                                    meanAnomaly(julianCenturies(dayOfYear(year, month, day), a))
                            )
                    ),
                    lon,
                    hourAngle(
                            -0.833,
                            lat,
                            solarDeclination(
                                    obliquity(julianCenturies(dayOfYear(year, month, day), a)),
                                    correctedLongitude(
                                            meanLongitude(julianCenturies(dayOfYear(year, month, day), a)),
                                            meanAnomaly(julianCenturies(dayOfYear(year, month, day), a))
                                    )
                            )
                    )
            );
            newA = iterateSunset(
                    newA,
                    a,
                    lon,
                    lat,
                    year,
                    month,
                    day
            );
            a = newA;
        }
        return a;
    }

    /**
     * e and L are in degrees. 0.017453292519943295 is PI/180, and the result is converted back to
     * degrees.
     */
    public static double solarDeclination(double e, double L) {
        double solarDeclination = asin(sin(e * 0.017453292519943295) * sin(L * 0.017453292519943295)) * 57.29577951308232;
        return solarDeclination;
    }

    /**
     * The value grows linearly with T and is never reduced to 0..360, which sin does not need.
     */
    public static double meanAnomaly(double T) {
        double M = 357.528 + 35999.050 * T;
        return M;
    }

    public static double meanLongitude(double T) {
        double L0 = 280.460 + 36000.770 * T;
        return L0;
    }

    /**
     * For sunrise, the hour angle w is subtracted: t - (A + L_e + w).
     */
    public static double applySunriseCorrection(double t, double A, double L_e, double w) {
        double corrected_t = t - (A + L_e + w);
        return corrected_t;
    }

    /**
     * For sunset, the hour angle w is added: t - (A + L_e - w).
     */
    public static double applySunsetCorrection(double t, double A, double L_e, double w) {
        double corrected_t = t - (A + L_e - w);
        return corrected_t;
    }

    /**
     * The offset truncates lon/15 and moves one hour further from zero. 116.4 gives 7 + 1 = 8, -74
     * gives -4 - 1 = -5, and 0 gives 1.
     */
    public static int timezoneOffset(double L_e) {
        if (L_e >= 0) {
            return (int) (L_e / 15) + 1;
        } else {
            return (int) (L_e / 15) - 1;
        }
    }

    public static double obliquity(double T) {
        double e = 23.4393 - .0130 * T;
        return e;
    }

    /**
     * Turns the day count plus a fraction of a day into centuries of 36525 days. n = 426 with t =
     * 180 gives 426.5 / 36525 ≈ 0.011677.
     */
    public static double julianCenturies(int n, double t) {
        double T = (n + (t / 360)) / 36525;
        return T;
    }
}
