/*
 * Lets the user type a new nickname and returns it to the calling activity. The typed text goes
 * back untrimmed under the "nick" extra with RESULT_OK. The back arrow finishes without a result,
 * so the caller sees RESULT_CANCELED.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.helper.UserHelper;
import com.xw.repo.XEditText;

public class UpdataNickActivity extends BaseActivity {


    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.xedt_input_phone)
    XEditText xedtInputPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private UserBean.DataBean userInfo;

    @Override
    protected void main() {
        userInfo = UserHelper.getInstance().getUserInfo();


    }


    @OnClick({R.id.btn_next, R.id.iv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                submit();
                break;
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    private void submit() {
        // The text is neither trimmed nor checked, so an empty string is returned as well.
        String nick = xedtInputPhone.getText().toString();

        Intent data = new Intent();
        data.putExtra("nick", nick);
        // setResult must come before finish for the caller to receive the data.
        setResult(RESULT_OK, data);
        finish();
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_updata_nick;
    }
}
