// Stand-in for Android-PickerView's com.bigkoo.pickerview.configure.PickerOptions (the library is
// not served here): what the builders gather and the picker views read.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    /** Which of year, month, day, hour, minute and second get a wheel. */
    public boolean[] type = {true, true, true, false, false, false};
    /** Preselected time; now when null. */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String label_year;
    public String label_month;
    public String label_day;
    public String label_hours;
    public String label_minutes;
    public String label_seconds;
    public boolean isCenterLabel;
    public boolean cyclic;

    /** Preselected item of an options picker. */
    public int option1;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    /** In sp. */
    public int textSizeContent = 18;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = 0xFFFFFFFF;
    public boolean cancelable = true;
    /** Centred dialog; otherwise the picker sits at the bottom of the screen. */
    public boolean isDialog;
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isAlphaGradient;

    /**
     * @param buildType TYPE_PICKER_OPTIONS or TYPE_PICKER_TIME; the stand-in builds its views in
     *                  code, so the type chooses no layout
     */
    public PickerOptions(int buildType) {
    }
}
