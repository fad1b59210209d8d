package com.lanlalix.park.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper of carPark/parkingList: one page of the user's parking orders without a
 * booking.
 */
public class ParkOrderBean {

    private int status;
    private String message;
    private DataBeanX data;
    private boolean isEmpty;

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * status 1 while parking, 2 when done; ssMoney is the fee charged.
         */
        public static class DataBean implements Serializable {

            private int status;
            private String ssMoney;
            private String inTime;
            private String outTime;
            private String parkName;

            public int getStatus() {
                return status;
            }

            public String getSsMoney() {
                return ssMoney;
            }

            public String getInTime() {
                return inTime;
            }

            public String getOutTime() {
                return outTime;
            }

            public String getParkName() {
                return parkName;
            }
        }
    }
}
