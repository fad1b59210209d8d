package com.lanlalix.park;

import android.app.Application;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.Utils;
import com.lanlalix.park.bean.HomeDataBean;
import com.lanlalix.park.helper.UserHelper;
import com.lanlalix.park.jpush.JpushUtil;
import com.lanlalix.park.ui.VerificationLoginActivity;

/**
 * The application: holds the current location and region, and logs the user out.
 */
public class App extends Application {

    private static App instance;
    private AMapLocation location;
    private HomeDataBean.DataBean.RegionBean region;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }

    public AMapLocation getLocation() {
        return location;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }

    public void setRegion(HomeDataBean.DataBean.RegionBean region) {
        this.region = region;
    }

    /**
     * "" while no region is chosen, so the home screen falls back to the location.
     */
    public String getRegionId() {
        return region == null ? "" : String.valueOf(region.getId());
    }

    /**
     * Drops the stored user and the push alias, then opens the login screen as a new task.
     */
    public void logout() {
        UserHelper.getInstance().logout();
        JpushUtil.clearJpush(this);
        startActivity(new Intent(this, VerificationLoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
