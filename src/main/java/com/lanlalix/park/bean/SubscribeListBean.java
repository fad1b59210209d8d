/*
 * Holds one parsed page of bookings: Gson fills the private fields by reflection from JSON keys
 * that match their names, and the getters hand the values on unchanged. The outer fields have no
 * accessors, so callers reach a booking only through DataBeanX.getData.
 */
package com.lanlalix.park.bean;

import java.util.List;

/**
 * Response wrapper of carPark/subscribeList: one page of the user's bookings, newest first.
 */
public class SubscribeListBean {

    private int status;
    private String message;
    private DataBeanX data;
    private boolean isEmpty;

    public static class DataBeanX {

        /**
         * Null if the reply carries no data array; an empty list when the page has no bookings.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * status as in ParkOrderDetail.DataBean.
         */
        public static class DataBean {

            private int id;
            private int status;
            /**
             * Times are kept as the strings the server sent, with no parsing.
             */
            private String create_time;
            private String car_park_name;
            private String appointment_in_time;
            private String appointment_out_time;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getCar_park_name() {
                return car_park_name;
            }

            public String getAppointment_in_time() {
                return appointment_in_time;
            }

            public String getAppointment_out_time() {
                return appointment_out_time;
            }
        }
    }
}
