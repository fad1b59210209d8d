/*
 * Base RxJava observer for requests made on behalf of a BaseView. It shows the view's loading
 * indicator on subscription and hides it on a result, an error or completion. It hands results to
 * the subclass's next only while the host screen is still alive. Errors become short toasts chosen
 * by exception type, and a server code of 503 also logs the app out. Every error is then passed to
 * the view's own onError.
 */
package com.lanlalix.park.mvp;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonSyntaxException;
import com.lanlalix.park.App;
import com.lanlalix.park.net.rxretrofit.RxApiException;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class BaseObserver<T> extends DisposableObserver<T> {

    private static final String TAG = BaseObserver.class.getSimpleName();

    private BaseView mView;

    public BaseObserver(BaseView mView){
        this.mView = mView;
    }

    @Override
    protected void onStart() {
        showDialog();
    }

    public void showDialog() {
        if (mView != null) {
            mView.showLoading();
        }
    }

    public void hideDialog() {
        if (mView != null) {
            mView.hideLoading();
        }
    }

    @Override
    public void onNext(T t) {
        hideDialog();

        // A finishing screen, or a fragment no longer in one, gets no result; the indicator is
        // hidden first either way.
        if (mView instanceof Activity && ((Activity) mView).isFinishing()) {
            return;
        }

        if (mView instanceof Fragment && (((Fragment) mView).getActivity() == null || ((Fragment) mView).getActivity().isFinishing())) {
            return;
        }

        next(t);
    }

    protected abstract void next(T t);

    @Override
    public void onError(Throwable e) {
        // Only the first matching type is handled. A JsonSyntaxException shows nothing, and an
        // unrecognised error is only logged, with no toast.
        if (e instanceof SocketTimeoutException) {//请求超时
            ToastUtils.showShort("链接超时!");
        } else if (e instanceof ConnectException) {//网络连接异常
            ToastUtils.showShort("网络异常,请检查您的网络状态");
        } else if (e instanceof JsonSyntaxException) {
            //数据解析异常不提示
        } else if (e instanceof RxApiException) {
            //服务器返回服务器异常
            if (((RxApiException) e).getRequestCode() == 503) {//凭证token认证失败
                App.getInstance().logout();
            }
            ToastUtils.showShort(e.getMessage());
        } else {
            LogUtils.d("数据异常 ::" + e.getMessage());
        }

        // 实现自定义错误处理
        mView.onError(e);

        // The view's onError runs while the indicator is still showing; hiding it comes last.
        hideDialog();
    }

    @Override
    public void onComplete() {
        hideDialog();
    }
}
