/*
 * Adds a presenter to BaseActivity: subclasses supply it through createPresenter, loading calls go
 * to DisplayUtil, and the success and error callbacks do nothing unless overridden.
 */
package com.lanlalix.park.base;

import android.os.Bundle;

import com.lanlalix.park.mvp.BaseModel;
import com.lanlalix.park.mvp.BasePresenter;
import com.lanlalix.park.mvp.BaseView;
import com.lanlalix.park.utils.DisplayUtil;

public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //创建Presenter
        mPresenter = createPresenter();
        // The presenter is made before super.onCreate because that call ends in main, which may
        // already use mPresenter.
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放Presenter
        if (mPresenter != null) {
            // Runs after super.onDestroy has unbound the views.
            mPresenter.detachView();
        }
    }


    /**
     * 创建Presenter
     *
     * @return
     */
    protected abstract P createPresenter();


    @Override
    public void showLoading() {
        DisplayUtil.displayLoading(MvpActivity.this);
    }

    @Override
    public void hideLoading() {
        DisplayUtil.hideLoading(MvpActivity.this);
    }


    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }
}
