/*
 * Login screen callback that receives the signed-in user's data.
 */
package com.lanlalix.park.iview;

import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.mvp.BaseView;

public interface LoginView extends BaseView {

    void onLoginSuccess(UserBean.DataBean userBean);

}
