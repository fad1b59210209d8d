/*
 * Full-screen start screen that asks for storage, coarse location, camera and phone-state
 * permissions and then routes the user. Once RxPermissions reports, an empty "isfirst" preference
 * sends the user to GuideActivity, and a stored user with a token goes to MainActivity. Anyone
 * else goes to VerificationLoginActivity, and then the splash finishes.
 */
package com.lanlalix.park.ui;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.helper.UserHelper;
import com.lanlalix.park.utils.PreferenceUtil;

import io.reactivex.functions.Consumer;

public class SplashActivity extends BaseActivity {


    @Override
    protected void setBar() {
        super.setBar();

    }

    @Override
    protected void main() {
        requestPermissions();
    }


    @Override
    protected int getContentView() {
        // requestWindowFeature only takes effect if it is called before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    private void requestPermissions() {
        new RxPermissions(this)
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE
                )
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (TextUtils.isEmpty(PreferenceUtil.getString("isfirst", ""))) {
                            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                        } else {
                            UserBean.DataBean userInfo = UserHelper.getInstance().getUserInfo();

                            // A null user and an empty token both count as logged out.
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {

                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            } else {
                                startActivity(new Intent(SplashActivity.this, VerificationLoginActivity.class));
                            }
                        }
                        // Finishing after any of the three starts keeps the splash off the back
                        // stack.
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If the permission request itself errors, this screen closes without
                        // opening another.
                        finish();
                    }
                });
    }
}
