/*
 * Shows the booking rules. main sets the title and renders the terms string as HTML. The next
 * button proceeds only when the agreement box is ticked: it forwards the launching intent to
 * BookingImmediatelyActivity and closes this screen.
 */
package com.lanlalix.park.ui;

import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;

/**
 * 预约停车
 *
 */
public class BookingRuleActivity extends BaseActivity {


    @BindView(R.id.tv_tiaokuan)
    TextView tvTiaokuan;
    @BindView(R.id.rbtn_check)
    CheckBox rbtnCheck;

    @Override
    protected int getContentView() {
        return R.layout.activity_booking_rule;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void main() {
        tvTitle.setText("预约规则");
        // Html.fromHtml turns markup in the string resource into styled text instead of showing
        // raw tags.
        tvTiaokuan.setText(Html.fromHtml(getString(R.string.book_rule_tiaokuan)));
    }


    @OnClick({R.id.iv_title_left, R.id.btn_to_booking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btn_to_booking:
                if(rbtnCheck.isChecked()){
                    // getIntent().setClass reuses the intent that opened this screen, so its
                    // extras reach the booking screen; finish takes the rules page off the back
                    // stack.
                    startActivity(getIntent().setClass(this,BookingImmediatelyActivity.class));
                    finish();
                }else{
                    // When the box is unchecked, the user stays here and only a short toast is
                    // shown.
                    ToastUtils.showShort(getString(R.string.checked_tiaokuan));
                }
                break;
        }
    }
}
