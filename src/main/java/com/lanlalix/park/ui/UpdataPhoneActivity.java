/*
 * Sends and checks an SMS code for the user's current phone number before moving on to
 * SetNewPhoneAcitivity. main reads the phone from the stored user and shows it masked. The code
 * label sends a code to that number and starts a CodeTimer. The next button posts the typed code
 * with the phone to RetrofitHelper's smsVerify call, and a true result opens SetNewPhoneAcitivity
 * carrying the old code and phone.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.view.View;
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

public class UpdataPhoneActivity extends MvpActivity<VerificationPresenter> implements VerificationView {

    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;

    @BindView(R.id.xedt_input_code)
    XEditText xedtInputCode;
    @BindView(R.id.xedt_input_confirm_pwd)
    XEditText xedtInputConfirmPwd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    /**
     * Taken from the stored user in main and reused by both getVerification and next, so the user
     * never types the current number here.
     */
    private String phone;


    @Override
    protected void main() {
        UserBean.DataBean userInfo = UserHelper.getInstance().getUserInfo();

        try {
            phone = userInfo.getPhone();
            // Keeps the first three and last four characters, so "12345678901" becomes
            // "123****8901". A null user or a phone shorter than 7 characters throws; the catch
            // below swallows it and leaves the label as laid out.
            String maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            // The label's own text is the format pattern, so the layout string must hold the
            // placeholder that receives the masked number.
            tvOldPhone.setText(String.format(tvOldPhone.getText().toString(), maskedPhone));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected VerificationPresenter createPresenter() {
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

    private void next() {
        // The code is not trimmed, so a code of only spaces passes the empty check.
        String code = xedtInputCode.getText().toString();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort(getString(R.string.toast_code_null));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("phone", phone);

        RetrofitHelper.setParamsCompleteGetAPI(map)

                .smsVerify(map)
                .map(new RetrofitHelper.HttpResultFuct<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<Boolean>(this) {
                    @Override
                    protected void next(Boolean verified) {
                        // A false result does nothing, leaving the user on this screen to try
                        // again.
                        if (verified) {
                            startActivity(new Intent(getApplicationContext(), SetNewPhoneAcitivity.class)
                                    .putExtra("oldCode",code)
                                    .putExtra("oldPhone",phone));
                            finish();
                        }
                    }
                });

    }


    private void getVerification() {

        try {
            // The check works as on the password screen, but on the stored phone; a
            // VerificationException message becomes a toast and no code is sent.
            if (VerificationUtils.isPhone(phone)) {
                new CodeTimer(1000L*60, 1000L, tvVerificationCode).startUp();
                mPresenter.getVerification(phone);
            }
        } catch (VerificationUtils.VerificationException e) {
            ToastUtils.showShort(e.getMessage());
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_updata_phone;
    }
}
