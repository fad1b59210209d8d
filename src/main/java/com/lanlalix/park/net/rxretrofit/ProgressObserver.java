/*
 * Base RxJava observer that shows a loading indicator for a Context through DisplayUtil from
 * subscription until the first result, error or completion. It passes results to the subclass's
 * next unless the Context is a finishing Activity. Errors get the same type-based toasts and 503
 * logout as BaseObserver, and JSON parse errors are shown as well. The subscription is disposed
 * after an error or completion.
 */
package com.lanlalix.park.net.rxretrofit;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonSyntaxException;
import com.lanlalix.park.App;
import com.lanlalix.park.utils.DisplayUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class ProgressObserver<T> implements Observer<T> {

    private static final String TAG = ProgressObserver.class.getSimpleName();
    private Context context;
    public Disposable disposable;

    public ProgressObserver(Context context){
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is stored so that onError and onComplete can dispose it. Because the
        // field is public, callers can also cancel the request through it.
        this.disposable = d;
        showDialog();
    }

    public void showDialog() {
        DisplayUtil.displayLoading(context);
    }

    public void hideDialog() {
        DisplayUtil.hideLoading(context);
    }

    @Override
    public void onNext(T t) {
        // The indicator is hidden on every item, but it is shown only on subscription. A stream
        // that emits several items therefore hides it after the first and never shows it again.
        hideDialog();

        if (context instanceof Activity && ((Activity) context).isFinishing()){
            return;
        }

        next(t);
    }

    protected abstract void next(T t);

    @Override
    public void onError(Throwable e) {
        if (e instanceof SocketTimeoutException){//请求超时
            ToastUtils.showShort("链接超时!");
        } else if (e instanceof ConnectException){//网络连接异常
            ToastUtils.showShort("网络异常,请检查您的网络状态");
        } else if (e instanceof JsonSyntaxException){
            ToastUtils.showShort("数据异常!");
        } else if (e instanceof RxApiException) {
            //服务器返回服务器异常
            if (((RxApiException) e).getRequestCode() == 503) {//凭证token认证失败
                App.getInstance().logout();

            }
            ToastUtils.showShort(e.getMessage());
        } else {
            LogUtils.d("数据异常 ::" + e.getMessage());
        }

        hideDialog();
        disposable.dispose();
    }

    @Override
    public void onComplete() {
        hideDialog();
        disposable.dispose();
    }
}
