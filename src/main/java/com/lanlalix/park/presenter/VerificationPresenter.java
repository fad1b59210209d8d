/*
 * Requests a verification code for a phone number; an empty number shows a toast, and no request
 * is sent.
 */
package com.lanlalix.park.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlalix.park.iview.VerificationView;
import com.lanlalix.park.mvp.BaseObserver;
import com.lanlalix.park.mvp.BasePresenter;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import java.util.HashMap;

public class VerificationPresenter extends BasePresenter<VerificationView> {
    public VerificationPresenter(VerificationView view) {
        super(view);
    }

    public void getVerification(String phone){
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // TextUtils.isEmpty treats null as empty, so a null phone also stops here.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        addDisposable(RetrofitHelper
                .setParamsCompleteGetAPI(map)
                .getCode(map)
                .map(new RetrofitHelper.HttpResultFuct<>()), new BaseObserver<String>(baseView) {
            // Nothing happens on success; the returned string is ignored.
            @Override
            protected void next(String result) {
            }
        });
    }
}
