/*
 * Shows a picker with day, hour and quarter-hour minute wheels, bounded by the start and end dates
 * in the picker options, and reports the chosen moment. The constructor builds all three wheels.
 * Selecting a day rebuilds the hour wheel and then the minute wheel through the shared
 * hourListener, while selecting an hour rebuilds only the minutes. On confirm, getTime turns the
 * current wheel items into a date string, which returnData parses and passes to the time-select
 * listener before the picker closes.
 */
package com.lanlalix.park.view.pickerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lanlalix.park.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间选择器
 */
public class MaxMinWheelTime extends BasePickerView {
    WheelView wv_day;
    WheelView wv_hour;
    WheelView wv_min;
    private Calendar endDate;
    private Calendar startDate;
    private int DAYSTART = 8;
    /**
     * Last hour on the hour wheel. It is replaced with the end hour when start and end share a day
     * of month, and the day listener then uses that value too.
     */
    private int DAYEND = 23;
    private int MINEND = 59;
    /** Sets the minute wheel for an hour; the day wheel calls it too, as a new day changes the hours. */
    private OnItemSelectedListener hourListener;

    public MaxMinWheelTime(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViwe(mPickerOptions.context);
    }

    private void initViwe(Context context) {
        initViews();
        initAnim();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View timepickerview = layoutInflater.inflate(R.layout.pickerview_max_min_time, contentContainer);
        wv_day = timepickerview.findViewById(R.id.day);
        wv_hour = timepickerview.findViewById(R.id.hour);
        wv_min = timepickerview.findViewById(R.id.min);
        View btnSubmit = findViewById(R.id.btnSubmit);
        View btnCancel = findViewById(R.id.btnCancel);
        startDate = mPickerOptions.startDate;
        endDate = mPickerOptions.endDate;
        // The start hour is clamped so it never exceeds DAYEND before it becomes the first hour on
        // the wheel.
        int start = startDate.get(Calendar.HOUR_OF_DAY) > DAYEND ? DAYEND : startDate.get(Calendar.HOUR_OF_DAY);
        Calendar calendar = Calendar.getInstance();
        List<String> day = new ArrayList<>();
        // Only the day of month is compared with the current time.
        if(calendar.get(Calendar.DAY_OF_MONTH) == startDate.get(Calendar.DAY_OF_MONTH)){
            day.add("今天");
        }
        // A second entry is added unless both start and end fall on today's day number, so a range
        // within today gives a single day entry.
        if(startDate.get(Calendar.DAY_OF_MONTH) != calendar.get(Calendar.DAY_OF_MONTH)
                || endDate.get(Calendar.DAY_OF_MONTH) != calendar.get(Calendar.DAY_OF_MONTH)){
            day.add("明天");
        }
        if (startDate.get(Calendar.DAY_OF_MONTH) == endDate.get(Calendar.DAY_OF_MONTH)){
            DAYEND = endDate.get(Calendar.HOUR_OF_DAY);
        }
        wv_day.setAdapter(new ArrayWheelAdapter<>(day));
        wv_day.setCyclic(false);

        wv_hour.setAdapter(new NumericWheelAdapter(start, DAYEND));
        wv_hour.setCyclic(false);

        int minStart = startDate.get(Calendar.MINUTE);
        // A start minute of 20 with a step of 15 shows 30 and 45, because the adapter rounds the
        // first value up to a multiple of 15.
        wv_min.setAdapter(new IntervalNumericWheelAdapter(minStart, MINEND,15));
        wv_min.setCyclic(false);
        final int finalStart = start;
        wv_day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The first day entry runs from the clamped start hour to DAYEND; the other entry
                // runs from DAYSTART to the end hour.
                if (index == 0) {
                    wv_hour.setAdapter(new NumericWheelAdapter(finalStart, DAYEND));
                } else {
                    int end = endDate.get(Calendar.HOUR_OF_DAY);
                    wv_hour.setAdapter(new NumericWheelAdapter(DAYSTART, end));
                }
                // hourListener is read when this runs, so it only has to be assigned before any
                // selection. It refits the minute wheel to the hour now current.
                hourListener.onItemSelected(wv_hour.getCurrentItem());
            }
        });
        hourListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int minStart = 0;
                int minEnd;
                // On the first day, the first hour starts at the start minute. On the last day,
                // the last hour ends at the end minute, so an end minute of 40 yields 0, 15 and
                // 30. Every other hour offers all four quarters.
                if(index == 0 && wv_day.getCurrentItem() == 0){
                    minStart = startDate.get(Calendar.MINUTE);
                    minEnd = MINEND;
                }else if(index == wv_hour.getItemsCount()-1 &&
                        wv_day.getCurrentItem() == wv_day.getItemsCount()-1){
                    minStart = 0;
                    minEnd = endDate.get(Calendar.MINUTE);
                }else minEnd = MINEND;

                wv_min.setAdapter(new IntervalNumericWheelAdapter(minStart, minEnd,15));
            }
        };
        wv_hour.setOnItemSelectedListener(hourListener);

        // 确定
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });

        // 取消
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        wv_day.setItemsVisibleCount(mPickerOptions.itemsVisibleCount);
        wv_hour.setItemsVisibleCount(mPickerOptions.itemsVisibleCount);
        wv_min.setItemsVisibleCount(mPickerOptions.itemsVisibleCount);
        // All wheels start at their first item, which matches the minute range built at
        // construction for the first day and hour.
        wv_day.setCurrentItem(0);
        wv_hour.setCurrentItem(0);
        wv_min.setCurrentItem(0);
    }

    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            try {
                // If parsing fails, the stack trace is printed and no listener is called.
                Date date = WheelTime.dateFormat.parse(getTime());
                mPickerOptions.timeSelectListener.onTimeSelect(date, clickView);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public String getTime() {
        StringBuilder sb = new StringBuilder();
        // The date part comes from startDate for the first day entry and from endDate otherwise.
        // Hour and minute are the current wheel items, so hour 9 with minute 0 appends 9:0:00.
        if (wv_day.getCurrentItem() == 0) {
            sb.append(startDate.get(Calendar.YEAR)).append("-")
                    .append(startDate.get(Calendar.MONTH) + 1).append("-")
                    .append(startDate.get(Calendar.DAY_OF_MONTH)).append(" ");
        } else {
            sb.append(endDate.get(Calendar.YEAR)).append("-")
                    .append(endDate.get(Calendar.MONTH) + 1).append("-")
                    .append(endDate.get(Calendar.DAY_OF_MONTH)).append(" ");
        }
        
        sb.append(wv_hour.getAdapter().getItem(wv_hour.getCurrentItem())).append(":")
                .append(wv_min.getAdapter().getItem(wv_min.getCurrentItem())).append(":")
                .append("00");
        return sb.toString();
    }
}
