/*
 * Loads map data for a region: parking places near the current location and electric-vehicle
 * charge stations. Each method builds a string map, signs it through RetrofitHelper, unwraps the
 * response envelope and hands the list to the view's onSearchSuccess. Both methods return without
 * a request, and without telling the view, while the app has no location.
 */
package com.lanlalix.park.presenter;

import com.lanlalix.park.App;
import com.lanlalix.park.bean.BookingPlaceBean;
import com.lanlalix.park.bean.ChongDianZhuangBean;
import com.lanlalix.park.iview.ParkMapView;
import com.lanlalix.park.mvp.BaseObserver;
import com.lanlalix.park.mvp.BasePresenter;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import java.util.HashMap;
import java.util.List;

public class BookParkPresenter extends BasePresenter<ParkMapView> {

    public BookParkPresenter(ParkMapView view) {
        super(view);
    }

    public void doSearchQuery(String regionId){
        if(App.getInstance().getLocation() == null){
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("regionId",regionId);
        try {
            // Doubles become text by concatenation; for example, 116.4 gives "116.4".
            map.put("longitude",""+ App.getInstance().getLocation().getLongitude());
            map.put("latitude",""+ App.getInstance().getLocation().getLatitude());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Java evaluates setParamsCompleteGetAPI before getByRegion, so the map already carries
        // time, nonce and sign when it is sent.
        addDisposable(RetrofitHelper
                .setParamsCompleteGetAPI(map)
                .getByRegion(map)
                .map(new RetrofitHelper.HttpResultFuct<>()),new BaseObserver<List<BookingPlaceBean.DataBean>>(baseView) {
            @Override
            protected void next(List<BookingPlaceBean.DataBean> places) {
                baseView.onSearchSuccess(places);
            }
        });
    }

    /**
     * 获取电车充电站列表
     */
    public void chargeStationList(String regionId) {
        // A location is required here even though none of its values go into this request.
        if(App.getInstance().getLocation() == null){return;}
        HashMap<String, String> map = new HashMap<>();
        map.put("regionId",regionId);
        map.put("pageNum","1");
        // Only the first page of up to 100 stations is fetched; later pages are never requested.
        map.put("pageSize","100");

        addDisposable(RetrofitHelper
                .setParamsCompleteGetAPI(map)
                .chargeStationList(map)
                .map(new RetrofitHelper.HttpResultFuct<>()),new BaseObserver<ChongDianZhuangBean.DataBeanX>(baseView) {

            @Override
            protected void next(ChongDianZhuangBean.DataBeanX page) {
                // Delivers the page's inner list to the same onSearchSuccess callback that parking
                // places use.
                baseView.onSearchSuccess(page.getData());
            }
        });
    }
}
