/*
 * Fetches home-screen data for the view: the home summary near the current location, with or
 * without a region, a paged site list for a region, and the weather. Each request map is signed by
 * RetrofitHelper.setParamsCompleteGetAPI, HttpResultFuct unwraps the envelope, and the result goes
 * to a matching HomeView callback. The home and site-list observers override showDialog with an
 * empty body, so nothing runs there for those requests; the weather observer keeps the inherited
 * one.
 */
package com.lanlalix.park.presenter;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.lanlalix.park.App;
import com.lanlalix.park.bean.HomeDataBean;
import com.lanlalix.park.bean.SiteListBean;
import com.lanlalix.park.bean.WeatherBean;
import com.lanlalix.park.iview.HomeView;
import com.lanlalix.park.mvp.BaseObserver;
import com.lanlalix.park.mvp.BasePresenter;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import java.util.HashMap;

public class HomeFragmentPresenter extends BasePresenter<HomeView> {


    public HomeFragmentPresenter(HomeView view) {
        super(view);
    }

    public void getHomeData(){
        AMapLocation location = App.getInstance().getLocation();
        HashMap<String, String> map = new HashMap<>();
        // With no location yet, getLongitude throws a NullPointerException that is caught here, so
        // the request still goes out without longitude and latitude.
        try {
            map.put("longitude",""+ location.getLongitude());
            map.put("latitude",""+ location.getLatitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("useType","1");
        addDisposable(RetrofitHelper
                .setParamsCompleteGetAPI(map)
                .getHomeData(map)
                .map(new RetrofitHelper.HttpResultFuct<>()), new BaseObserver<HomeDataBean.DataBean>(baseView) {
            @Override
            protected void next(HomeDataBean.DataBean data) {
                baseView.onGetHomeSuccess(data);
            }

            @Override
            public void showDialog() {

            }
        });
    }

    public void getHomeData(String regionId){
        AMapLocation location = App.getInstance().getLocation();
        // A null or empty regionId falls back to the no-region overload and its getHomeData
        // endpoint.
        if(TextUtils.isEmpty(regionId)){
            getHomeData();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("useType","1");
        map.put("regionId",regionId);
        try {
            map.put("longitude",""+ location.getLongitude());
            map.put("latitude",""+ location.getLatitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the overload above, this uses the homeRegion endpoint and sends regionId along
        // with the coordinates.
        addDisposable(RetrofitHelper
                .setParamsCompleteGetAPI(map)
                .homeRegion(map)
                .map(new RetrofitHelper.HttpResultFuct<>()), new BaseObserver<HomeDataBean.DataBean>(baseView) {
            @Override
            protected void next(HomeDataBean.DataBean data) {
                baseView.onGetHomeSuccess(data);
            }

            @Override
            public void showDialog() {

            }
        });
    }

    /**
     * Needs no location; the three ints are sent as decimal strings, so pageNum 2 becomes "2".
     */
    public void getSiteList(int regionId,int pageNum,int pageSize){
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        map.put("regionId", regionId + "");
        addDisposable(RetrofitHelper
                .setParamsCompleteGetAPI(map)
                .getSiteList(map)
                .map(new RetrofitHelper.HttpResultFuct<>()), new BaseObserver<SiteListBean.DataBeanX>(baseView) {
            @Override
            protected void next(SiteListBean.DataBeanX data) {
                baseView.onSiteListSuccess(data);
            }

            @Override
            public void showDialog() {

            }
        });
    }

    public void getWeather() {
        AMapLocation location = App.getInstance().getLocation();
        // Without a location, no weather request is made and the view is not notified.
        if(location == null){return;}
        HashMap<String, String> map = new HashMap<>();
        location.getDistrict();
        map.put("cityName", "北京市朝阳区");
        addDisposable(RetrofitHelper
                .setParamsCompleteGetAPI(map)
                .getWeather(map)
                .map(new RetrofitHelper.HttpResultFuct<>()), new BaseObserver<WeatherBean.DataBeanX>(baseView) {
            @Override
            protected void next(WeatherBean.DataBeanX data) {
                baseView.onWeatherSuccess(data);
            }
        });
    }
}
