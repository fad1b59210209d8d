/*
 * Signs the user in by phone and code, by phone and password, or through a third-party account
 * identified by type and openid. RetrofitHelper signs each request and HttpResultFuct unwraps it.
 * On success, the returned user is stored in UserHelper before the view's onLoginSuccess runs.
 * RetrofitHelper's header interceptor reads its token from the same UserHelper instance on every
 * request. Errors go to BaseObserver's onError.
 */
package com.lanlalix.park.presenter;

import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.helper.UserHelper;
import com.lanlalix.park.iview.LoginView;
import com.lanlalix.park.mvp.BaseObserver;
import com.lanlalix.park.mvp.BasePresenter;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(LoginView view) {
        super(view);
    }

    public void phoneLogin(String phone, String code) {
        HashMap<String, String> map = new HashMap<>();
        // trim() requires non-null phone and code and strips spaces around them; pwdLogin sends
        // its values untrimmed.
        map.put("phone", phone.trim());
        map.put("code", code.trim());
        addDisposable(RetrofitHelper
                .setParamsCompleteGetAPI(map)
                .phoneLogin(map)
                .map(new RetrofitHelper.HttpResultFuct<>()), new BaseObserver<UserBean.DataBean>(baseView) {
            @Override
            protected void next(UserBean.DataBean user) {
                // Stored first so that anything the view does on success already finds this user
                // in UserHelper.
                UserHelper.getInstance().setUserInfo(user);
                baseView.onLoginSuccess(user);
            }

            // Only delegates, so error handling is exactly BaseObserver's.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void pwdLogin(String phone,String pwd){
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("pwd", pwd);

        addDisposable(RetrofitHelper
                .setParamsCompleteGetAPI(map)
                .pwdLogin(map)
                .map(new RetrofitHelper.HttpResultFuct<>()), new BaseObserver<UserBean.DataBean>(baseView) {
            @Override
            protected void next(UserBean.DataBean user) {
                UserHelper.getInstance().setUserInfo(user);
                baseView.onLoginSuccess(user);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });


    }

    /**
     * 第三方登录
     * @param type
     * @param openid
     */
    public void ThreeLogin(String type,String openid) {
        HashMap<String, String> map = new HashMap<>();

        map.put("type", type);
        map.put("openid", openid);

        // Third-party sign-in goes to the applyLogin endpoint, with type and openid as its only
        // caller parameters.
        addDisposable(RetrofitHelper
                .setParamsCompleteGetAPI(map)
                .applyLogin(map)
                .map(new RetrofitHelper.HttpResultFuct<>()), new BaseObserver<UserBean.DataBean>(baseView) {
            @Override
            protected void next(UserBean.DataBean user) {
                UserHelper.getInstance().setUserInfo(user);
                baseView.onLoginSuccess(user);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });


    }



}
