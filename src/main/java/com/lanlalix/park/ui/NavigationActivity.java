/*
 * main reads the two extras and fills the name and distance texts. After its super call, onCreate
 * adds the marker and moves the camera through showDestination. With no position, both the marker
 * and the distance are skipped.
 */
package com.lanlalix.park.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.lanlalix.park.App;
import com.lanlalix.park.R;
import com.lanlalix.park.mvp.BasePresenter;

/**
 * 导航: the destination ("LatLng", "adName" extras) marked on the map, with its straight-line
 * distance from the current location.
 */
public class NavigationActivity extends MapActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_distance)
    TextView tvDistance;

    private LatLng latLng;
    private String adName;

    @Override
    protected int getContentView() {
        return R.layout.activity_navigation;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter. Everything it shows comes from the intent and from App's
        // stored location.
        return null;
    }

    @Override
    protected MapView bindMap() {
        return mapView;
    }

    @Override
    protected void main() {
        tvTitle.setText("导航");
        latLng = getIntent().getParcelableExtra("LatLng");
        adName = getIntent().getStringExtra("adName");
        setText(tvName, adName);
        setText(tvDistance, getDistance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view has had its onCreate by now.
        showDestination();
    }

    private void showDestination() {
        // Without a destination there is nothing to mark, so the map keeps its default view.
        if (latLng == null) {
            return;
        }
        try {
            AMap aMap = mapView.getMap();
            aMap.addMarker(new MarkerOptions().position(latLng).title(adName));
            // Centres the camera on the destination at zoom level 16.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private String getDistance() {
        AMapLocation location = App.getInstance().getLocation();
        // If either the destination or the location is missing, the distance text is empty.
        if (latLng == null || location == null) {
            return "";
        }
        float distance = AMapUtils.calculateLineDistance(
                new LatLng(location.getLatitude(), location.getLongitude()), latLng);
        // From 1000 m up, the distance is shown in km with one decimal: 1234 m gives 12.34, which
        // rounds to 12, so the text is 1.2km.
        if (distance >= 1000.0F) {
            return "距您" + Math.round(distance / 1000 * 10) / 10.0F + "km";
        }
        // Below 1000 m, whole metres are shown, so 999.6 m reads 1000m.
        return "距您" + Math.round(distance) + "m";
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }
}
