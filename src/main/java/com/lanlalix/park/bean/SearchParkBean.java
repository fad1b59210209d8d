package com.lanlalix.park.bean;

import com.lanlalix.park.provider.PoiProvider;

import java.util.List;

/**
 * Response wrapper of region/regionFind: the regions whose name matches, nearest first.
 */
public class SearchParkBean {

    private int status;
    private String message;
    private List<DataBean> data;
    private boolean isEmpty;

    /**
     * A found region. It is a RegionBean, so picking it can switch the home screen's region, and
     * a PoiProvider, so it can be marked on the map.
     */
    public static class DataBean extends HomeDataBean.DataBean.RegionBean implements PoiProvider {

        private String address;
        private String latitude;
        private String longitude;

        @Override
        public String getAddress() {
            return address;
        }

        @Override
        public String getLatitude() {
            return latitude;
        }

        @Override
        public String getLongitude() {
            return longitude;
        }
    }
}
