/*
 * Hosts four screens in a ViewPager driven by a custom bottom tab bar. On start it registers the
 * stored user for push, requests a location and, until the terms are accepted, shows the terms
 * dialog. main runs these steps in order, and initView must come first because the location
 * callback refreshes the home fragment created there. The location result is stored on the
 * application object. It triggers a home-data refresh only if that fragment has no data yet.
 * Agreement is kept as a preference string, and declining closes the activity.
 */
package com.lanlalix.park.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lanlalix.park.App;
import com.lanlalix.park.R;
import com.lanlalix.park.adapter.MainFragmentAdapter;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.helper.UserHelper;
import com.lanlalix.park.jpush.JpushUtil;
import com.lanlalix.park.utils.LocationHelper;
import com.lanlalix.park.utils.PreferenceUtil;
import com.lanlalix.park.view.DialogUtil;
import com.lanlalix.park.view.tab.ParkCommonTabLayout;
import com.lanlalix.park.view.tab.ParkCustomTabEntity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    ParkCommonTabLayout tabLayout;
    @BindView(R.id.fragment_view_pager)
    ViewPager fragmentViewPager;

    /**
     * Kept so the location callback can reach the home fragment; null until initView runs.
     */
    private HomeFragment homeFragment;

    @Override
    protected void setBar() {
        super.setBar();
        ImmersionBar.with(this).init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void main() {
        initView();
        setJpush();
        getLocation();
        showTiankuan();

    }

    private void showTiankuan() {
        // An empty value, which includes the default for a key never written, shows the dialog
        // again on every start. This repeats until the first dialog callback stores "1"; the
        // second callback finishes the activity instead.
        String isagree_tiaokuan = PreferenceUtil.getString("isagree_tiaokuan", "");
        if(TextUtils.isEmpty(isagree_tiaokuan)){
            DialogUtil.showTiaoKuanDialog(this, "服务协议和隐私条款", "请你务必谨慎阅读，充分理解“服务协议”和“隐私政策”各条款,包括但不限于：为了向你提供实时的交通动态，车位信息等服务，我们需要收集您的设备信息，操作日志等个人信息。您可以在“设置”中查看、变更、删除个人信息并管理您的授权。\n" +
                            "            你可阅读<a href=http://www.park-app.example/html/privacy.html>《服务协议》</a>、<a href=http://www.park-app.example/html/privacy.html>《隐私政策》</a>了解详情信息。如果你同意，请点击“同意”，开始接受我们的服务",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PreferenceUtil.put("isagree_tiaokuan","1");
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainActivity.this.finish();
                        }

                    });
        }


    }

    private void initView() {
        final List<Fragment> fragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        fragments.add(homeFragment);
        fragments.add(new NearbyFragment());
        fragments.add(new HelpFragment());
        fragments.add(new MyFragment());
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager(), fragments);
        fragmentViewPager.setAdapter(adapter);

        // The limit equals the fragment count of four, so the pager keeps every tab's fragment
        // alive while switching.
        fragmentViewPager.setOffscreenPageLimit(fragments.size());

        // Tab entries follow the same order as the fragments list, because onTabSelect passes the
        // tab position straight to setCurrentItem.
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new ParkCustomTabEntity("首页", R.mipmap.home, R.mipmap.home2));
        mTabEntities.add(new ParkCustomTabEntity("附近", R.mipmap.fujin, R.mipmap.fujin2));
        mTabEntities.add(new ParkCustomTabEntity("应急服务", R.mipmap.yingjijiuyuan, R.mipmap.yingjijiuyuan2));
        mTabEntities.add(new ParkCustomTabEntity("我的", R.mipmap.wode, R.mipmap.wode2));

        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    ImmersionBar.with(MainActivity.this).init();
                } else {
                    ImmersionBar.with(MainActivity.this).init();
                }
                fragmentViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void setJpush() {
        // Any exception from reading the user or registering is printed and ignored, so startup
        // continues. With no stored user, nothing is registered.
        try {
            UserBean.DataBean userInfo = UserHelper.getInstance().getUserInfo();
            if (userInfo != null) {
                // Concatenating with "" turns the phone value into a string for the registration
                // call.
                JpushUtil.setJpush(this, userInfo.getPhone() + "", "subscriber");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getLocation() {
       LocationHelper.getInstance().getLocation(this, new LocationHelper.OnLocationCallBack() {
            @Override
            public void onLocationSuccess(AMapLocation location) {
                App.getInstance().setLocation(location);
                LogUtils.d("location:: " + location.toString());
                // Refreshes only while the home fragment has no loaded data, so a location fix
                // arriving after a load does not reload a filled home screen.
                if (homeFragment != null && homeFragment.homeDataBean == null) {
                    homeFragment.refrenshHomeData();
                }
            }
        });
    }


    public AMapLocationClientOption mLocationOption = null;

}
