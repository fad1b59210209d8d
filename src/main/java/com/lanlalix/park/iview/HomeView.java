/*
 * Callbacks through which a home screen receives home, site list and weather results, plus one
 * shared failure callback.
 */
package com.lanlalix.park.iview;

import com.lanlalix.park.bean.HomeDataBean;
import com.lanlalix.park.bean.SiteListBean;
import com.lanlalix.park.bean.WeatherBean;
import com.lanlalix.park.mvp.BaseView;

public interface HomeView extends BaseView{

    void onGetHomeSuccess(HomeDataBean.DataBean data);

    void onGetDataFail();

    void onSiteListSuccess(SiteListBean.DataBeanX data);

    void onWeatherSuccess(WeatherBean.DataBeanX data);
}
