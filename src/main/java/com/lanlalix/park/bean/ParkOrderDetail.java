/*
 * Maps the carPark/subscribeInfo reply, whose envelope wraps a single booking rather than a list.
 * The fields keep the server's snake_case names, so Gson fills them without annotations. The
 * booked window and the actual entry and exit times are held separately, next to the three fees.
 */
package com.lanlalix.park.bean;

/**
 * Response wrapper of carPark/subscribeInfo: one booking.
 */
public class ParkOrderDetail {

    private int status;
    private String message;
    private DataBean data;
    private boolean isEmpty;

    /**
     * status: 0 unpaid, 1 paid and not yet in, 2 parking, 3 overtime fee unpaid, 4 overtime fee
     * paid, 5 left, 10 cancelled, 11 paid and never came. Times are "yyyy-MM-dd HH:mm:ss"; fees
     * are decimal strings.
     */
    public static class DataBean {

        private int id;
        /**
         * An int code, so it must be compared with the numbers listed above, not with strings.
         */
        private int status;
        private String create_time;
        private String car_park_name;
        private String vehicle_no;
        private String appointment_in_time;
        private String appointment_out_time;
        /**
         * Real times are kept apart from the booked window, so a late entry or exit can be shown
         * next to what was booked.
         */
        private String real_in_time;
        private String real_out_time;
        /**
         * The fees stay strings as sent and must be parsed before any arithmetic, unlike
         * LeaveBean, which holds the booking fee as a double.
         */
        private String appointment_fee;
        private String overtime_fee;
        private String refun_fee;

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

        public String getVehicle_no() {
            return vehicle_no;
        }

        public String getAppointment_in_time() {
            return appointment_in_time;
        }

        public String getAppointment_out_time() {
            return appointment_out_time;
        }

        public String getReal_in_time() {
            return real_in_time;
        }

        public String getReal_out_time() {
            return real_out_time;
        }

        public String getAppointment_fee() {
            return appointment_fee;
        }

        public String getOvertime_fee() {
            return overtime_fee;
        }

        public String getRefun_fee() {
            return refun_fee;
        }
    }
}
