package com.lanlalix.park.bean;

import com.lanlalix.park.provider.PoiProvider;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper of carPark/getByRegion. DataBean is also the item of chargeStation/list, whose
 * items fill the charging-station fields instead.
 */
public class BookingPlaceBean {

    private int status;
    private String message;
    private List<DataBean> data;
    private boolean isEmpty;

    /**
     * A car park (or a charging station). Rates, units and ranges are decimal strings; the
     * booking window is "HH:mm" to "HH:mm".
     */
    public static class DataBean implements Serializable, PoiProvider {

        private int id;
        private String name;
        private String address;
        private String latitude;
        private String longitude;
        /**
         * "1" when the car park takes bookings.
         */
        private String is_open;
        private int surplus_count;
        /**
         * Booking fee per regular_unit minutes.
         */
        private String make_rate;
        private String regular_unit;
        private String make_start_time;
        private String make_end_time;
        /**
         * How many minutes ahead an entry may be booked.
         */
        private String make_range;

        private int free_num;
        private int total_num;
        private String station_name;
        private String car_park_name;
        private String electricity_fee;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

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

        public String getIs_open() {
            return is_open;
        }

        public int getSurplus_count() {
            return surplus_count;
        }

        public String getMake_rate() {
            return make_rate;
        }

        public String getRegular_unit() {
            return regular_unit;
        }

        public String getMake_start_time() {
            return make_start_time;
        }

        public String getMake_end_time() {
            return make_end_time;
        }

        public String getMake_range() {
            return make_range;
        }

        public int getFree_num() {
            return free_num;
        }

        public int getTotal_num() {
            return total_num;
        }

        public String getStation_name() {
            return station_name;
        }

        public String getCar_park_name() {
            return car_park_name;
        }

        public String getElectricity_fee() {
            return electricity_fee;
        }
    }
}
