/*
 * Hosts a camera QR scanner with a custom layout and checks each decoded text against the server
 * as a car park number. A successful decode goes to verifyCarParkNo, which runs the lookup on an
 * IO thread and handles the answer on the main thread. It then replaces this screen with a success
 * or error screen that receives the scanned text under result. A light button toggles the flash,
 * and the back icon closes the screen.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.GetByParkNoBean;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class QRCodeActivity extends BaseActivity {

    /**
     * Starts false, so the first tap passes true to isLightEnable, and each later tap flips the
     * value.
     */
    private boolean isOpenLight;

    @Override
    protected int getContentView() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void setBar() {
        super.setBar();
        ImmersionBar.with(this)
                .init();
    }

    @Override
    protected void main() {
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.qr_camera);
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                verifyCarParkNo(result);
            }

            @Override
            public void onAnalyzeFailed() {
                // A failed decode sets a result with result_type 2 and an empty result_string but
                // does not finish, so the scanner stays open.
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("result_type", 2);
                bundle.putString("result_string", "");
                resultIntent.putExtras(bundle);
                setResult(RESULT_OK, resultIntent);
            }
        });

        // The scanner fragment is placed in fl_my_container with its analyze callback already
        // attached.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

        findViewById(R.id.ll_light).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isOpenLight = !isOpenLight;
                CodeUtils.isLightEnable(isOpenLight);
            }
        });

        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Both outcomes start the next screen and then finish this activity, so backing out of that
     * screen does not return to the scanner.
     */
    private void verifyCarParkNo(String carParkNo) {

        HashMap<String,String> params = new HashMap<>();
        params.put("carParkNo",carParkNo);
        RetrofitHelper.setParamsCompleteGetAPI(params)
                .getByParkNo(params)
                .map(new RetrofitHelper.HttpResultFuct<GetByParkNoBean.DataBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<GetByParkNoBean.DataBean>(this) {
                    @Override
                    protected void next(GetByParkNoBean.DataBean dataBean) {
                        startActivity(new Intent(QRCodeActivity.this, QRCodeResuceActivity.class)
                        .putExtra("result",carParkNo));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError lets ProgressObserver run its own error handling before
                        // the error screen opens with the same scanned text.
                        super.onError(e);
                        startActivity(new Intent(QRCodeActivity.this, QRCodeErrorActivity.class)
                                .putExtra("result",carParkNo));
                        finish();
                    }
                });

    }


}
