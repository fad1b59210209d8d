/*
 * Shows the wallet screen. It supplies its layout, sets the title text, and handles clicks on six
 * views through one onViewClicked switch on the view id.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;

public class WalletActivity extends BaseActivity {

    /**
     * These five fields are filled by WalletActivity_ViewBinding and set back to null by its
     * unbind().
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_pwd_pay_status)
    TextView tvNoPwdPayStatus;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_park_coupon)
    TextView tvParkCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;


    @Override
    protected int getContentView() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void main() {
        tvTitle.setText("钱包");
    }


    /**
     * Every id listed here gets a listener in WalletActivity_ViewBinding. Only the back icon and
     * ll_alipay_wugan lead to an action in the switch below.
     */
    @OnClick({R.id.iv_title_left, R.id.ll_no_pwd_pay, R.id.ll_balance, R.id.ll_park_coupon, R.id.ll_coupon, R.id.ll_alipay_wugan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_no_pwd_pay:
                //免密支付
                break;
            case R.id.ll_balance:
                //余额
                break;
            case R.id.ll_park_coupon:
                //停车券
                break;
            case R.id.ll_coupon:
                //优惠券
                break;
            case R.id.ll_alipay_wugan:
                // Opens WebViewActivity with the address passed under the extra key "url".
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "https://qr.alipay.com/s6x09593rgb7peauvkhen19"));
                break;
        }
    }
}
