/*
 * Callbacks that give a map screen the parking places found by a search, or report a failure.
 */
package com.lanlalix.park.iview;

import com.lanlalix.park.bean.BookingPlaceBean;
import com.lanlalix.park.mvp.BaseView;

import java.util.List;

public interface ParkMapView extends BaseView{

    void onSearchSuccess(List<BookingPlaceBean.DataBean> data);

    void onSearchFail();
}
