/*
 * Screen where the user sets a login password or skips straight to MainActivity. onViewClicked
 * sends the submit button to next(), which trims and checks the two fields and then posts the
 * password through RetrofitHelper's setPwd call. MainActivity opens only when that call succeeds.
 * The skip link opens MainActivity at once.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.xw.repo.XEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SettingLoginPwdActivity extends BaseActivity {
    @BindView(R.id.xedt_input_new_pwd)
    XEditText xedtInputNewPwd;
    @BindView(R.id.xedt_input_confirm_pwd)
    XEditText xedtInputConfirmPwd;


    @Override
    protected void main() {


    }

    @OnClick({R.id.btn_submit, R.id.tv_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                next();
                break;
            case R.id.tv_jump:
                startActivity(new Intent(SettingLoginPwdActivity.this, MainActivity.class));
                // finish takes this screen off the back stack, so Back from MainActivity does not
                // return here.
                finish();
                break;
        }
    }

    private void next() {
        // Both values are trimmed, so a password of only spaces counts as empty and surrounding
        // spaces never reach the server.
        String pwd = xedtInputNewPwd.getText().toString().trim();
        String confirmPwd = xedtInputConfirmPwd.getText().toString().trim();
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showShort(getString(R.string.toast_pwd_null));
            return;
        }

        // The comparison happens after trimming, so "abc " and "abc" match.
        if (!confirmPwd.equals(pwd)) {
            ToastUtils.showShort(getString(R.string.toast_confirmPwd_error));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("pwd", pwd);


        // The request runs on an IO thread and its result arrives on the main thread, where next
        // starts MainActivity; on an error next is never called, so the user stays here.
        RetrofitHelper.setParamsCompleteGetAPI(map)
                .setPwd(map)
                .map(new RetrofitHelper.HttpResultFuct<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<String>(this) {
                    @Override
                    protected void next(String s) {
                        startActivity(new Intent(SettingLoginPwdActivity.this, MainActivity.class));
                        finish();

                    }
                });
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_setting_pwd;
    }
}
