// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.WheelTime (the library is not
// served here): the wheels of a time picker, one for each of year, month, day, hour, minute and
// second that PickerOptions.type shows. Each wheel offers only what keeps the time within the
// range: a field runs from the start's value while every field above it equals the start's, and
// up to the end's value while every field above equals the end's. Hidden fields keep the
// preselected time's values.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final PickerOptions options;
    private final LinearLayout view;
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    /** The picked time, field by field in FIELDS order (month from 0). */
    private final int[] values = new int[FIELDS.length];

    WheelTime(PickerOptions options) {
        this.options = options;
        Calendar initial = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = initial.get(FIELDS[i]);
        }
        clampFrom(0);

        String[] labels = {options.label_year, options.label_month, options.label_day,
                options.label_hours, options.label_minutes, options.label_seconds};
        view = new LinearLayout(options.context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setBackgroundColor(options.bgColorWheel);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            final int field = i;
            WheelView wheel = new WheelView(options.context);
            wheel.setCyclic(options.cyclic);
            wheel.setTextSize(options.textSizeContent);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setAlphaGradient(options.isAlphaGradient);
            wheel.setLabel(labels[i]);
            wheel.isCenterLabel(options.isCenterLabel);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    values[field] = min(field) + index;
                    clampFrom(field + 1);
                    refreshFrom(field + 1);
                }
            });
            view.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        refreshFrom(0);
    }

    View getView() {
        return view;
    }

    Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        return calendar.getTime();
    }

    private boolean sameAbove(Calendar bound, int field) {
        for (int i = 0; i < field; i++) {
            if (values[i] != bound.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private int min(int field) {
        if (options.startDate != null && sameAbove(options.startDate, field)) {
            return options.startDate.get(FIELDS[field]);
        }
        return field == 0 ? DEFAULT_START_YEAR : field == 2 ? 1 : 0;
    }

    private int max(int field) {
        int natural;
        switch (field) {
            case 0:
                natural = DEFAULT_END_YEAR;
                break;
            case 1:
                natural = Calendar.DECEMBER;
                break;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1], 1);
                natural = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            case 3:
                natural = 23;
                break;
            default:
                natural = 59;
        }
        if (options.endDate != null && sameAbove(options.endDate, field)) {
            return Math.min(natural, options.endDate.get(FIELDS[field]));
        }
        return natural;
    }

    private void clampFrom(int field) {
        for (int i = field; i < FIELDS.length; i++) {
            values[i] = Math.max(min(i), Math.min(max(i), values[i]));
        }
    }

    /** Months show from 1. */
    private void refreshFrom(int field) {
        for (int i = field; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int shift = i == 1 ? 1 : 0;
            wheels[i].setAdapter(new NumericWheelAdapter(min(i) + shift, max(i) + shift));
            wheels[i].setCurrentItem(values[i] - min(i));
        }
    }
}
