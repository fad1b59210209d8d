/*
 * Base for MVP activities that show a map. A subclass supplies the MapView through bindMap, and
 * this class forwards create, resume, pause, save-state and teardown to it. setUpMap replaces the
 * map's contents with an overlay of places and zooms to fit them, and navigation opens
 * NavigationActivity for one place.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.lanlalix.park.base.MvpActivity;
import com.lanlalix.park.helper.PoiOverlay;
import com.lanlalix.park.mvp.BasePresenter;
import com.lanlalix.park.provider.PoiProvider;

import java.util.List;

public abstract  class MapActivity<T extends BasePresenter> extends MvpActivity<T>  {

    MapView mMapView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindMap must not return null, because onCreate, onResume, onPause and
        // onSaveInstanceState use mMapView without a check.
        mMapView = this.bindMap();
        mMapView.onCreate(savedInstanceState);
    }

    protected void main() {
    }

    protected abstract MapView bindMap();

    protected void setUpMap(List<? extends PoiProvider> list) {
        AMap aMap = this.mMapView.getMap();
        // A null or empty list leaves the current markers and camera untouched.
        if (list != null && list.size() > 0) {
            aMap.clear();
            this.poiOverlay = new PoiOverlay(this,aMap, list);
            this.poiOverlay.removeFromMap();
            this.poiOverlay.addToMap();
            this.poiOverlay.zoomToSpan();
        }

    }

   public void zoomToSpan(LatLng latLng ){
        try{
            // poiOverlay stays null until setUpMap has run with a non-empty list, and the
            // Throwable catch swallows the NullPointerException that follows.
            poiOverlay.zoomToSpan(latLng);
        }catch (Throwable e){
               e.printStackTrace();
        }

    }

    private PoiOverlay poiOverlay;

    @Override
    protected void unBindView() {
        if(mMapView!=null){
            mMapView.onDestroy();
        }

    }

    protected void onResume() {
        super.onResume();
            mMapView.onResume();

    }

    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    protected void navigation(PoiProvider place) {
        // Coordinates arrive as strings, so a null or non-numeric value throws from parseDouble.
        // The destination is sent in the "LatLng" extra and the address in "adName".
        LatLng destination = new LatLng(Double.parseDouble(place.getLatitude()),Double.parseDouble(place.getLongitude()));
        startActivity(new Intent(this, NavigationActivity.class).putExtra("LatLng", destination).putExtra("adName",place.getAddress()));

    }
}
