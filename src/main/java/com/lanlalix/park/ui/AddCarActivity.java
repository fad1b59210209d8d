/*
 * Collects a province and a plate number, sends them as one vehicle string and, on success, runs
 * onAdded. The request runs on the io thread, and its result is delivered on the main thread to a
 * ProgressObserver tied to this screen. Subclasses change only the title and what onAdded does.
 */
package com.lanlalix.park.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.lanlalix.park.view.ProvinceSpinner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 添加车辆: adds a plate and closes; CarManagementActivity reloads on return.
 */
public class AddCarActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.spinner)
    ProvinceSpinner spinner;
    @BindView(R.id.edt_car_num)
    EditText edtCarNum;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_car;
    }

    @Override
    protected void main() {
        tvTitle.setText("添加车辆");
    }

    @OnClick({R.id.iv_title_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Whatever the spinner holds is used through its string form.
        Object province = spinner.getSelectedItem();
        String carNumber = edtCarNum.getText().toString().trim();
        // After trim, a blank plate is refused before any request is made.
        if (TextUtils.isEmpty(carNumber)) {
            ToastUtils.showShort(R.string.please_select_car);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Province and number are joined by a hyphen, e.g. 粤 and B12345 give 粤-B12345.
        map.put("vehicleNo", province + "-" + carNumber);
        RetrofitHelper.setParamsCompleteGetAPI(map)
                .addVehicleNo(map)
                .map(new RetrofitHelper.HttpResultFuct<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<String>(this) {
                    @Override
                    protected void next(String s) {
                        onAdded();
                    }
                });
    }

    /**
     * Default success path: a toast, then the screen closes. BindCarInfoActivity overrides this to
     * open the main screen instead.
     */
    protected void onAdded() {
        ToastUtils.showShort("添加成功");
        finish();
    }
}
