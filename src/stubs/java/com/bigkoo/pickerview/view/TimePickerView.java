// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (the library is not
// served here): cancel / submit above the wheels of WheelTime; submit hands the picked time to
// the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

public class TimePickerView extends BasePickerView {
    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        initAnim();
        wheelTime = new WheelTime(pickerOptions);
        LinearLayout picker = new LinearLayout(pickerOptions.context);
        picker.setOrientation(LinearLayout.VERTICAL);
        picker.addView(createTitleBar(pickerOptions.textContentTitle, new Runnable() {
            @Override
            public void run() {
                returnData();
            }
        }));
        picker.addView(wheelTime.getView());
        contentContainer.addView(picker);
    }

    private void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(wheelTime.getDate(), clickView);
        }
    }
}
