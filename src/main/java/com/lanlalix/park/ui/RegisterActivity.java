/*
 * Registers a new account by phone number. Tapping the code link first queries the server with the
 * number, and only when that result is empty does it start a 60-second countdown on the link and
 * have the presenter request a verification code. The next button checks phone, code, password
 * match and the agreement box in that order, then sends the data. On success it stores the
 * returned user, opens the car binding screen, and closes both this screen and any open
 * VerificationLoginActivity. The terms link opens a web page titled as the registration agreement.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lanlalix.park.R;
import com.lanlalix.park.base.MvpActivity;
import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.helper.UserHelper;
import com.lanlalix.park.iview.VerificationView;
import com.lanlalix.park.mvp.BaseModel;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.lanlalix.park.presenter.VerificationPresenter;
import com.lanlalix.park.utils.CodeTimer;
import com.lanlalix.park.utils.VerificationUtils;
import com.xw.repo.XEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends MvpActivity<VerificationPresenter> implements VerificationView {


    @BindView(R.id.xedt_input_phone)
    XEditText xedtInputPhone;
    @BindView(R.id.xedt_input_code)
    XEditText xedtInputCode;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.xedt_input_new_pwd)
    XEditText xedtInputNewPwd;
    @BindView(R.id.xedt_input_confirm_pwd)
    XEditText xedtInputConfirmPwd;
    @BindView(R.id.tv_tiaokuan)
    TextView tvAgreement;
    @BindView(R.id.rbtn_check)
    CheckBox rbtnCheck;

    @Override
    protected void setBar() {
        super.setBar();
        ImmersionBar.with(this).init();
    }

    @Override
    protected void main() {
        // The agreement box starts checked, so register passes that check unless the user clears
        // it.
        rbtnCheck.setChecked(true);
        // R.string.xieyi is parsed as HTML and shown as styled text.
        tvAgreement.setText(Html.fromHtml(getString(R.string.xieyi)));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected VerificationPresenter createPresenter() {
        // The presenter gets this activity as its VerificationView and is the one that requests
        // the code in getVerification.
        return new VerificationPresenter(this);
    }


    @OnClick({R.id.tv_verification_code, R.id.btn_next,R.id.tv_tiaokuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verification_code:
                //  定时器 改变button的显示状态
                getVerification();
                break;
            case R.id.tv_tiaokuan:
                startActivity(new Intent(RegisterActivity.this,WebViewActivity.class)
                        .putExtra("url","http://portal.example/html/privacy.html")
                        .putExtra("title","用户注册协议"));
                break;
            case R.id.btn_next:
                register();
                break;
        }
    }

    private void getVerification(){
        String strPhone = xedtInputPhone.getText().toString().trim();

        // isPhone either returns false, which stops the method with no message, or throws with a
        // message that is shown as a toast.
        try {
            if (!VerificationUtils.isPhone(strPhone)) {
                return;
            }
        } catch (VerificationUtils.VerificationException e) {
            ToastUtils.showShort(e.getMessage());
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("phone", strPhone);
        // The raw BaseModel is observed without HttpResultFuct, so the emptiness check happens in
        // next.
        RetrofitHelper.setParamsCompleteGetAPI(map).getByPhone(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<BaseModel<Object>>(this) {
                    @Override
                    protected void next(BaseModel<Object> objectBaseModel) {

                        // When isEmpty() is true, the countdown runs 60 * 1000 = 60000 ms, ticking
                        // every 1000 ms on the code link, and the presenter then requests the
                        // code. Otherwise the phone_is_registed message is shown and no code is
                        // sent.
                        if (objectBaseModel.isEmpty()) {
                         new CodeTimer(60 * 1000, 1000, tvVerificationCode).startUp();
                           mPresenter.getVerification(strPhone);
                        } else {
                            ToastUtils.showShort(R.string.phone_is_registed);
                        }

                    }
                });

    }

    private void register() {
        String phoneInput = xedtInputPhone.getText().toString().trim();
        String codeInput = xedtInputCode.getText().toString().trim();
        String pwdNew = xedtInputNewPwd.getText().toString().trim();
        String pwdConfirm = xedtInputConfirmPwd.getText().toString().trim();
        // Checks run in this order, and the first failure shows its toast and stops, so one tap
        // produces at most one message.
        try {
            if (!VerificationUtils.isPhone(phoneInput)) {
                return;
            }
        } catch (VerificationUtils.VerificationException e) {
            ToastUtils.showShort(e.getMessage());
            return;
        }
        if (StringUtils.isEmpty(codeInput)) {
            ToastUtils.showShort(getString(R.string.toast_code_null));
            return;
        }

        if (!pwdConfirm.equals(pwdNew)) {
            ToastUtils.showShort(getString(R.string.toast_confirmPwd_error));
            return;
        }
        if(!rbtnCheck.isChecked()){
            ToastUtils.showShort(getString(R.string.checked_tiaokuan));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phoneInput);
        // The new password is sent as entered; pwdConfirm only decides whether the request is
        // made.
        map.put("pwd", pwdNew);
        map.put("code", codeInput);
        RetrofitHelper.setParamsCompleteGetAPI(map).register(map).map(new RetrofitHelper.HttpResultFuct<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ProgressObserver<UserBean.DataBean>(this) {
                    @Override
                    protected void next(UserBean.DataBean bean) {
                        // User info is stored before leaving this screen.
                        UserHelper.getInstance().setUserInfo(bean);
                        startActivity(new Intent(getApplicationContext(), BindCarInfoActivity.class));
                        finish();
                        // Closing VerificationLoginActivity is wrapped so an exception from it is
                        // only logged; this screen has already been finished by then.
                        try {
                            ActivityUtils.finishActivity(VerificationLoginActivity.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
