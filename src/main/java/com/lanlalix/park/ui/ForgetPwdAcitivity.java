/*
 * Resets a password with a phone code. Tapping the code button validates the trimmed phone, starts
 * a countdown on that button and asks the presenter to send a code. Tapping next checks, in order,
 * the phone, the code, the new password and the confirmation. It then posts phone, pwd and code to
 * forgetPwd, and on success opens LoginActivity and closes this screen. VerificationUtils.isPhone
 * can reject a number by throwing VerificationException, and both paths show that exception's
 * message as a toast.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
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

public class ForgetPwdAcitivity extends MvpActivity<VerificationPresenter> implements VerificationView {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xedt_input_phone)
    EditText xedtInputPhone;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.xedt_input_code)
    XEditText xedtInputCode;
    @BindView(R.id.xedt_input_new_pwd)
    XEditText xedtInputNewPwd;
    @BindView(R.id.xedt_input_confirm_pwd)
    XEditText xedtInputConfirmPwd;

    @Override
    protected int getContentView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void main() {
        tvTitle.setText("忘记密码");
    }

    @Override
    protected VerificationPresenter createPresenter() {
        // The presenter gets this activity as its VerificationView and is reached later through
        // mPresenter.
        return new VerificationPresenter(this);
    }


    @OnClick({R.id.iv_title_left, R.id.tv_verification_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_verification_code:
                getVerification();
                break;
            case R.id.btn_next:
                next();
                break;
        }
    }

    /**
     * Only the first failing check is reported. For example, an empty code with mismatched
     * passwords shows only toast_code_null.
     */
    private void next() {
        // The phone is trimmed before it is validated, as for the code request.
        String  phone = xedtInputPhone.getText().toString().trim();
        String  code = xedtInputCode.getText().toString().trim();
        String newPwd = xedtInputNewPwd.getText().toString().trim();
        String comfirmPwd = xedtInputConfirmPwd.getText().toString().trim();
        try {
            //验证手机号码
            if (!VerificationUtils.isPhone(phone)) {
                return;
            } else if (StringUtils.isEmpty(code)) {
                ToastUtils.showShort(getString(R.string.toast_code_null));
            } else if (StringUtils.isEmpty(newPwd)) {
                ToastUtils.showShort(getString(R.string.toast_pwd_null));
            } else if (!comfirmPwd.equals(newPwd)) {
                ToastUtils.showShort(getString(R.string.toast_confirmPwd_error));
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("phone", phone);
                params.put("pwd", newPwd);
                params.put("code", code);
                // The request runs on the io scheduler and its result is handled on the main
                // thread. LoginActivity is started before finish, so the user lands on the login
                // screen.
                RetrofitHelper.setParamsCompleteGetAPI(params).forgetPwd(params).map(new RetrofitHelper.HttpResultFuct<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressObserver<String>(ForgetPwdAcitivity.this) {
                            @Override
                            protected void next(String s) {
                                startActivity(new Intent(ForgetPwdAcitivity.this,LoginActivity.class));
                                finish();
                            }
                        });
            }

        } catch (VerificationUtils.VerificationException e) {
            ToastUtils.showShort(e.getMessage());
        }
    }

    private void getVerification() {
        try {
            String phone = xedtInputPhone.getText().toString().trim();
            //验证手机号码
            if (VerificationUtils.isPhone(phone)) {
                // The timer gets 60000 ms and 1000 ms, i.e. 60 seconds with one-second steps. It
                // starts before the code request is made.
                new CodeTimer(60000L, 1000L, tvVerificationCode).startUp();
                mPresenter.getVerification(phone);
            }

        } catch (VerificationUtils.VerificationException e) {
            ToastUtils.showShort(e.getMessage());
        }
    }
}
