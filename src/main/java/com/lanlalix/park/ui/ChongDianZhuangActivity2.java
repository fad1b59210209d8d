/*
 * Shows one region's list of stations beside a map. main() first sets up the views and the paged
 * list loader, then getData stores the region from the intent and asks the list to refresh. Each
 * page is fetched through chargeStationList with the stored regionId and unwrapped by
 * HttpResultFuct. On the main thread the page goes to setUpMap and is then returned to the list as
 * rows. Each row shows its count, address, name and straight-line distance from the app's
 * location, and tapping its navigation area calls navigation with that row's item.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlalix.park.App;
import com.lanlalix.park.R;
import com.lanlalix.park.bean.BookingPlaceBean;
import com.lanlalix.park.bean.ChongDianZhuangBean;
import com.lanlalix.park.bean.HomeDataBean;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.lanlalix.park.presenter.BookParkPresenter;
import com.lanlalix.park.view.recyclview.Xrecyclview;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

/**
 * MapActivity gets its map view from bindMap, and this class uses its setUpMap and navigation.
 */
public class ChongDianZhuangActivity2 extends MapActivity {


    @BindView(R.id.title_layout)
    View titleLayout;
    @BindView(R.id.ll_kongxiang_layout)
    View llKongxiangLayout;
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private AMap aMap;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.tv_kongxianchewei_zongshu)
    TextView tvKongxiancheweiZongshu;
    @BindView(R.id.tv_zongchewei)
    TextView tvZongchewei;
    @BindView(R.id.park_list)
    Xrecyclview parkList;

    protected BaseQuickAdapter<BookingPlaceBean.DataBean, BaseViewHolder> parkListAdapter;
    /**
     * Zero until getData reads the intent. It is sent as the regionId parameter of every page
     * request.
     */
    private int  regionId;  //区域id

    @Override
    protected MapView bindMap() {
        // This is the field bound to R.id.map, so MapActivity works on the same view the layout
        // shows.
        return mapView;
    }

    @Override
    protected void main() {
        // initView must run first: it installs the adapter and the page loader that the refresh in
        // getData relies on.
        initView();
        getData();
    }

    private void getData() {
        try {
            // The extra must be stored under this exact key as a RegionBean. If it is missing,
            // getId throws a NullPointerException. If it has another type, the cast throws. Either
            // exception is only printed, so the title stays unset and no refresh is started.
            HomeDataBean.DataBean.RegionBean location = (HomeDataBean.DataBean.RegionBean) getIntent().getSerializableExtra("loaction");
            regionId = location.getId();
            tvTitle.setText(location.getName());
            // regionId is stored before this call, because the loader reads it each time it builds
            // a request.
            parkList.autoRefrensh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_kongxianchewei;
    }

    protected void initView() {
        // The shared layout is reused here: the ll_kongxiang_layout and title_layout blocks are
        // hidden, and only the back arrow stays visible.
        llKongxiangLayout.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.GONE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        parkList.setLayoutManager(new LinearLayoutManager(this));
        parkListAdapter = new BaseQuickAdapter<BookingPlaceBean.DataBean, BaseViewHolder>(R.layout.chongdianzhuang_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, BookingPlaceBean.DataBean item) {
                // Appending "" turns the count into a String, so the text overload of setText is
                // used.
                helper.setText(R.id.tv_item_kongxianchewei, item.getSurplus_count() + "");
                helper.setText(R.id.tv_item_location, item.getAddress());
                helper.setText(R.id.tv_item_name, item.getName());
                // Both coordinates of the item are strings parsed with Double.parseDouble, so a
                // null or non-numeric value throws while the row binds. The float distance in
                // metres is printed unrounded, e.g. 1523.4 shows as "1523.4m".
                helper.setText(R.id.tv_distance, AMapUtils.calculateLineDistance(new LatLng(App.getInstance().getLocation().getLatitude(), App.getInstance().getLocation().getLongitude()),
                        new LatLng(Double.parseDouble(item.getLatitude()),
                                Double.parseDouble(item.getLongitude()))) + "m");
            }
        };
        parkList.setAdapter(parkListAdapter);
        parkList.setLoadPramas(new Xrecyclview.loadDataApiService<List>() {
            @Override
            public Observable<List> getObsservable(int pageNum) {
                HashMap<String, String> params = new HashMap<>();
                // pageNum comes from Xrecyclview for each load. The page size is fixed at 20.
                params.put("pageNum", pageNum + "");
                params.put("regionId", regionId+ "");
                params.put("pageSize", "20");
                // observeOn sits before the second map, so setUpMap runs on the main thread.
                return RetrofitHelper.setParamsCompleteGetAPI(params).chargeStationList(params).map(new RetrofitHelper.HttpResultFuct<ChongDianZhuangBean.DataBeanX>())
                        .observeOn(AndroidSchedulers.mainThread()).map(new Function<ChongDianZhuangBean.DataBeanX, List>() {
                            @Override
                            public List apply(ChongDianZhuangBean.DataBeanX dataBeanX) throws Exception {
                                // The same page of stations feeds both the map markers and the
                                // list rows.
                                setUpMap(dataBeanX.getData());
                                return dataBeanX.getData();
                            }

                        });
            }
        });
        // The child view id must be registered, or the child click listener below never fires for
        // ll_navigation.
        parkListAdapter.addChildClickViewIds(R.id.ll_navigation);
        parkListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by the clicked row's adapter position.
                BookingPlaceBean.DataBean item = parkListAdapter.getItem(position);
                if (view.getId() == R.id.ll_navigation) {
                    navigation(item);
                }
            }
        });
    }

    @Override
    protected BookParkPresenter createPresenter() {
        return null;
    }
}
