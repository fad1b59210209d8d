/*
 * Binds a phone number to the account through an SMS code. A code request validates the number,
 * starts a countdown on the code button and asks the presenter to send the code. submit posts the
 * phone and code, stores the returned user and moves on to the main screen. initView and submit
 * are protected, so a subclass can retitle the screen and replace the submit step while keeping
 * the code flow.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlalix.park.R;
import com.lanlalix.park.base.MvpActivity;
import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.helper.UserHelper;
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

/**
 * 绑定手机号: phone + SMS code, then the main screen. SetNewPhoneAcitivity reuses the layout
 * through initView and submit.
 */
public class BindPhoneActivity extends MvpActivity<VerificationPresenter> implements VerificationView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.xedt_input_phone)
    XEditText xedtInputPhone;
    @BindView(R.id.xedt_input_code)
    XEditText xedtInputCode;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected VerificationPresenter createPresenter() {
        // The presenter is handed this activity as its VerificationView.
        return new VerificationPresenter(this);
    }

    @Override
    protected void main() {
        initView();
    }

    protected void initView() {
        tvTitle.setText("绑定手机号");
        tvTitle2.setText("请输入您要绑定的手机号并验证");
        btnSubmit.setText("绑定");
    }

    @OnClick({R.id.iv_title_left, R.id.tv_verification_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_verification_code:
                getVerification();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void getVerification() {
        String phone = xedtInputPhone.getText().toString().trim();
        // isPhone signals a bad number in two ways: a false return quietly does nothing, and a
        // VerificationException carries a message that is shown as a toast.
        try {
            if (!VerificationUtils.isPhone(phone)) {
                return;
            }
        } catch (VerificationUtils.VerificationException e) {
            ToastUtils.showShort(e.getMessage());
            return;
        }
        // Started with 60 * 1000 = 60000 and 1000 before the request goes out, so the countdown
        // runs however the request ends.
        new CodeTimer(60 * 1000, 1000, tvVerificationCode).startUp();
        mPresenter.getVerification(phone);
    }

    protected void submit() {
        String phone = xedtInputPhone.getText().toString().trim();
        String code = xedtInputCode.getText().toString().trim();
        // Only emptiness is checked here; unlike getVerification, the phone format is not tested
        // before sending.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort(getString(R.string.toast_phone_null));
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort(getString(R.string.toast_code_null));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        // HttpResultFuct maps the reply to a UserBean.DataBean. The work runs on the io thread and
        // next runs on the main thread; errors are left to ProgressObserver, since only next is
        // overridden.
        RetrofitHelper.setParamsCompleteGetAPI(map)
                .bindPhone(map)
                .map(new RetrofitHelper.HttpResultFuct<UserBean.DataBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<UserBean.DataBean>(this) {
                    @Override
                    protected void next(UserBean.DataBean dataBean) {
                        // The new user record is stored before MainActivity starts, and finish
                        // keeps the back button from returning here.
                        UserHelper.getInstance().setUserInfo(dataBean);
                        ToastUtils.showShort("绑定成功");
                        startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
                        finish();
                    }
                });
    }
}
