package com.lanlalix.park.view.pickerView;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Numeric Wheel adapter.
 */
public class IntervalNumericWheelAdapter implements WheelAdapter {

    /**
     * The minimum value
     */
    private int minValue;
    /**
     * The maximum value
     */
    private int maxValue;
    private int interval;

    // Constructors
    public IntervalNumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, 1);
    }

    public IntervalNumericWheelAdapter(int minValue, int maxValue, int interval) {
        // A non-positive interval falls back to 1, so the divisions below never divide by zero.
        this.interval = 1;
        this.minValue = minValue;
        this.maxValue = maxValue;
        if (interval > 0) {
            this.interval = interval;
        }
        // The first value is the first multiple of interval not below minValue.
        this.minValue = (minValue + this.interval - 1) / this.interval * this.interval;

    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // Values step by interval from minValue; with 0, 59 and 15 the count is 59/15 + 1 = 4,
            // giving 0, 15, 30, 45, and with 20, 59 and 15 it is 2, giving 30, 45.
            return (minValue/interval+index)*interval;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        return maxValue < minValue ? 0 : (maxValue - minValue)/interval + 1;
    }

    @Override
    public int indexOf(Object o) {
        try {

            // A null or non-Integer argument throws here and yields -1.
            return ((Integer)o - minValue)/interval;
        } catch (Exception e) {
            return -1;
        }
    }

}
