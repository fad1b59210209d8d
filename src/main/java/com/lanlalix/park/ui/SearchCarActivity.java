/*
 * Shows the user's vehicles in a list and lets them start navigation to a car that is parked.
 * main() first uses a "car_list" extra from the caller, and when that gives no data it asks the
 * server through getData(). An empty server reply sends the user to BindCarInfoActivity and closes
 * this screen. Each row shows the plate and region, and its navigation button opens
 * NavigationActivity with the car's coordinates. The header buttons either close the screen or
 * open the search by plate number.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.CarManagementListBean;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 搜索车辆
 */
public class SearchCarActivity extends BaseActivity {
    @BindView(R.id.car_list)
    RecyclerView carList;

    /**
     * Built in initView(), which main() runs before either data path, so the intent data and the
     * server reply both reach the list through setNewInstance on this adapter.
     */
    private BaseQuickAdapter<CarManagementListBean.DataBean, BaseViewHolder> carListAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_search_car;
    }

    @Override
    protected void setBar() {
        super.setBar();
        ImmersionBar.with(this).init();
    }

    @Override
    protected void main() {
        // Must run first, because both branches below use carListAdapter, which stays null until
        // initView() creates it.
        initView();
        List<CarManagementListBean.DataBean> data;
        try {
            // A missing extra makes carListBean null, and a wrong type fails the cast. Either
            // exception is caught and leaves data null, so the list is fetched from the server
            // instead.
            CarManagementListBean carListBean = (CarManagementListBean)getIntent().getSerializableExtra("car_list");
            data = carListBean.getData();
        }catch (Exception e){
            e.printStackTrace();
            data = null;
        }
        // A non-null but empty list from the extra is shown as an empty list and does not trigger
        // the server fetch.
        if (data != null){
            carListAdapter.setNewInstance(data);
        }else {
            //调接口获取数据
            getData();
        }
    }

    private void initView() {
        carList.setLayoutManager(new LinearLayoutManager(this));
        carListAdapter = new BaseQuickAdapter<CarManagementListBean.DataBean, BaseViewHolder>(R.layout.search_car_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, CarManagementListBean.DataBean item) {
                helper.setText(R.id.tv_plate_number,item.getVehicle_no());
                // Cars with an empty region name show the not-on-site text instead of a blank.
                helper.setText(R.id.tv_location, TextUtils.isEmpty(item.getRegion_name()) ? "车辆不在场" : item.getRegion_name());
                // The button shows only when state is "1" and both coordinate strings are
                // non-empty; for example, state "1" with an empty longitude hides it. The else
                // branch is needed because rows are recycled and must reset a visibility left by
                // an earlier item.
                if (item.getState().equals("1") && !TextUtils.isEmpty(item.getLatitude()) && !TextUtils.isEmpty(item.getLongitude()))
                    helper.setVisible(R.id.tv_navigation,true);
                else
                    helper.setVisible(R.id.tv_navigation,false);
            }
        };
        // Registering the id is what makes the adapter pass taps on that child view to the
        // listener below.
        carListAdapter.addChildClickViewIds(R.id.tv_navigation);
        carListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Coordinates arrive as strings, so a value Double.parseDouble cannot read throws
                // NumberFormatException; it is caught and printed, and the tap then does nothing.
                try {
                    CarManagementListBean.DataBean item = carListAdapter.getItem(position);
                    LatLng latLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                    // NavigationActivity gets the point under "LatLng" and the region name under
                    // "adName", the same keys SearchNearbyActivity uses.
                    startActivity(new Intent(SearchCarActivity.this,NavigationActivity.class)
                            .putExtra("LatLng",latLng).putExtra("adName",item.getRegion_name())
                    );
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        carList.setAdapter(carListAdapter);
    }


    /**
     * 我的车辆查询
     */
    private void getData() {

        // The same empty map is handed to setParamsCompleteGetAPI and then to myVehicles.
        HashMap<String, String> param = new HashMap<>();
        // The request runs on the io scheduler and results come back on the main thread, where
        // next() can update the adapter and start activities; HttpResultFuct maps the response
        // into the list that next() receives.
        RetrofitHelper.setParamsCompleteGetAPI(param)
                .myVehicles(param).map(new RetrofitHelper.HttpResultFuct<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<List<CarManagementListBean.DataBean>>(this) {
                    @Override
                    protected void next(List<CarManagementListBean.DataBean> listBeans) {
                        // With no vehicles there is nothing to show, so the user is sent to bind a
                        // car and this screen closes; return keeps the empty list off a finishing
                        // screen.
                        if (listBeans.size() == 0) {
                            //没有车辆时转入绑定车辆信息
                            startActivity(new Intent(getApplicationContext(), BindCarInfoActivity.class));
                            finish();
                            return;
                        }
                        carListAdapter.setNewInstance(listBeans);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.btn_search_more})
    public void onViewClicked(View view) {
        // The binding class wires both ids to this method, so the id is the only way to tell the
        // two buttons apart.
        switch (view.getId()) {
            case R.id.btn_search_more:
                //跳转按车牌号查询车辆
                startActivity(new Intent(this, SearchCarByPlateNumberActivity.class));

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
