/*
 * Runs a countdown on the TextView used to request a verification code. startUp() disables the
 * view, changes its colour and starts counting. Each tick shows the remaining whole seconds, and
 * onFinish() re-enables the view and restores its colour and text.
 */
package com.lanlalix.park.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lanlalix.park.R;

public class CodeTimer extends CountDownTimer {
    TextView txtGetCode;
    public CodeTimer(long millisInFuture, long countDownInterval,TextView txtGetCode) {
        super(millisInFuture, countDownInterval);
        this.txtGetCode = txtGetCode;
    }

    public void startUp() {
        txtGetCode.setEnabled(false);
        txtGetCode.setTextColor(txtGetCode.getContext().getResources().getColor(R.color.main_text_lolor));
        // Disabling the view before start() keeps it from being tapped again while the countdown
        // runs.
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms remaining shows as "59s".
        txtGetCode.setText(String.format("%ss", millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        txtGetCode.setEnabled(true);
        txtGetCode.setTextColor(txtGetCode.getContext().getResources().getColor(R.color.verification_code_text_color));
        txtGetCode.setText(R.string.get_verify_code);
    }
}
