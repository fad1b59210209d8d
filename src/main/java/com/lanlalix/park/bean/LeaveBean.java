package com.lanlalix.park.bean;

import java.io.Serializable;

/**
 * Response wrapper of carPark/leave: the order that closes a car's stay.
 */
public class LeaveBean {

    private int status;
    private String message;
    private DataBean data;
    private boolean isEmpty;

    /**
     * id is the booking's id, or the parking order's when the car came without one; the overtime
     * fee is paid against it. overtimeLong is in minutes.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String bookNumber;
        private String carParkName;
        private String vehicleNo;
        private String realInTime;
        private String realOutTime;
        private double appointmentFee;
        private String overtimeFee;
        private long overtimeLong;
        private double refunFee;

        public int getId() {
            return id;
        }

        public String getBookNumber() {
            return bookNumber;
        }

        public String getCarParkName() {
            return carParkName;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public String getRealInTime() {
            return realInTime;
        }

        public String getRealOutTime() {
            return realOutTime;
        }

        public double getAppointmentFee() {
            return appointmentFee;
        }

        public String getOvertimeFee() {
            return overtimeFee;
        }

        public long getOvertimeLong() {
            return overtimeLong;
        }

        public double getRefunFee() {
            return refunFee;
        }
    }
}
