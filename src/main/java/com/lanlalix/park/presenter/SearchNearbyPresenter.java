/*
 * Searches for nearby places with AMap's POI search and reports them to the view. A search builds
 * a query, stores it in the query field, starts an asynchronous search bounded around a point and
 * shows loading. Later, onPoiSearched hides loading and reports either a non-empty list or a
 * failure. The shorter overloads fill in the city and point from the app's current location, and
 * the shortest passes a null keyword. The stored query lets the callback drop results that belong
 * to any other query.
 */
package com.lanlalix.park.presenter;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lanlalix.park.App;
import com.lanlalix.park.iview.NearbySearchView;
import com.lanlalix.park.mvp.BasePresenter;

import java.util.ArrayList;

/**
 * 附近搜索
 */
public class SearchNearbyPresenter extends BasePresenter<NearbySearchView> implements PoiSearch.OnPoiSearchListener {
    /**
     * The most recent query; onPoiSearched accepts only a result whose query equals this one.
     */
    private PoiSearch.Query query;
    private final Context context;

    public SearchNearbyPresenter(Context context, NearbySearchView view) {
        super(view);
        this.context = context;
    }

    /**
     * @param city     未设置城市，搜索范围为全国
     * @param latLonPoint 为空时不发起搜索
     */
    public void doSearchQuery(String city,String keyWord, int currPage, int pageSize,LatLonPoint latLonPoint) {

        try {
            // The field is replaced before the null-point check, so a call with a null point still
            // changes what later callbacks are compared against.
            query = new PoiSearch.Query(keyWord, "", city);
            query.setPageSize(pageSize);
            // Page numbers start at 0.
            query.setPageNum(currPage);
            if(latLonPoint == null){return;}
            PoiSearch poiSearch = new PoiSearch(context, query);
            // Only places within 5 km of the point are found.
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 5000));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
            // Shown only after the search has started; if anything above throws, loading is never
            // shown.
            baseView.showLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void doSearchQuery(String keyWord, int currPage, int pageSize){
        AMapLocation location = App.getInstance().getLocation();
        if(location == null){
            return;
        }
        // LatLonPoint takes latitude first, then longitude.
        LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(),location.getLongitude());
        doSearchQuery(location.getCity(),keyWord,currPage,pageSize,latLonPoint);
    }

    public void doSearchQuery(int currPage, int pageSize) {
        // Passes a null keyword on to the location-based overload.
        doSearchQuery(null, currPage, pageSize);
    }

    /**
     * 检索成功的回调
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        baseView.hideLoading();
        // AMap reports a successful search with code 1000.
        if (rCode == 1000){
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    ArrayList<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    if (poiItems != null && poiItems.size() > 0) {
                        baseView.onSearchSuccess(poiItems);
                        return;
                    }
                }
            }
        }
        // Reached for every other outcome: another code, a null result or query, a result for a
        // different query, or an empty list.
        baseView.onSearchFail();
    }

    /**
     * 单个POI检索的回调
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }
}
