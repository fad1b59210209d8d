/*
 * Fixes TimeUtil's text formats: dates cut to the minute, and durations in days, hours and minutes
 * with zero units left out.
 */
package com.lanlalix.park.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimeUtilTest {

    @Test
    public void formatsTheMinute() {
        assertEquals("2021-05-06 09:15", TimeUtil.format(new GregorianCalendar(2021, Calendar.MAY, 6, 9, 15, 40).getTime()));
    }

    @Test
    public void durationsLeaveOutZeroUnits() {
        // 5459 s is 1 h 30 min 59 s; the leftover seconds are dropped, and under a minute still
        // gives 0 minutes.
        assertEquals("1小时30分钟", TimeUtil.getDurationTime((90 * 60 + 59) * 1000L));
        assertEquals("0分钟", TimeUtil.getDurationTime(59 * 1000L));
        assertEquals("1天2小时", TimeUtil.minute2DurationTime(26 * 60));
        // 2885 minutes is 2 days, 0 hours, 5 minutes, so the zero hour unit is omitted.
        assertEquals("2天5分钟", TimeUtil.minute2DurationTime(2 * 24 * 60 + 5));
        assertEquals("0分钟", TimeUtil.minute2DurationTime(0));
    }
}
