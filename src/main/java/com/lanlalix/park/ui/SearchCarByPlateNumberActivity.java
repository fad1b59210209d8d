/*
 * Takes a province prefix from a spinner and a plate number from a text field, then asks the
 * server for the vehicle with that combined number. On success it opens SearchCarActivity with a
 * one-item list and closes itself. The request runs on an IO thread, and its result is handled on
 * the main thread through a progress observer tied to this activity. Errors are left to that
 * observer.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.CarManagementListBean;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.lanlalix.park.view.ProvinceSpinner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 按车牌号查询车辆: looks one plate up and shows it in SearchCarActivity.
 */
public class SearchCarByPlateNumberActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.spinner)
    ProvinceSpinner spinner;
    @BindView(R.id.edt_car_num)
    EditText edtCarNum;

    @Override
    protected int getContentView() {
        return R.layout.activity_search_car_by_plate_number;
    }

    @Override
    protected void main() {
        tvTitle.setText("查询车辆");
    }

    @OnClick({R.id.iv_title_left, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btn_search:
                search();
                break;
        }
    }

    private void search() {
        // Only the plate text is checked. The province is whatever the spinner has selected,
        // turned into text when it is joined below.
        Object province = spinner.getSelectedItem();
        String carNumber = edtCarNum.getText().toString().trim();
        // The text is trimmed first, so spaces alone count as empty.
        if (TextUtils.isEmpty(carNumber)) {
            ToastUtils.showShort(R.string.please_select_car);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Same "<province>-<plate>" form as the plates stored by AddCarActivity.
        map.put("vehicleNo", province + "-" + carNumber);
        // The same map is passed both to setParamsCompleteGetAPI and to the call itself. The map
        // step turns the response into the DataBean that next receives.
        RetrofitHelper.setParamsCompleteGetAPI(map)
                .vehicleByNo(map)
                .map(new RetrofitHelper.HttpResultFuct<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<CarManagementListBean.DataBean>(this) {
                    @Override
                    protected void next(CarManagementListBean.DataBean dataBean) {
                        // SearchCarActivity reads the whole list bean under "car_list".
                        List<CarManagementListBean.DataBean> data = new ArrayList<>();
                        data.add(dataBean);
                        CarManagementListBean carList = new CarManagementListBean();
                        carList.setData(data);
                        startActivity(new Intent(SearchCarByPlateNumberActivity.this, SearchCarActivity.class)
                                .putExtra("car_list", carList));
                        // Closing here means going back from the results skips this form.
                        finish();
                    }
                });
    }
}
