/*
 * Turns millisecond values into short text: a minutes:seconds clock, a countdown to a future epoch
 * time, and an elapsed or plain duration written with Chinese day, hour and minute units. Each
 * method empties one of two shared static builders, appends the zero-padded parts, and returns the
 * builder's string. formatMinutesSeconds uses clockBuilder, while the countdown and duration
 * methods share durationBuilder. formatElapsed only forwards to formatDuration with isTime set to
 * true.
 */
package com.velnovan.nf.datautil.util;

public class TimeUtil {

    private static final StringBuilder durationBuilder = new StringBuilder();
    private static final StringBuilder clockBuilder = new StringBuilder();

    /**
     * 将毫秒格式化为时长（返回格式 [00:00]）
     */
    public static String formatMinutesSeconds(long milliseconds) {
        // Zero or negative input returns the fixed "00:00" without touching the builder.
        if(milliseconds <= 0){
            return "00:00";
        }
        clockBuilder.setLength(0);
        // Minutes are not capped at 59 or 99; for example, 6,000,000 ms gives 100 minutes, printed
        // as "100".
        long minint = milliseconds/ 60000;
        if(minint <= 0){
            clockBuilder.append("00");
        }else if(minint < 10){
            clockBuilder.append("0");
            clockBuilder.append(minint);
        }else{
            clockBuilder.append(minint);
        }
        clockBuilder.append(":");
        // This is the remainder after whole minutes, truncated to seconds: 125,999 ms gives 2
        // minutes and (125,999 - 120,000) / 1000 = 5, so "02:05".
        long second = (milliseconds - minint * 60 * 1000)/1000;
        if(second <= 0){
            clockBuilder.append("00");
        }else if(second < 10){
            clockBuilder.append("0");
            clockBuilder.append(second);
        }else{
            clockBuilder.append(second);
        }
        return clockBuilder.toString();
    }

    /**
     * 根据结束时间格式化为剩余时间（返回格式 [00:00:00]，超过一天时只返回天数）
     */
    public static String formatCountdown(long time) {
        // The argument is an absolute end time in epoch milliseconds; the next step turns it into
        // the time remaining from now.
        if(time <= 0){
            return "00:00:00";
        }
        time = time - System.currentTimeMillis();
        durationBuilder.setLength(0);
        long day = time / (1000 * 60 * 60 * 24);
        long dayLast = time % (1000 * 60 * 60 * 24);
        // With a full day or more left, only the bare day count is returned; for example,
        // 90,000,000 ms remaining gives "1".
        if(day > 0){
            return durationBuilder.append(day).toString();
        }
        // Hours come from the part under one day, so they stay in 0..23.
        long houint = dayLast / (1000 * 60 * 60);
        if(houint <= 0){
            durationBuilder.append("00");
        }else if(houint < 10){
            durationBuilder.append("0");
            durationBuilder.append(houint);
        }else{
            durationBuilder.append(houint);
        }
        durationBuilder.append(":");
        long minint = (dayLast - houint * 60 * 60 * 1000)/(1000 * 60);
        if(minint <= 0){
            durationBuilder.append("00");
        }else if(minint > 0 && minint < 10){
            durationBuilder.append("0");
            durationBuilder.append(minint);
        }else{
            durationBuilder.append(minint);
        }
        durationBuilder.append(":");
        long second = (dayLast - houint * 60 * 60 * 1000 - minint * 60 * 1000)/1000;
        if(second <= 0){
            durationBuilder.append("00");
        }else if(second < 10){
            durationBuilder.append("0");
            durationBuilder.append(second);
        }else{
            durationBuilder.append(second);
        }
        return durationBuilder.toString();
    }

    /**
     * @param time 毫秒数
     * @param hasDay 是否显示天 单位
     * @param hasSecond 是否显示秒数
     */
    public static String formatElapsed(long time, boolean hasDay,boolean hasSecond) {
        return formatDuration(time, hasDay,hasSecond, true);
    }

    /**
     * When isTime is true, time is a past epoch timestamp and the duration is measured up to now;
     * otherwise time is already a span in milliseconds.
     */
    public static String formatDuration(long time, boolean hasDay,boolean hasSecond ,boolean isTime){
        if(isTime){
            time = System.currentTimeMillis() - time;
        }
        durationBuilder.setLength(0);
        // Days appear only when hasDay is set; without it, whole days stay inside the hour count,
        // so 30 hours prints "30小时".
        if(hasDay){
            long day = time / (1000 * 60 * 60 * 24);
            if(day > 0){
                time %= (1000 * 60 * 60 * 24);
                durationBuilder.append(day);
                durationBuilder.append("天 ");
            }
        }
        long houint = time / (1000 * 60 * 60);
        long minint = time % (1000 * 60 * 60);
        if(houint > 0){
            durationBuilder.append(houint);
            durationBuilder.append("小时");
        }else{
            // "0小时" is written only to fill the gap after a day part, so 1 day and 5 minutes reads
            // "1天 0小时5分钟".
            if(durationBuilder.length() > 0){
                durationBuilder.append("0小时");
            }
        }
        long minTime = minint / (1000 * 60);
        long second = minint % (1000 * 60);

        if(minTime > 0){
            durationBuilder.append(minTime);
            durationBuilder.append("分钟");
        }else if(durationBuilder.length() <= 0 && !hasSecond){
            durationBuilder.append("0分钟");
        }

        // Seconds are appended as a bare two-digit number with no unit or separator; for example,
        // 65,000 ms with hasSecond gives "1分钟05".
        if (hasSecond){
            long secondTime = second / 1000;
            if(secondTime <= 0){
                durationBuilder.append("00");
            }else if(secondTime < 10){
                durationBuilder.append("0");
                durationBuilder.append(secondTime);
            }else{
                durationBuilder.append(secondTime);
            }
        }
        return durationBuilder.toString();
    }
}
