/*
 * Collects picker settings into one time-type PickerOptions, with the context and the selection
 * listener fixed at construction, and hands that object to a new MaxMinWheelTime in build. Each
 * setter writes one option and returns this for chaining; the setters do no checking of their own.
 */
package com.lanlalix.park.view.pickerView;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Builds the day / hour / 15-minute picker MaxMinWheelTime, limited to a start and an end time.
 */
public class MaxMinTimePickerBuilder {

    private final PickerOptions mPickerOptions;

    public MaxMinTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        mPickerOptions.context = context;
        mPickerOptions.timeSelectListener = listener;
    }

    public MaxMinTimePickerBuilder setType(boolean[] type) {
        mPickerOptions.type = type;
        return this;
    }

    public MaxMinTimePickerBuilder isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    public MaxMinTimePickerBuilder setItemVisibleCount(int count) {
        mPickerOptions.itemsVisibleCount = count;
        return this;
    }

    /** The earliest and the latest time that can be picked. */
    public MaxMinTimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // The Calendars are stored by reference, so changing them afterwards changes the stored
        // range.
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    public MaxMinTimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public MaxMinTimePickerBuilder isAlphaGradient(boolean isAlphaGradient) {
        mPickerOptions.isAlphaGradient = isAlphaGradient;
        return this;
    }

    /**
     * Passes this builder's single PickerOptions instance, so calling build twice gives both
     * pickers the same instance.
     */
    public MaxMinWheelTime build() {
        return new MaxMinWheelTime(mPickerOptions);
    }
}
