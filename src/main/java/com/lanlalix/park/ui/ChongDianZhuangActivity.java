/*
 * Reuses KongxianCheWeiActivity's list screen for charging stations. It hides the parent's
 * vehicle-info header part, its free-space header part and its title bar, and shows a header back
 * icon instead. It also sets its own empty-list text, supplies a row adapter for station fields,
 * and sends the region id to the presenter's charging-station request.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lanlalix.park.App;
import com.lanlalix.park.R;
import com.lanlalix.park.bean.BookingPlaceBean;

/**
 * 充电桩列表
 */
public class ChongDianZhuangActivity extends KongxianCheWeiActivity {
    @Override
    protected void setBar() {
        super.setBar();
        // After the parent's bar setup, ImmersionBar is initialised again with default settings
        // for this activity.
        ImmersionBar.with(this)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        // These header parts belong to the parent's header holder and are hidden here rather than
        // removed.
        headerViewHolder.tvCheliangxinxi.setVisibility(View.GONE);
        headerViewHolder.llKongxiangLayout.setVisibility(View.GONE);

        headerViewHolder.ivBack.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.GONE);
        headerViewHolder.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // emptyView comes from the parent; its text is changed and then set on the adapter again.
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText("很遗憾，附近没有合适的充电桩");
        parkListAdapter.setEmptyView(emptyView);


    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<BookingPlaceBean.DataBean, BaseViewHolder>(R.layout.chongdianzhuang_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, BookingPlaceBean.DataBean item) {
                // Shows free over total spots, for example "3/20".
                helper.setText(R.id.tv_item_kongxianchewei, item.getFree_num() + "/" + item.getTotal_num());
                helper.setText(R.id.tv_item_location, item.getAddress());
                helper.setText(R.id.tv_item_name, item.getStation_name() + "(" + item.getCar_park_name() + ")");
                helper.setText(R.id.tv_price, "¥" + item.getElectricity_fee() + "/度");
                // This is the straight-line distance in metres from the app's stored location to
                // the station. The station's latitude and longitude strings are parsed, and a
                // non-numeric value throws NumberFormatException.
                float distance = AMapUtils.calculateLineDistance(new LatLng(App.getInstance().getLocation().getLatitude(), App.getInstance().getLocation().getLongitude()), new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude())));
                if (distance >= 1000) {
                    // At 1000 m or more, the distance shows in kilometres with one decimal: 2345 m
                    // gives 2345 / 1000 × 10 = 23.45, which rounds to 23, and 23 / 10 gives 2.3km.
                    // Below that, the float prints with its decimals, for example 850.37m.
                    helper.setText(R.id.tv_distance, ((Math.round(distance / 1000 * 10)) / 10.0F) + "km");
                } else {
                    helper.setText(R.id.tv_distance, distance + "m");
                }
            }
        };
    }

    @Override
    protected void getData(String regionId) {
        // Stations are requested through the presenter with the region id.
        mPresenter.chargeStationList(regionId);
    }
}
