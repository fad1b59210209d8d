/*
 * Fills a spinner with the entries of R.array.provinces as soon as it is built, whichever
 * constructor creates it, so callers never have to set an adapter themselves.
 */
package com.lanlalix.park.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.lanlalix.park.R;

/**
 * A Spinner over the province abbreviations of R.array.provinces, the first part of a plate
 * number.
 */
public class ProvinceSpinner extends AppCompatSpinner {

    public ProvinceSpinner(Context context) {
        super(context);
        init(context);
    }

    public ProvinceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this after super, so the adapter is in place before the spinner is
     * shown; the closed spinner uses simple_spinner_item and the open list uses
     * simple_spinner_dropdown_item.
     */
    private void init(Context context) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.provinces,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }
}
