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
    private int interal;

    // Constructors
    public IntervalNumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, 1);
    }

    public IntervalNumericWheelAdapter(int minValue, int maxValue, int interal) {
        // A non-positive interal falls back to 1, so the divisions below never divide by zero.
        this.interal = 1;
        this.minValue = minValue;
        this.maxValue = maxValue;
        if (interal > 0) {
            this.interal = interal;
        }
        // The first value is the first multiple of interal not below minValue.
        this.minValue = (minValue + this.interal - 1) / this.interal * this.interal;

    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // Values step by interal from minValue; with 0, 59 and 15 the count is 59/15 + 1 = 4,
            // giving 0, 15, 30, 45, and with 20, 59 and 15 it is 2, giving 30, 45.
            return (minValue/interal+index)*interal;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        return maxValue < minValue ? 0 : (maxValue - minValue)/interal + 1;
    }

    @Override
    public int indexOf(Object o) {
        try {

            // A null or non-Integer argument throws here and yields -1.
            return ((Integer)o - minValue)/interal;
        } catch (Exception e) {
            return -1;
        }
    }

}
