package com.lanlalix.park.mvp;

/**
 * Contract every MVP view implements for loading state and results.
 */
public interface BaseView {

    void showLoading();//显示loading

    void hideLoading();//隐藏loading

    void onSuccess();//成功

    void onError(Throwable throwable);//失败

    void onErrorCode(BaseModel model);//状态码错误
}
