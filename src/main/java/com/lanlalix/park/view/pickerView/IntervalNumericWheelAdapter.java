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

    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // Values step by interal from minValue rounded down to a multiple of interal; with 0,
            // 59 and 15 the count is 60/15 = 4, giving 0, 15, 30, 45.
            return (minValue/interal+index)*interal;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        return (maxValue + 1 - minValue)/interal;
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
