// Stand-in for Android-PickerView's com.bigkoo.pickerview.adapter.NumericWheelAdapter (the library
// is not served here): the whole numbers from minValue to maxValue.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Maps wheel positions to consecutive integers, where index i is minValue + i; a range of 5 to 8
 * gives four items: 5, 6, 7, 8.
 */
public class NumericWheelAdapter implements WheelAdapter<Object> {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Clamped at 0 so that a max below min gives an empty wheel rather than a negative count.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        // Indices out of range return 0, not null.
        return 0;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // Anything that is not an Integer, null included, gives -1; an Integer outside the
            // range gives an index outside 0 to count-1.
            return (Integer) o - minValue;
        } catch (Exception e) {
            return -1;
        }
    }
}
