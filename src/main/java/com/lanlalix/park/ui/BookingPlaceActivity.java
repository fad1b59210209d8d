/*
 * Lists bookable car parks for a region passed in the intent, with a map placed as the list
 * header. main reads the region, sets the title and asks BookParkPresenter to search. Results come
 * back through onSearchSuccess, which keeps only parks whose is_open is "1", shows them in the
 * list and hands them to setUpMap. Tapping a row moves the map to that park. The navigation area
 * calls navigation, and the booking button opens BookingRuleActivity with the park.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlalix.park.R;
import com.lanlalix.park.bean.BookingPlaceBean;
import com.lanlalix.park.bean.HomeDataBean;
import com.lanlalix.park.iview.ParkMapView;
import com.lanlalix.park.presenter.BookParkPresenter;

import java.util.ArrayList;
import java.util.List;

/*************************************
 * 功能：预约停车区域
 *
 *
 ********************************/
public class BookingPlaceActivity extends MapActivity<BookParkPresenter> implements ParkMapView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.park_list)
    RecyclerView parkList;

    /**
     * Lives inside the list header. It is null until initView inflates that header, and bindMap
     * returns it to MapActivity.
     */
    private MapView mapView;//地图

    //停车场列表
    private BaseQuickAdapter<BookingPlaceBean.DataBean, BaseViewHolder> parkListAdapter;

    @Override
    protected BookParkPresenter createPresenter() {
        return new BookParkPresenter(this);
    }

    /**
     * A failed search does nothing, so the list keeps its current content.
     */
    @Override
    public void onSearchFail() {

    }

    @Override
    protected MapView bindMap() {
        return mapView;
    }

    @Override
    protected void main() {
        // initView runs outside the try, so the list and map header exist even when the region
        // extra is missing. The extra is read under the key loaction; if it is absent or of
        // another type, the error is printed and no search starts.
        initView();
        try {
            HomeDataBean.DataBean.RegionBean dataBean = (HomeDataBean.DataBean.RegionBean) getIntent().getSerializableExtra("loaction");
            tvTitle.setText(dataBean.getName());
            getData(dataBean.getId() + "");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initView() {
        //停车场列表
        parkList.setLayoutManager(new LinearLayoutManager(this));
        parkListAdapter = new BaseQuickAdapter<BookingPlaceBean.DataBean, BaseViewHolder>(R.layout.booking_place_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, BookingPlaceBean.DataBean item) {
                // The surplus count is turned into text by prefixing an empty string, and the
                // address and name are set as given.
                helper.setText(R.id.tv_item_kongxianchewei, "" + item.getSurplus_count());
                helper.setText(R.id.tv_item_location,  item.getAddress());
                helper.setText(R.id.tv_item_name,  item.getName());
                // equals is called on is_open, so a null value throws here. onSearchSuccess passes
                // only parks with "1", so in that flow the button shows on every listed row.
                helper.setVisible(R.id.btn_to_booking,item.getIs_open().equals("1"));//是否可预约
            }
        };
        parkList.setAdapter(parkListAdapter);
        // Child views must be registered here, or the child click listener below never fires for
        // them.
        parkListAdapter.addChildClickViewIds(R.id.ll_navigation, R.id.btn_to_booking);

        parkListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookingPlaceBean.DataBean item = parkListAdapter.getItem(position);

                switch (view.getId()) {
                    case R.id.ll_navigation:
                        navigation(item);
                        break;
                    case R.id.btn_to_booking:
                        Intent intent = new Intent(BookingPlaceActivity.this, BookingRuleActivity.class).putExtra("parkInfo", item);
                        startActivity(intent);
                        break;
                }
            }
        });
        parkListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //点击后到指定停车场地图
                try {
                    BookingPlaceBean.DataBean parkBean = parkListAdapter.getItem(position);
                    // Latitude and longitude arrive as strings. A null or unparsable value is
                    // caught, and the map is then left where it was.
                    LatLng latLng = new LatLng(Double.parseDouble(parkBean.getLatitude()), Double.parseDouble(parkBean.getLongitude()));
                    zoomToSpan(latLng);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        View headerView = View.inflate(this, R.layout.booking_place_list_header, null);
        mapView = headerView.findViewById(R.id.map);//获取地图

        parkListAdapter.setHeaderView(headerView);
        View emptyView = View.inflate(this, R.layout.parklist_empty_layout, null);
       ((TextView) emptyView.findViewById(R.id.tv_content)).setText("很遗憾，附近没有合适的停车场");
        parkListAdapter.setEmptyView(emptyView);//空数据占位
        // Keeps the map header visible together with the empty message when no park is listed.
        parkListAdapter.setHeaderWithEmptyEnable(true);
    }

    @OnClick({R.id.iv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;

        }
    }


    //设置数据
    private ArrayList<HomeDataBean.DataBean.RegionBean> getData(String regionId) {
        // Returns null in every case; the results arrive later through onSearchSuccess.
        mPresenter.doSearchQuery(regionId);
        return null;
    }

    @Override
    public void onSearchSuccess(List<BookingPlaceBean.DataBean> dataBeans) {

        List<BookingPlaceBean.DataBean> dataBeanList = new ArrayList<BookingPlaceBean.DataBean>();
        try {
            //筛选
            for (int i = 0; i < dataBeans.size(); i++) {
                BookingPlaceBean.DataBean bean = dataBeans.get(i);

                if("1".equals(bean.getIs_open())){
                    dataBeanList.add(bean);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        parkListAdapter.setNewInstance(dataBeanList);
        setUpMap(dataBeanList);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_booking_place;
    }

}
