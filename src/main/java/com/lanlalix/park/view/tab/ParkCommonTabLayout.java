/*
 * A CommonTabLayout subclass with no added behaviour; each constructor only passes its arguments
 * through to the library tab layout.
 */
package com.lanlalix.park.view.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;

public class ParkCommonTabLayout extends CommonTabLayout {
    public ParkCommonTabLayout(Context context) {
        super(context);
    }

    public ParkCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParkCommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
