/*
 * Shows a fixed notice page whose title is set in code, with a back icon that closes it.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;

public class QRCodeErrorActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void main() {
        tvTitle.setText("提示");

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_qr_code_error;
    }

    /**
     * Only the back icon is bound to this handler, so the switch has a single case.
     */
    @OnClick({R.id.iv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }
}
