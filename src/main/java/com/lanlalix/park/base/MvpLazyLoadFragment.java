/*
 * Adds a presenter to LazyLoadFragment, created in onViewCreated and detached in onDestroy;
 * loading calls go to DisplayUtil, and the success and error callbacks do nothing unless
 * overridden.
 */
package com.lanlalix.park.base;

import android.os.Bundle;
import android.view.View;

import com.lanlalix.park.mvp.BaseModel;
import com.lanlalix.park.mvp.BasePresenter;
import com.lanlalix.park.mvp.BaseView;
import com.lanlalix.park.utils.DisplayUtil;

public abstract class MvpLazyLoadFragment<P extends BasePresenter> extends LazyLoadFragment implements BaseView {

    protected P mPresenter;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned after super.onViewCreated, so code reached from that call finds mPresenter null
        // on the first view; each new view gets a new presenter.
        super.onViewCreated(view, savedInstanceState);
        //创建P
        mPresenter = createPresenter();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the latest presenter is detached.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }


    /**
     * 创建Presenter
     *
     * @return 业务层
     */
    protected abstract P createPresenter();


    @Override
    public void showLoading() {
        DisplayUtil.displayLoading(MvpLazyLoadFragment.this);
    }

    @Override
    public void hideLoading() {
        DisplayUtil.hideLoading(MvpLazyLoadFragment.this);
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
