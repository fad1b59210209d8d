/*
 * Lists nearby sites page by page from the nearbyList API, filtered by a keyword, the region, a
 * type id from the intent and the current location. Typing sends a debounced request whose site
 * names fill the input's dropdown. Picking a suggestion, pressing the keyboard's search key or
 * tapping the search icon sets searchKeyWord and reloads page one. The refresh layout drives
 * paging: refresh resets pageNum to 1, load more asks for pageNum, and each successful answer sets
 * pageNum to the page after the one it answered. Tapping a row opens its details, and its
 * navigation area starts navigation to its coordinates.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlalix.park.App;
import com.lanlalix.park.R;
import com.lanlalix.park.adapter.NearbyListAdapter;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.NearBySearchDataBean;
import com.lanlalix.park.bean.SiteListBean;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchNearbyActivity2 extends BaseActivity {
    @BindView(R.id.xedt_input)
    AutoCompleteTextView xedtInput;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.search_list)
    RecyclerView searchList;
    @BindView(R.id.smartrefresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private AMapLocation location;
    /**
     * Next page to request; page 1 replaces the list and any higher page is appended. Refresh and
     * the search icon reset it, and only a successful response advances it.
     */
    private int pageNum = 1;
    /**
     * Serves as both the request size and the end-of-data test: a response with fewer rows than
     * this turns load more off.
     */
    private int pageSize = 20;
    private BaseQuickAdapter searchAdapter;
    private String searchKeyWord = "";
    private int currentPage;
    /**
     * Type id taken from the "search" intent extra and sent as typeId with both list and
     * suggestion requests; it is null when the extra is absent.
     */
    private String type = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_search_nearby;
    }

    @Override
    protected void main() {
        location = App.getInstance().getLocation();
        initView();
        initData();
    }

    private void initView() {
        searchList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is held as a raw BaseQuickAdapter, so items are cast to
        // SiteListBean.DataBeanX.DataBean wherever they are read.
        searchAdapter = new NearbyListAdapter(R.layout.nearby_item_view);
        // Registers ll_navigation so that taps on it go to the child click listener below.
        searchAdapter.addChildClickViewIds(R.id.ll_navigation);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SiteListBean.DataBeanX.DataBean item = (SiteListBean.DataBeanX.DataBean) searchAdapter.getItem(position);
                // The whole row bean goes to NearbyDetailActivity as the "item" extra.
                startActivity(new Intent(SearchNearbyActivity2.this, NearbyDetailActivity.class).putExtra("item", item));
            }
        });
        searchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_navigation:
                        SiteListBean.DataBeanX.DataBean item = (SiteListBean.DataBeanX.DataBean) adapter.getItem(position);
                        // Coordinates arrive as strings and are parsed to doubles; a value that is
                        // not a number throws NumberFormatException here.
                        LatLng latLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                        startActivity(new Intent(getApplication(), NavigationActivity.class)
                                .putExtra("LatLng", latLng).putExtra("adName", item.getAddress()));
                        break;
                }
            }
        });
        // One listener serves both gestures: load more keeps pageNum as the last answer left it,
        // while refresh first sets it back to 1. For example, after page 1 returned 20 rows
        // pageNum is 2, so load more asks for page 2.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getDataList();
            }
        });

        // The adapter shows this view whenever its list is empty, including after a page-1 answer
        // with no rows.
        searchAdapter.setEmptyView(View.inflate(SearchNearbyActivity2.this, R.layout.nearby_search_empty_layout, null));
        searchList.setAdapter(searchAdapter);

        xedtInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Each dropdown row comes from the route_inputs layout as a TextView, so its text
                // is the chosen site name.
                TextView text = (TextView) view;
                searchKeyWord = text.getText().toString();
                // autoRefresh shows the refresh header and calls onRefresh, which resets the page
                // and loads with the new keyword.
                smartRefreshLayout.autoRefresh();
            }
        });

        // Asks for suggestions only after 250 ms pass with no further change. debounce delivers on
        // a background scheduler, so observeOn brings the event back to the main thread before the
        // input is read.
        textChanges = RxTextView.textChangeEvents(xedtInput)
                .debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        onGetInputtips();
                    }
                });

        xedtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled. Returning false leaves the event unconsumed
                // in every case.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed here, while the search icon path keeps surrounding
                    // spaces.
                    searchKeyWord = xedtInput.getText().toString().trim();
                    smartRefreshLayout.autoRefresh();
                    xedtInput.dismissDropDown();
                    KeyboardUtils.hideSoftInput(xedtInput);
                }
                return false;
            }
        });
    }


    private void initData() {
        type = getIntent().getStringExtra("search");
        // Page one loads at once. When a type is present, autoRefresh also runs onRefresh, which
        // requests page one again.
        getDataList();
        if (!TextUtils.isEmpty(type)) {
            smartRefreshLayout.autoRefresh();
        }
    }


    /**
     * 输入提示搜索实现
     *
     */
    public void onGetInputtips() {
        // Builds the same nearbyList query as the list, but always for page 1 and with the text as
        // typed, then turns the answer into the dropdown's names.
        AMapLocation location = App.getInstance().getLocation();
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "" + pageSize);
        // The typed text names the suggestions; the list keeps its keyword until a search.
        params.put("name", xedtInput.getText().toString().trim());
        params.put("regionId", App.getInstance().getRegionId());
        params.put("typeId", type);
        // If no location is known, getLongitude throws, and the catch sends the request without
        // coordinates.
        try {
            params.put("longitude", "" + location.getLongitude());
            params.put("latitude", "" + location.getLatitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitHelper.setParamsCompleteGetAPI(params).nearbyList(params)
                .map(new RetrofitHelper.HttpResultFuct<NearBySearchDataBean.DataBeanX>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<NearBySearchDataBean.DataBeanX>(SearchNearbyActivity2.this) {
                    @Override
                    protected void next(NearBySearchDataBean.DataBeanX dataBeanX) {
                        List<SiteListBean.DataBeanX.DataBean> dataBeans = dataBeanX.getData();
                        List<String> list = new ArrayList<>();
                        // Only the names are kept, because the dropdown holds plain strings; a
                        // picked suggestion is therefore searched by name.
                        for (SiteListBean.DataBeanX.DataBean dataBean:dataBeans){
                            list.add(dataBean.getName());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.route_inputs, list);
                        xedtInput.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure an empty adapter clears the dropdown, so names from an older
                        // answer are no longer offered.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.route_inputs, new ArrayList<>());
                        xedtInput.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // The text is taken untrimmed, and an empty box does nothing. This path loads page
                // one directly, without the refresh header animation.
                searchKeyWord = xedtInput.getText().toString();
                if (!TextUtils.isEmpty(searchKeyWord)) {
                    pageNum = 1;
                    getDataList();
                }
                break;
        }
    }



    private void getDataList() {
        // The page this request asks for; its answer is placed by it, whatever pageNum is then.
        final int page = pageNum;
        HashMap<String, String> params = new HashMap<>();
        try {
            // Every put sits inside the try. With no location, the values already put are kept and
            // only the coordinates are missing.
            AMapLocation location = App.getInstance().getLocation();
            params.put("pageNum", "" + page);
            params.put("pageSize", "" + pageSize);
            params.put("name",TextUtils.isEmpty(searchKeyWord)?"":searchKeyWord);
            params.put("regionId", App.getInstance().getRegionId());
            params.put("typeId", type);
            params.put("longitude", "" + location.getLongitude());
            params.put("latitude", "" + location.getLatitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitHelper.setParamsCompleteGetAPI(params).nearbyList(params)
                .map(new RetrofitHelper.HttpResultFuct<NearBySearchDataBean.DataBeanX>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<NearBySearchDataBean.DataBeanX>(SearchNearbyActivity2.this) {
                    @Override
                    protected void next(NearBySearchDataBean.DataBeanX dataBeanX) {
                        // Both are finished because this callback answers refresh and load more
                        // alike.
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                        List<SiteListBean.DataBeanX.DataBean> dataBeans = dataBeanX.getData();
                        // Page 1 replaces the rows through setNewInstance; page 2 and later are
                        // appended.
                        if (page == 1) {
                            searchAdapter.setNewInstance(dataBeans);
                        } else {
                            searchAdapter.addData(dataBeans);
                        }
                        // a page shorter than pageSize is the last one
                        if (pageSize > dataBeans.size()) {
                            smartRefreshLayout.setNoMoreData(true);
                        }
                        // Example: with pageSize 20, page 2 answers with 7 rows; they are
                        // appended, 20 > 7 marks no more data, and pageNum becomes 3.
                        pageNum = page + 1;
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Ends both animations so that neither the header nor the footer keeps
                        // spinning. pageNum is left unchanged, so the next load more asks for the
                        // same page again.
                        super.onError(e);
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }

    /** The typing subscription, disposed when the screen goes. */
    private Disposable textChanges;

    @Override
    protected void onDestroy() {
        // Stops the debounced typing stream before teardown, so it no longer calls onGetInputtips.
        textChanges.dispose();
        super.onDestroy();
    }
}
