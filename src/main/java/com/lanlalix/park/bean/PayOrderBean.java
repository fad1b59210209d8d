/*
 * Groups the reply shapes of order/unifiedorder by pay way; only the WeChat shape is defined.
 * WxPayBean is the envelope, and its DataBean carries the prepay fields handed to the WeChat SDK.
 */
package com.lanlalix.park.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Holder of the pay-order replies of order/unifiedorder.
 */
public class PayOrderBean {

    /**
     * Reply for payWay weChatApp.
     */
    public static class WxPayBean {

        private int status;
        private String message;
        private DataBean data;
        private boolean isEmpty;

        /**
         * The signed fields of a WeChat app payment, passed on to PayReq unchanged.
         */
        public static class DataBean {

            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            /**
             * "package" is a Java keyword, so the field takes another name and SerializedName maps
             * the JSON key onto it; without the annotation packageX would stay null.
             */
            @SerializedName("package")
            private String packageX;
            private String paySign;

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            /**
             * Kept as a string, the form PayReq takes, so no conversion is needed.
             */
            public String getTimestamp() {
                return timestamp;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getPaySign() {
                return paySign;
            }
        }
    }
}
