package com.lanlalix.park.bean;

/**
 * Response wrapper of carPark/pendingCount: how many booking and temporary parking orders still
 * wait for the user.
 */
public class NewOrderMsgBean {

    private int status;
    private String message;
    private DataBean data;
    private boolean isEmpty;

    public static class DataBean {

        private int subscribe_num;
        private int temporary_num;

        public int getSubscribe_num() {
            return subscribe_num;
        }

        public int getTemporary_num() {
            return temporary_num;
        }
    }
}
