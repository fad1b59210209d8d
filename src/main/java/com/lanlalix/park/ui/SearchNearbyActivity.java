/*
 * Searches for places near the user and lists them, each row with a button that starts navigation.
 * A query can come from a "search" extra at start, from the search icon, or from picking an
 * autocomplete suggestion. Each goes to the presenter's doSearchQuery, whose result arrives in
 * onSearchSuccess or onSearchFail to fill or clear the list. While the user types, a debounced
 * text stream asks AMap for input tips in the current city, and onGetInputtips turns them into the
 * input's dropdown. The typing subscription is created in initView() and disposed in onDestroy().
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.lanlalix.park.App;
import com.lanlalix.park.R;
import com.lanlalix.park.base.MvpActivity;
import com.lanlalix.park.iview.NearbySearchView;
import com.lanlalix.park.presenter.SearchNearbyPresenter;
import com.lanlalix.park.utils.glide.GlideUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 搜索附近
 */
public class SearchNearbyActivity extends MvpActivity<SearchNearbyPresenter> implements NearbySearchView, Inputtips.InputtipsListener {
    @BindView(R.id.xedt_input)
    AutoCompleteTextView xedtInput;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.search_list)
    RecyclerView searchList;
    /**
     * Read from App once in main(); the typing handler asks App for the location again instead of
     * using this field.
     */
    private AMapLocation location;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private int currentPage;
    /**
     * Declared raw, so setNewInstance and getItem are unchecked; the instance built in initView
     * holds PoiItem rows, and the click handler casts back to PoiItem.
     */
    @SuppressWarnings("rawtypes")
    private BaseQuickAdapter searchAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_search_nearby;
    }

    @Override
    protected void main() {
        this.location = App.getInstance().getLocation();
        initView();
        // initView must come before initData, because a search started from the extra ends in
        // onSearchSuccess or onSearchFail, which both use searchAdapter.
        initData();
    }

    @Override
    protected SearchNearbyPresenter createPresenter() {
        // The activity fills both arguments; it implements NearbySearchView, whose result methods
        // it overrides below.
        return new SearchNearbyPresenter(this, this);
    }

    @SuppressWarnings("unchecked")
    private void initView() {
        searchList.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.nearby_item_view)  {
            @Override
            protected void convert(BaseViewHolder helper, PoiItem item) {
                helper.setText(R.id.rv_scenic_name, item.getTitle());
                helper.setText(R.id.rv_scenic_location, item.getSnippet());
                ImageView ivPic = helper.getView(R.id.iv_scenic_pic);
                // Only the first photo is loaded; when the photo list is null or empty, no load is
                // made for this row.
                if (item.getPhotos() != null && item.getPhotos().size() > 0) {
                    GlideUtil.loadCornerImage(getContext(), ivPic, item.getPhotos().get(0).getUrl(), 5);
                }
            }
        };
        // Registering the id routes taps on that child to the listener below.
        searchAdapter.addChildClickViewIds(R.id.ll_navigation);
        searchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_navigation:
                        try {
                            PoiItem item = (PoiItem) adapter.getItem(position);
                            // A failure here, such as a null point, is caught and printed, so the
                            // tap does nothing.
                            LatLng latLng = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                            // The extras use the same keys as SearchCarActivity, with the POI's
                            // getAdName() as the area name.
                            startActivity(new Intent(getApplication(),NavigationActivity.class)
                                    .putExtra("LatLng",latLng).putExtra("adName",item.getAdName())
                            );
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        searchList.setAdapter(searchAdapter);
        xedtInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The cast needs each row of the route_inputs layout to be a TextView at its root;
                // any other view throws ClassCastException here.
                String itemText = ((TextView) view).getText().toString();
                // A picked suggestion searches with the same 0 and 100 arguments as the extra and
                // the search icon.
                mPresenter.doSearchQuery(itemText, 0, 100);
            }
        });
        // debounce waits for a 250 ms pause, so three letters typed 100 ms apart send one request
        // 250 ms after the last. debounce emits on another thread, so observeOn brings the handler
        // back to the main thread before it reads the view.
        textChanges = RxTextView.textChangeEvents(xedtInput)
                .debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textChangeEvent) throws Exception {
                        // The view's current text is read rather than the event's. Trimming means
                        // whitespace-only input sends no request, and so does input before the app
                        // has a location.
                        String newText = xedtInput.getText().toString().trim();
                        //有输入内容时才请求
                        if (!TextUtils.isEmpty(newText) && App.getInstance().getLocation() != null) {
                            //输入匹配
                            InputtipsQuery inputQuery = new InputtipsQuery(newText,
                                    App.getInstance().getLocation().getCity());
                            // A new Inputtips is made for each request, and its reply comes back
                            // asynchronously to onGetInputtips on this activity.
                            Inputtips inputTips = new Inputtips(SearchNearbyActivity.this, inputQuery);
                            inputTips.setInputtipsListener(SearchNearbyActivity.this);
                            inputTips.requestInputtipsAsyn();
                        }
                    }
                });
    }

    private void initData() {
        String search = getIntent().getStringExtra("search");
        // With no extra or an empty one, the list stays empty until the user searches.
        if (!TextUtils.isEmpty(search))
            mPresenter.doSearchQuery(search, 0, 100);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSearchSuccess(ArrayList<PoiItem> poiItems) {
        searchAdapter.setNewInstance(poiItems);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSearchFail() {
        // A failed search replaces the list with an empty one, so old results do not stay on
        // screen.
        searchAdapter.setNewInstance(new ArrayList<>());
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Unlike the typing handler, this text is not trimmed, so input made only of
                // spaces is still sent.
                String search = xedtInput.getText().toString();
                if (!TextUtils.isEmpty(search))
                    mPresenter.doSearchQuery(search, 0, 100);

                break;
        }
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Any other code leaves the previous suggestions in place.
        if (rCode == 1000) {// 正确返回
            List<String> listString = new ArrayList<>();
            // Only the names are kept, so a picked suggestion searches by its name alone.
            for (int i = 0; i < tipList.size(); i++) {
                listString.add(tipList.get(i).getName());
            }
            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
                    getApplicationContext(),
                    R.layout.route_inputs, listString);
            // A new adapter on each successful reply replaces the previous suggestions.
            xedtInput.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
        }
    }

    /** The typing subscription, disposed when the screen goes. */
    private Disposable textChanges;

    @Override
    protected void onDestroy() {
        // Disposing stops debounced events from reaching a destroyed activity, where they would
        // still start input-tip requests using it as context.
        textChanges.dispose();
        super.onDestroy();
    }
}
