package com.lanlalix.park.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper of vehicle/myVehicles; it also carries a list of cars between screens as
 * "car_list".
 */
public class CarManagementListBean implements Serializable {

    private int status;
    private String message;
    private List<DataBean> data;
    private boolean isEmpty;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A car. vehicle_no is "<province>-<plate>". state is "1" while the car is in a car park, and
     * then region_name, latitude and longitude say where.
     */
    public static class DataBean implements Serializable, IPickerViewData {

        private int id;
        private String vehicle_no;
        private String region_name;
        private String state;
        private String latitude;
        private String longitude;

        public int getId() {
            return id;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }

        public String getRegion_name() {
            return region_name;
        }

        public String getState() {
            return state;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        @Override
        public String getPickerViewText() {
            return vehicle_no;
        }
    }
}
