/*
 * Shows the activity_booking_status layout; main sets nothing, so the screen shows only what the
 * layout itself holds.
 */
package com.lanlalix.park.ui;

import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;

/**
 * 预约成功详情
 *
 */
public class BookingStatusActivity extends BaseActivity {


    @Override
    protected int getContentView() {
        return R.layout.activity_booking_status;
    }

    @Override
    protected void main() {


    }


}
