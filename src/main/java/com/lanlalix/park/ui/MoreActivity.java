/*
 * Shows a screen titled "更多" whose only action is closing itself when the iv_title_left icon is
 * tapped.
 */
package com.lanlalix.park.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;

public class MoreActivity extends BaseActivity {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void main() {
        tvTitle.setText("更多");
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_more;
    }
}
