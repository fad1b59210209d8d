/*
 * Second step of changing the phone number. It reuses the BindPhoneActivity screen with new texts,
 * and on submit it sends the old phone and code from the intent extras along with the new phone
 * and code typed here. A successful change stores the returned user data in UserHelper and closes
 * the screen.
 */
package com.lanlalix.park.ui;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlalix.park.R;
import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.helper.UserHelper;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SetNewPhoneAcitivity extends BindPhoneActivity {

    @Override
    protected void initView() {
        tvTitle.setText("设置新手机号");
        tvTitle2.setText("请输入您的新手机号并验证");
        btnSubmit.setText("下一步");
    }

    @Override
    protected void submit() {
        // oldCode and oldPhone come from the intent and are sent without a check here.
        String oldCode = getIntent().getStringExtra("oldCode");
        String oldPhone = getIntent().getStringExtra("oldPhone");
        HashMap<String, String> paramsMap = new HashMap<>();
        // The phone is trimmed before the empty check, but the code is checked as typed, so a code
        // of only spaces passes.
        String phone = xedtInputPhone.getText().toString().trim();
        String code = xedtInputCode.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort(getString(R.string.toast_phone_null));
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort(getString(R.string.toast_code_null));
            return;
        }
        paramsMap.put("oldPhone", oldPhone);
        paramsMap.put("oldCode", oldCode);
        paramsMap.put("newPhone", phone);
        paramsMap.put("newCode", code);
        // On success next replaces the user info in UserHelper with the returned data before
        // finishing. Errors go to ProgressObserver's own handling.
        RetrofitHelper.setParamsCompleteGetAPI(paramsMap)
                .changePhone(paramsMap)
                .map(new RetrofitHelper.HttpResultFuct<UserBean.DataBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<UserBean.DataBean>(this) {
                    @Override
                    protected void next(UserBean.DataBean dataBean) {
                        UserHelper.getInstance().setUserInfo(dataBean);
                        ToastUtils.showShort("修改成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
