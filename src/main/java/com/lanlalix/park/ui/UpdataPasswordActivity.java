/*
 * Password-change screen that resets the password with the phone number and an SMS code. The code
 * label checks the phone through VerificationUtils, starts a CodeTimer on itself and asks
 * VerificationPresenter to send a code. The commit button checks phone, code and the two
 * new-password fields, then posts phone, new password and code to RetrofitHelper's forgetPwd call.
 * On success it shows a toast and calls App's logout. Clicks on the input fields are bound but do
 * nothing.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlalix.park.App;
import com.lanlalix.park.R;
import com.lanlalix.park.base.MvpActivity;
import com.lanlalix.park.iview.VerificationView;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.lanlalix.park.presenter.VerificationPresenter;
import com.lanlalix.park.utils.CodeTimer;
import com.lanlalix.park.utils.VerificationUtils;
import com.xw.repo.XEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class UpdataPasswordActivity extends MvpActivity<VerificationPresenter> implements VerificationView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.xedt_input_phone)
    XEditText xedtInputPhone;
    @BindView(R.id.xedt_input_code)
    XEditText xedtInputCode;
    @BindView(R.id.xedt_input_old_pwd)
    XEditText xedtInputOldPwd;
    @BindView(R.id.xedt_input_new_pwd)
    XEditText xedtInputNewPwd;
    @BindView(R.id.xedt_input_confirm_pwd)
    XEditText xedtInputConfirmPwd;


    @Override
    protected void main() {
        tvTitle.setText("修改密码");
    }

    @Override
    protected VerificationPresenter createPresenter() {
        return new VerificationPresenter(this);
    }


    @OnClick({R.id.iv_title_left, R.id.tv_verification_code, R.id.xedt_input_phone, R.id.xedt_input_code, R.id.xedt_input_old_pwd, R.id.xedt_input_new_pwd, R.id.xedt_input_confirm_pwd, R.id.btn_commit})
    public void onViewClicked(View view) {
        // The cases for the five input fields are empty; only commit, back and the code label act.
        switch (view.getId()) {
            case R.id.btn_commit:
                submit();
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_verification_code:
                getVerification();
                break;

            case R.id.xedt_input_phone:
                break;
            case R.id.xedt_input_code:
                break;
            case R.id.xedt_input_old_pwd:
                break;
            case R.id.xedt_input_new_pwd:
                break;
            case R.id.xedt_input_confirm_pwd:
                break;
        }
    }

    private void submit() {
        String phone = xedtInputPhone.getText().toString().trim();
        String code = xedtInputCode.getText().toString().trim();
        String newPwd = xedtInputNewPwd.getText().toString().trim();
        String confrmPwd = xedtInputConfirmPwd.getText().toString().trim();
        // Checks run in order and stop at the first failure with a toast: empty phone, phone
        // shorter than 11 characters, empty code, then mismatched passwords. For example,
        // "1381234" has 7 characters and is rejected before the code is looked at.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort(getString(R.string.toast_phone_null));
            return;
        }
        if (phone.length() < 11) {
            ToastUtils.showShort(getString(R.string.toast_phone_error));
            return;
        }

        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort(getString(R.string.toast_code_null));
            return;
        }
        if (!confrmPwd.equals(newPwd)) {
            ToastUtils.showShort(getString(R.string.toast_confirmPwd_error));
            return;
        }

        // The same map goes to both setParamsCompleteGetAPI and forgetPwd.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("pwd", newPwd);
        map.put("code", code);
        RetrofitHelper.setParamsCompleteGetAPI(map)

                .forgetPwd(map)
                .map(new RetrofitHelper.HttpResultFuct<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<String>(this) {
                    @Override
                    protected void next(String s) {
                        // After a successful change the session is ended through App's logout
                        // rather than the user staying on this screen.
                        ToastUtils.showShort(R.string.updata_pwd_success);
                        App.getInstance().logout();
                    }
                });


    }

    private void getVerification() {
        try {
            String phone = xedtInputPhone.getText().toString().trim();
            // isPhone either returns a result or throws VerificationException; the exception's
            // message is shown as a toast, and neither the timer nor the request starts.
            if (VerificationUtils.isPhone(phone)) {
                // The timer gets 60 000 ms, 1 000 ms and the code label, and it is started before
                // the presenter request is sent.
                new CodeTimer(1000L*60, 1000L, tvVerificationCode).startUp();
                mPresenter.getVerification(phone);
            }
        } catch (VerificationUtils.VerificationException e) {
            ToastUtils.showShort(e.getMessage());
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_updata_pwd;
    }
}
