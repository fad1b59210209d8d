package com.lanlalix.park.ui;

import android.content.Intent;

/**
 * 绑定车辆信息: adds the user's first plate after registration, then goes on to the home screen.
 */
public class BindCarInfoActivity extends AddCarActivity {

    @Override
    protected void main() {
        tvTitle.setText("绑定车辆");
    }

    @Override
    protected void onAdded() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
