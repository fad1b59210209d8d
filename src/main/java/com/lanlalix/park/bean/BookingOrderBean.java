package com.lanlalix.park.bean;

/**
 * Response wrapper of carPark/subscribe: the new booking and the fee to pay for it.
 */
public class BookingOrderBean {

    private int status;
    private String message;
    private DataBean data;
    private boolean isEmpty;

    public static class DataBean {

        private int id;
        private double appointmentFee;

        public int getId() {
            return id;
        }

        public double getAppointmentFee() {
            return appointmentFee;
        }
    }
}
