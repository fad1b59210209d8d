/*
 * Settings screen with three actions: back closes it, "about" opens AboutActivity, and logout
 * calls App.logout. The view binding routes each click to onViewClicked, which switches on the
 * view id.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlalix.park.App;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;

public class SettingAcitivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void main() {
        tvTitle.setText("设置");
    }

    @OnClick({R.id.iv_title_left, R.id.ll_about, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            // The logout is left to App.logout, and this screen does not finish itself here.
            case R.id.btn_logout:
                App.getInstance().logout();
                break;
        }
    }
}
