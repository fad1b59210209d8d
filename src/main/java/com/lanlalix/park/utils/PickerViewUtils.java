/*
 * Builds time strings and millisecond values for today, and opens wheel-style time pickers limited
 * to a date range. Callers pass the range as strings or as timestamps. These are turned into
 * Calendar bounds and handed to a picker built on the current top activity, and the picked time
 * comes back through the given OnTimeSelectListener. The overloads that take strings fall back to
 * the current time when a string fails to parse.
 */
package com.lanlalix.park.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lanlalix.park.view.pickerView.MaxMinTimePickerBuilder;
import com.lanlalix.park.view.pickerView.MaxMinWheelTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PickerViewUtils {

    public static String hours2TimeString(String hour) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1. Month and day are not zero-padded, so the
        // ninth month appears as "-9-".
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        return year + "-" + month + "-" + day + " " + hour;
    }
    public static long hours2TimeLong(String hour) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        // The unpadded string still parses with the yyyy-MM-dd HH:mm pattern, because
        // SimpleDateFormat reads numeric fields of any width when they are separated by '-'. hour
        // must be given as HH:mm to match.
        String timeStr = year + "-" + month + "-" + day + " " + hour;
        return string2Millis(timeStr);
    }

    public static long string2Millis(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return TimeUtils.string2Millis(time, format);
    }

    public static void timePickerLong(OnTimeSelectListener onTimeSelectListener, long minTimeStamp, long maxTimeStamp) {
        // The six flags stand for year, month, day, hour, minute and second, so only the hour and
        // minute wheels are shown.
        boolean[] type = {false, false, false, true, true, false};

        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(minTimeStamp);
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(maxTimeStamp);


        // The range limits the times that can be picked to minTimeStamp through maxTimeStamp. The
        // picker is shown as a dialog with five visible rows.
        MaxMinWheelTime pickerView =
                new MaxMinTimePickerBuilder(
                        ActivityUtils.getTopActivity(),
                        onTimeSelectListener).setType(type)
                        .isDialog(true)
                        .setItemVisibleCount(5)
                        .setRangDate(startDate, endDate)
                        .setLineSpacingMultiplier(2f)
                        .isAlphaGradient(true)
                        .build();
        pickerView.show();
    }

    /**
     * Expects minTime and maxTime as yyyy-MM-dd HH:mm strings and passes null as the chosen date,
     * so no date is set on the builder.
     */
    public static void timePickerHHmm(OnTimeSelectListener onTimeSelectListener, String minTime, String maxTime) {
        boolean[] type = {false, false, false, true, true, false};

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        try {
            // If minTime fails to parse, maxTime is not parsed either, and both bounds stay at the
            // current time.
            startDate.setTime(format.parse(minTime));
            endDate.setTime(format.parse(maxTime));
        } catch (Exception e) {
        }

        //时间选择器
        timePickerViewWithRangeAndDate(onTimeSelectListener, null, startDate, endDate, type);
    }
    public static void timePickerViewWithRangeAndDate(
            OnTimeSelectListener listener, String selectedDate, String startDate, String endDate, boolean[] type) {
        Calendar mChooseDate = null;
        // A null or empty selectedDate sets no date. A non-empty one that fails to parse still
        // leaves mChooseDate at the current time, because the Calendar is created before parsing.
        if (!TextUtils.isEmpty(selectedDate)) {
            try {
                mChooseDate = Calendar.getInstance();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date date = format.parse(selectedDate);
                mChooseDate.setTime(date);
            } catch (Exception e) {
            }
        }
        // The bounds use a date-only pattern, so any time part in startDate or endDate is ignored
        // and each bound falls at midnight.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        try {
            // A failure on startDate leaves both at the current time.
            startCalendar.setTime(format.parse(startDate));
            // If only endDate fails to parse, the start is set while the end stays at the current
            // time.
            endCalendar.setTime(format.parse(endDate));
        } catch (Exception e) {
        }

        //时间选择器
        timePickerViewWithRangeAndDate(listener, mChooseDate, startCalendar, endCalendar, type);
    }

    private static void timePickerViewWithRangeAndDate(OnTimeSelectListener listener, Calendar chooseCalendar, Calendar startDate, Calendar endDate, boolean[] type) {
        // The picker attaches to whichever activity is on top when this runs, not to one the
        // caller chooses.
        TimePickerBuilder builder = new TimePickerBuilder(ActivityUtils.getTopActivity(), listener);
        // Without a chosen Calendar, no date is set on the builder.
        if (chooseCalendar != null) {
            builder.setDate(chooseCalendar);
        }

        //年月日时分秒 的显示与否
        builder.setType(type)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setOutSideCancelable(true)
                .isCyclic(false)//是否循环滚动
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false);//是否显示为对话框样式

        // The picker is built and shown in one step and not kept anywhere, so callers hold no
        // reference with which to dismiss it.
        builder.build().show();

    }
}
