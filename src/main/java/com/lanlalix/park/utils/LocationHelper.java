/*
 * Gets the device position from two sources at once and reports each result through one shared
 * callback. getLocation stores the callback, restarts an AMap location client and starts an
 * IP-based lookup through RetrofitHelper. Both sources deliver AMapLocation objects to the stored
 * callback on their own schedule, so one call can produce several callbacks. The helper has a
 * single instance, so only one location client exists at a time.
 */
package com.lanlalix.park.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lanlalix.park.bean.LocationEntity;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LocationHelper {
    /**
     * Created eagerly, and the private constructor prevents any other instance, so mLocationClient
     * below is shared by every caller.
     */
    private static final LocationHelper instance = new LocationHelper();
    /**
     * This is static, so each getLocation call replaces the callback for every result still
     * pending, including IP lookups started earlier.
     */
    private static OnLocationCallBack onLocationCallBack;

    public interface OnLocationCallBack {
        void onLocationSuccess(AMapLocation aMapLocation);
    }


    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        return instance;
    }

    public void getLocation(Context context, OnLocationCallBack callBack) {
        // Stored before either request starts, so whichever result arrives first reaches this
        // caller.
        onLocationCallBack = callBack;
        getAMLocation(context);
        getIpLocation(context);
    }

    public static void getIpLocation(Context context) {
        // The lookup address can be replaced with the park.ip.location.url system property;
        // otherwise the built-in default is used. The request runs on the io scheduler and its
        // result is handled on the main thread.
        RetrofitHelper.getAPI().getLocation(System.getProperty("park.ip.location.url", "https://apis.map.qq.com/ws/location/v1/ip?key=YOUR_TENCENT_MAP_KEY"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<LocationEntity>(context) {
                    @Override
                    protected void next(LocationEntity locationEntity) {
                        if (onLocationCallBack != null) {
                            try {
                                // Only latitude and longitude are copied into an otherwise empty
                                // AMapLocation, so results from this source carry no accuracy,
                                // address or provider.
                                AMapLocation aMapLocation = new AMapLocation("");
                                aMapLocation.setLatitude(locationEntity.getResult().getLocation().getLat());
                                aMapLocation.setLongitude(locationEntity.getResult().getLocation().getLng());
                                onLocationCallBack.onLocationSuccess(aMapLocation);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    /**
     * The client of the previous call, destroyed when the next call starts a new one.
     */
    private AMapLocationClient mLocationClient;

    private void getAMLocation(Context context) {
        // Destroying the earlier client first stops it from reporting alongside the new one.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(context);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(60*1000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);


        // Each fix the client reports is passed on unchanged to whatever callback is stored at
        // that moment.
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (onLocationCallBack != null)
                    onLocationCallBack.onLocationSuccess(aMapLocation);
            }
        });
        // Started last, after the option and the listener are set, so the first fix already uses
        // battery-saving mode and the 60 * 1000 = 60000 ms interval.
        mLocationClient.startLocation();
    }

}
