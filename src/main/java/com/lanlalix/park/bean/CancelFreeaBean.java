/*
 * Holds a reply with an int status, a message, an empty flag and a DataBean of fee amounts and an
 * int leadLime; only the nested DataBean offers getters and setters, each storing or returning its
 * field unchanged.
 */
package com.lanlalix.park.bean;

public class CancelFreeaBean {

    private int status;
    private String message;
    private DataBean data;
    private boolean isEmpty;

    /**
     * Static nested, so a DataBean can be built without an outer instance.
     */
    public static class DataBean {

        /**
         * Fees are doubles, so a value like 0.1 is a binary approximation and may need rounding
         * for display.
         */
        private double appointmentFee;
        private double refunFee;
        private double collectFee;
        private double minCost;
        private int leadLime;

        public double getAppointmentFee() {
            return appointmentFee;
        }

        public void setAppointmentFee(double appointmentFee) {
            this.appointmentFee = appointmentFee;
        }

        public double getRefunFee() {
            return refunFee;
        }

        public void setRefunFee(double refunFee) {
            this.refunFee = refunFee;
        }

        public double getCollectFee() {
            return collectFee;
        }

        public void setCollectFee(double collectFee) {
            this.collectFee = collectFee;
        }

        public double getMinCost() {
            return minCost;
        }

        public void setMinCost(double minCost) {
            this.minCost = minCost;
        }

        public int getLeadLime() {
            return leadLime;
        }

        public void setLeadLime(int leadLime) {
            this.leadLime = leadLime;
        }
    }
}
