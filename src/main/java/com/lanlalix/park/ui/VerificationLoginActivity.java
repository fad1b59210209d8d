/*
 * Signs a user in with a phone number and an SMS code, or through qq or wx sign-in. It also links
 * to password login, registration and the user agreement page. Login calls go to the
 * LoginPresenter from createPresenter. Code requests go to a separate VerificationPresenter, made
 * in main and detached in onDestroy. The presenter reports back through onLoginSuccess, which
 * picks the next screen.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lanlalix.park.R;
import com.lanlalix.park.base.MvpActivity;
import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.iview.LoginView;
import com.lanlalix.park.iview.VerificationView;
import com.lanlalix.park.presenter.LoginPresenter;
import com.lanlalix.park.presenter.VerificationPresenter;
import com.lanlalix.park.signin.SignInStandIn;
import com.lanlalix.park.utils.CodeTimer;
import com.lanlalix.park.utils.VerificationUtils;

/**
 * 验证码登录: phone + SMS code. The code request goes through a second presenter.
 */
public class VerificationLoginActivity extends MvpActivity<LoginPresenter> implements LoginView, VerificationView {

    @BindView(R.id.edt_u_name)
    EditText edtUName;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.tv_tiaokuan)
    TextView tvTiaokuan;
    @BindView(R.id.rbtn_check)
    CheckBox rbtnCheck;

    /**
     * Created in main rather than by the base class, so this activity detaches it itself in
     * onDestroy.
     */
    private VerificationPresenter verificationPresenter;

    @Override
    protected void setBar() {
        super.setBar();
        ImmersionBar.with(this).init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_verification_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void main() {
        verificationPresenter = new VerificationPresenter(this);
        // The terms box starts checked, and login refuses to go on if the user unchecks it.
        rbtnCheck.setChecked(true);
        // The agreement text is HTML kept in string resources.
        tvTiaokuan.setText(Html.fromHtml(getString(R.string.xieyi)));
    }

    @OnClick({R.id.tv_verification_code, R.id.tv_tiaokuan, R.id.btn_login, R.id.tv_pwd_login,
            R.id.tv_register, R.id.iv_qq_login, R.id.iv_wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verification_code:
                getVerification();
                break;
            case R.id.tv_tiaokuan:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("url", "http://portal.example/html/privacy.html")
                        .putExtra("title", "用户注册协议"));
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_pwd_login:
                startActivity(new Intent(this, LoginActivity.class));
                // Finishing swaps this screen for password login instead of stacking the two.
                finish();
                break;
            case R.id.tv_register:
                // RegisterActivity closes this screen itself after a successful registration.
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.iv_qq_login:
                mPresenter.ThreeLogin("qq", SignInStandIn.signIn(this, "qq"));
                break;
            case R.id.iv_wx_login:
                mPresenter.ThreeLogin("wx", SignInStandIn.signIn(this, "wx"));
                break;
        }
    }

    private void getVerification() {
        String phone = edtUName.getText().toString().trim();
        try {
            // An empty or malformed number throws, and the exception message is shown as a toast.
            // The countdown and the request only start for a number that passes.
            if (!VerificationUtils.isPhone(phone)) {
                return;
            }
        } catch (VerificationUtils.VerificationException e) {
            ToastUtils.showShort(e.getMessage());
            return;
        }
        // The countdown runs on the code text view for 60,000 ms in 1,000 ms ticks and starts
        // before the request is sent.
        new CodeTimer(60 * 1000, 1000, tvVerificationCode).startUp();
        verificationPresenter.getVerification(phone);
    }

    /**
     * Checks run in order: the phone, a non-empty code, then the ticked agreement. The first
     * failure shows its toast and stops the login.
     */
    private void login() {
        String phone = edtUName.getText().toString().trim();
        String code = edtPwd.getText().toString().trim();
        try {
            if (!VerificationUtils.isPhone(phone)) {
                return;
            }
        } catch (VerificationUtils.VerificationException e) {
            ToastUtils.showShort(e.getMessage());
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort(getString(R.string.toast_code_null));
            return;
        }
        if (!rbtnCheck.isChecked()) {
            ToastUtils.showShort(getString(R.string.checked_tiaokuan));
            return;
        }
        mPresenter.phoneLogin(phone, code);
    }

    /**
     * The presenter has already stored the user. A third-party account without a phone binds one
     * first.
     */
    @Override
    public void onLoginSuccess(UserBean.DataBean userBean) {
        startActivity(new Intent(this, StringUtils.isEmpty(userBean.getPhone()) ? BindPhoneActivity.class : MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if the activity is destroyed before main has run.
        if (verificationPresenter != null) {
            verificationPresenter.detachView();
        }
    }
}
