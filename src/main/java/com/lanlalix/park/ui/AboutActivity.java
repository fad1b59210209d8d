/*
 * Shows a fixed title, the app name from resources and the installed version name; the back icon
 * closes the screen.
 */
package com.lanlalix.park.ui;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;

/**
 * 关于我们: app name and version.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void main() {
        tvTitle.setText("关于我们");
        tvAppName.setText(R.string.app_name);
        // The version text is read from the installed package at runtime, prefixed with 版本号：.
        tvVersion.setText("版本号：" + AppUtils.getAppVersionName());
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }
}
