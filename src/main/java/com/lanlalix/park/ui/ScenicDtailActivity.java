/*
 * A minimal activity that only inflates R.layout.activity_scenic_dtail, with no data, bindings or
 * click handling.
 */
package com.lanlalix.park.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlalix.park.R;

public class ScenicDtailActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_dtail);
    }


}
