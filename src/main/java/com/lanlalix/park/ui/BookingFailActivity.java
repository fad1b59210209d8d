package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;

/**
 * 支付结果 after a failed or cancelled payment. "type" is the text to show; "orderId" and
 * "orderType" name the order.
 */
public class BookingFailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @Override
    protected int getContentView() {
        return R.layout.activity_booking_fail;
    }

    @Override
    protected void main() {
        tvTitle.setText("支付结果");
        setText(tvStatus, getIntent().getStringExtra("type"));
    }

    @OnClick({R.id.iv_title_left, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
