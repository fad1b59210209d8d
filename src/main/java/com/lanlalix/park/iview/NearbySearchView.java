/*
 * Callbacks that deliver an AMap POI search result list, or a failure with no detail.
 */
package com.lanlalix.park.iview;

import com.amap.api.services.core.PoiItem;
import com.lanlalix.park.mvp.BaseView;

import java.util.ArrayList;

public interface NearbySearchView extends BaseView{

    void onSearchSuccess(ArrayList<PoiItem> poiItems);

    void onSearchFail();
}
