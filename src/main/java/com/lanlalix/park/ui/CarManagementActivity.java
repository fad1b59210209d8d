/*
 * Lists the user's vehicles and lets them delete one or go add one. main sets up the adapter with
 * header, footer and empty views. onResume reloads the list from the server every time the screen
 * comes back, so a car added in AddCarActivity shows up on return. A delete sends the car's id and
 * removes the row only after the call succeeds. The footer's and the empty view's add buttons
 * share onClick.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.CarManagementListBean;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车辆管理
 */
public class CarManagementActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.car_list)
    RecyclerView carList;
    private BaseQuickAdapter<CarManagementListBean.DataBean, BaseViewHolder> carListAdapter;

    @Override
    protected void main() {
        tvTitle.setText("车辆管理");
        carList.setLayoutManager(new LinearLayoutManager(this));
        // Rows show only the plate number; a binding error is printed, and the row is left as it
        // was.
        carListAdapter = new BaseQuickAdapter<CarManagementListBean.DataBean, BaseViewHolder>(R.layout.car_management_list_item) {

            @Override
            protected void convert(BaseViewHolder holder, CarManagementListBean.DataBean item) {
                try {
                    holder.setText(R.id.tv_plate_number, item.getVehicle_no());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The delete view must be registered as a child click id; otherwise the item-child
        // listener is never called for it.
        carListAdapter.addChildClickViewIds(R.id.tv_delete);
        carListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_delete) {
                    CarManagementListBean.DataBean item = carListAdapter.getItem(position);
                    deleteCar(item);
                }
            }
        });
        // The header, footer and empty views are added after the adapter is attached; the adapter
        // updates the list when they are added.
        carList.setAdapter(carListAdapter);
        //增加 头
        View headerView = View.inflate(this, R.layout.car_management_list_header_view, null);
        carListAdapter.addHeaderView(headerView);

        //尾部添加
        View footerView = View.inflate(this, R.layout.car_management_list_footer_view, null);
        footerView.findViewById(R.id.tv_footer_add_car).setOnClickListener(this);
        carListAdapter.addFooterView(footerView);

        //空视图
        View emptyView = View.inflate(this, R.layout.car_management_list_empty_view, null);
        emptyView.findViewById(R.id.tv_add_car).setOnClickListener(this);
        carListAdapter.setEmptyView(emptyView);

        // With both flags off, an empty list shows only the empty view, with no header or footer,
        // so the empty view's own add button is the only way to add then.
        carListAdapter.setFooterWithEmptyEnable(false);
        carListAdapter.setHeaderWithEmptyEnable(false);
    }

    private void deleteCar(final CarManagementListBean.DataBean item) {
        Map<String, String> map = new HashMap<>();
        // The car id is sent as a decimal string. item is final so the callback can remove that
        // exact row.
        map.put("id",""+item.getId());
        RetrofitHelper.setParamsCompleteGetAPI(map).delVehicleNo(map)
                .map(new RetrofitHelper.HttpResultFuct<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<Object>(this){

                    @Override
                    protected void next(Object o) {
                        // The row is removed by object, not by position, so it is found even if
                        // positions shifted while the request ran.
                        carListAdapter.remove(item);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure handling is left to ProgressObserver, and the row stays in the
                        // list.
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows the first onCreate, so this one call covers both the first load
        // and every return to the screen.
        refrenshData();
    }

    private void refrenshData() {
        Map<String, String> map = new HashMap<>();
        // No request fields are added to the map here.
        RetrofitHelper.setParamsCompleteGetAPI(map).myVehicles(map)
                .map(new RetrofitHelper.HttpResultFuct<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<List<CarManagementListBean.DataBean>>(this) {
                    @Override
                    protected void next(List<CarManagementListBean.DataBean> list) {
                        // setNewInstance swaps in the whole server list; when it holds no items,
                        // the empty view appears.
                        carListAdapter.setNewInstance(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_car_management;
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both add buttons fall through to the same case and open AddCarActivity.
            case R.id.tv_footer_add_car:
            case R.id.tv_add_car:
                startActivity(new Intent(this, AddCarActivity.class));
                break;

        }
    }
}
