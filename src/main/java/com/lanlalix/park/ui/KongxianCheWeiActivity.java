/*
 * Shows the parks of one region on a map and in a list, and sums their free and total spaces into
 * the header. main builds the views in initView, reads the region from the intent, puts its name
 * in the title and asks the presenter for the region's parks by id. The presenter answers through
 * onSearchSuccess, which fills the adapter, the map and the two totals. Tapping a row zooms the
 * map to that park, and tapping its navigation button calls navigation.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.lanlalix.park.provider.PoiProvider;
import com.lanlalix.park.view.recyclview.Xrecyclview;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/*************************************
 * 功能：空闲车位
 * The car parks of the region ("loaction" extra) on the map and in a list, with the free and
 * total spaces summed in the header. Subclasses swap the rows (getAdapter) and the data (getData).
 ********************************/
public class KongxianCheWeiActivity extends MapActivity<BookParkPresenter> implements ParkMapView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout)
    View titleLayout;
    @BindView(R.id.park_list)
    Xrecyclview parkList;

    /**
     * Built in initView from the header layout. bindMap returns its map view, so bindMap relies on
     * initView having run.
     */
    protected HeaderViewHolder headerViewHolder;
    protected View emptyView;
    /**
     * Set from getAdapter in initView. onSearchSuccess replaces its whole item list on each
     * answer.
     */
    protected BaseQuickAdapter parkListAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_kongxianchewei;
    }

    @Override
    protected BookParkPresenter createPresenter() {
        return new BookParkPresenter(this);
    }

    @Override
    protected MapView bindMap() {
        return headerViewHolder.mapView;
    }

    @Override
    protected void main() {
        // Runs first so the list, adapter and header exist before any answer reaches
        // onSearchSuccess.
        initView();
        // A missing or wrongly typed "loaction" extra lands in the catch, which leaves the title
        // empty and sends no query.
        try {
            HomeDataBean.DataBean.RegionBean region = (HomeDataBean.DataBean.RegionBean) getIntent().getSerializableExtra("loaction");
            tvTitle.setText(region.getName());
            // The region id is sent as text, so id 12 becomes "12".
            getData(region.getId() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    protected void initView() {
        headerViewHolder = new HeaderViewHolder(findViewById(R.id.kongxianchewei_header));

        // The whole list comes in one answer, so the list's own paging is switched off.
        SmartRefreshLayout refreshLayout = parkList.findViewById(R.id.smartrefresh_layout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        parkList.setLayoutManager(new LinearLayoutManager(this));

        parkListAdapter = getAdapter();
        parkList.setAdapter(parkListAdapter);
        // Only the navigation button inside a row gets child clicks. A tap anywhere else on the
        // row goes to the item listener below.
        parkListAdapter.addChildClickViewIds(R.id.ll_navigation);
        parkListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_navigation) {
                    try {
                        // The row item is cast to PoiProvider. An item of another type throws, and
                        // the error is only logged.
                        navigation((PoiProvider) adapter.getItem(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        parkListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //点击后到指定停车场地图
                try {
                    PoiProvider item = (PoiProvider) adapter.getItem(position);
                    // Latitude and longitude arrive as strings. A null or non-numeric value
                    // throws, so the tap only logs and the map does not move.
                    zoomToSpan(new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Inflated without a parent and handed to the adapter, which shows it while the list has
        // no items.
        emptyView = View.inflate(this, R.layout.parklist_empty_layout, null);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText("很遗憾，附近没有空闲车位");
        parkListAdapter.setEmptyView(emptyView);
    }

    /**
     * 停车场列表
     */
    protected BaseQuickAdapter getAdapter() {
        // Each row shows the free count, address and name of a BookingPlaceBean.DataBean. Tap
        // handling casts these items to PoiProvider.
        return new BaseQuickAdapter<BookingPlaceBean.DataBean, BaseViewHolder>(R.layout.booking_place_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, BookingPlaceBean.DataBean item) {
                helper.setText(R.id.tv_item_kongxianchewei, "" + item.getSurplus_count());
                helper.setText(R.id.tv_item_location, item.getAddress());
                helper.setText(R.id.tv_item_name, item.getName());
                // Booking has its own screen; this list only shows free spaces.
                helper.setGone(R.id.btn_to_booking, true);
            }
        };
    }

    protected void getData(String regionId) {
        mPresenter.doSearchQuery(regionId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSearchSuccess(List<BookingPlaceBean.DataBean> data) {
        // The list and the markers are set before the null check, so a null answer reaches the
        // adapter and setUpMap unchanged.
        parkListAdapter.setNewInstance(data);
        setUpMap(data);
        // Sums over every park. Parks with 3 of 10 and 0 of 5 free put 3 and 15 in the header, and
        // null or empty data puts 0 and 0.
        int free = 0;
        int total = 0;
        if (data != null) {
            for (BookingPlaceBean.DataBean bean : data) {
                free += bean.getSurplus_count();
                total += bean.getTotal_num();
            }
        }
        headerViewHolder.tvKongxiancheweiZongshu.setText(String.valueOf(free));
        headerViewHolder.tvZongchewei.setText(String.valueOf(total));
    }

    /**
     * Nothing changes on failure, so the list and totals from any earlier answer stay on screen.
     */
    @Override
    public void onSearchFail() {

    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked(View view) {
        // The back icon is the only id bound to this method.
        if (view.getId() == R.id.iv_title_left) {
            finish();
        }
    }

    /**
     * Map and totals above the list (layout kongxianchewei_header).
     */
    class HeaderViewHolder {
        @BindView(R.id.map)
        MapView mapView;
        @BindView(R.id.ll_kongxiang_layout)
        View llKongxiangLayout;
        @BindView(R.id.tv_kongxianchewei_zongshu)
        TextView tvKongxiancheweiZongshu;
        @BindView(R.id.tv_zongchewei)
        TextView tvZongchewei;
        @BindView(R.id.tv_cheliangxinxi)
        TextView tvCheliangxinxi;
        @BindView(R.id.iv_back)
        View ivBack;

        HeaderViewHolder(View view) {
            // Binds the annotated fields from the header view, not from the activity's layout
            // root.
            ButterKnife.bind(this, view);
        }
    }
}
