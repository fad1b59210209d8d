// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (the library is
// not served here): a one-level picker (the app has no linked lists) with the title between
// cancel and submit above one wheel; submit hands the picked index to the OnOptionsSelectListener
// (the second and third levels are always 0).
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        initAnim();
        wheel = new WheelView(pickerOptions.context);
        wheel.setCyclic(pickerOptions.cyclic);
        wheel.setTextSize(pickerOptions.textSizeContent);
        wheel.setItemsVisibleCount(pickerOptions.itemsVisibleCount);
        wheel.setLineSpacingMultiplier(pickerOptions.lineSpacingMultiplier);
        wheel.setAlphaGradient(pickerOptions.isAlphaGradient);
        wheel.setBackgroundColor(pickerOptions.bgColorWheel);
        LinearLayout picker = new LinearLayout(pickerOptions.context);
        picker.setOrientation(LinearLayout.VERTICAL);
        picker.addView(createTitleBar(pickerOptions.textContentTitle, new Runnable() {
            @Override
            public void run() {
                returnData();
            }
        }));
        picker.addView(wheel);
        contentContainer.addView(picker);
    }

    public void setPicker(List<T> optionsItems) {
        wheel.setAdapter(new ArrayWheelAdapter<>(optionsItems));
        wheel.setCurrentItem(mPickerOptions.option1);
    }

    private void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, clickView);
        }
    }
}
