/*
 * Screen for searching parking places by name and showing the matches in a list and on a map.
 * Typing in the input is debounced and each pause sends a search with the current location, and
 * the results fill the list adapter and go to setUpMap from MapActivity. Tapping a result posts it
 * on the EventBus and closes the screen. The text subscription is kept in a field so onDestroy can
 * dispose it.
 */
package com.lanlalix.park.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.lanlalix.park.App;
import com.lanlalix.park.R;
import com.lanlalix.park.bean.MessageEvent;
import com.lanlalix.park.bean.SearchParkBean;
import com.lanlalix.park.mvp.BasePresenter;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SearchSurceActivity extends MapActivity {
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.xedt_input)
    EditText xedtInput;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.park_list)
    RecyclerView rvSearchSurceList;
    /**
     * Created in initView. searchPark swaps its whole data set with setNewInstance instead of
     * appending, so each search replaces the last one.
     */
    private BaseQuickAdapter<SearchParkBean.DataBean, BaseViewHolder> searchAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_search_source;
    }

    @Override
    protected void setBar() {
        super.setBar();
        ImmersionBar.with(this).init();
    }

    /**
     * Returns no presenter because this screen calls RetrofitHelper itself.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * initView runs first so the text-change subscription exists before a prefilled "search" extra
     * is set into the input, and that extra then starts a search through the debounce.
     */
    @Override
    protected void main() {
        initView();
        String search = getIntent().getStringExtra("search");
        if (!TextUtils.isEmpty(search)) {
            xedtInput.setText(search);
        }
    }

    /**
     * Hands the bound MapView to the MapActivity parent.
     */
    @Override
    protected MapView bindMap() {
        return map;
    }

    private void initView() {
        rvSearchSurceList.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new BaseQuickAdapter<SearchParkBean.DataBean, BaseViewHolder>(R.layout.search_source_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, SearchParkBean.DataBean item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_location, item.getAddress());
                // Straight-line distance in metres from the current location in App to the result,
                // whose coordinates come as strings and are parsed to double.
                float distance = AMapUtils.calculateLineDistance(
                        new LatLng(App.getInstance().getLocation().getLatitude(), App.getInstance().getLocation().getLongitude()),
                        new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()))
                );
                // From 1000 m up the value is shown in km with one decimal: 2345 m gives 2345 /
                // 1000 * 10 = 23.45, which Math.round turns into 23, and 23 / 10.0 shows as
                // "2.3km". Below that the raw float is shown, such as "850.5m".
                if (distance >= 1000.0F) {
                    helper.setText(R.id.tv_distance, Math.round(distance / 1000 * 10) / 10.0F + "km");
                } else {
                    helper.setText(R.id.tv_distance, distance + "m");
                }
            }
        };
        rvSearchSurceList.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is read from searchAdapter by position and posted with the
                // "refenshLocation" message before the screen finishes.
                SearchParkBean.DataBean dataBean = searchAdapter.getItem(position);
                EventBus.getDefault().post(new MessageEvent("refenshLocation", dataBean));
                finish();
            }
        });
        // RxTextView emits the current text on subscribe and then on each change. debounce waits
        // until 300 ms pass with no new change, so typing "abc" quickly starts one search.
        // debounce emits off the main thread, so observeOn brings the call back to the main thread
        // before searchPark reads the EditText and touches the adapter.
        textChanges = RxTextView.textChangeEvents(xedtInput)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        searchPark ();
                    }
                });
    }

    /**
     * Reads the input when it runs, not the event's text, so it always searches for what is in the
     * field now.
     */
    private void searchPark() {
        String name = xedtInput.getText().toString ();
        // Empty input clears the list and sends no request.
        if (TextUtils.isEmpty(name)) {
            searchAdapter.setNewInstance(null);
            return;
        }
        AMapLocation aMapLocation = App.getInstance().getLocation();
        // With no known location nothing is sent, and the list keeps the results it had before.
        if (aMapLocation == null) {
            return;
        }
        // Coordinates go as strings built by appending "" to the doubles, along with the typed
        // name.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("longitude", aMapLocation.getLongitude() + "");
        paramsMap.put("latitude", aMapLocation.getLatitude() + "");
        paramsMap.put("name", name);
        // The request runs on the io scheduler, and HttpResultFuct maps the response to the list
        // of results, which next then gets on the main thread.
        RetrofitHelper.setParamsCompleteGetAPI(paramsMap)
                .regionFind(paramsMap)
                .map(new RetrofitHelper.HttpResultFuct<List<SearchParkBean.DataBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<List<SearchParkBean.DataBean>>(this) {
                    @Override
                    protected void next(List<SearchParkBean.DataBean> dataBeans) {
                        searchAdapter.setNewInstance(dataBeans);
                        setUpMap(dataBeans);
                    }

                    // no progress dialog while searching
                    @Override
                    public void showDialog() {
                    }
                });
    }

    /**
     * iv_back and iv_search are both routed here by the view binding, and the switch acts on the
     * view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /** The typing subscription, disposed when the screen goes. */
    private Disposable textChanges;

    /**
     * Disposing stops change events still waiting in the debounce from calling searchPark after
     * the screen is gone. It must come before super.onDestroy. textChanges is set in initView,
     * which main calls.
     */
    @Override
    protected void onDestroy() {
        textChanges.dispose();
        super.onDestroy();
    }
}
