/*
 * Carries the parsed weather reply; Gson fills the fields by name, and only the nested condition
 * part has accessors, reached through DataBeanX.getCondition.
 */
package com.lanlalix.park.bean;

/**
 * Response wrapper of the weather endpoint.
 */
public class WeatherBean {

    private int status;
    private String message;
    private DataBeanX data;
    private boolean isEmpty;

    public static class DataBeanX {

        private ConditionBean condition;

        public ConditionBean getCondition() {
            return condition;
        }

        /**
         * icon is the name of an image file under assets/.
         */
        public static class ConditionBean {

            private String condition;
            /**
             * The temperature stays a string as sent, so callers must parse it themselves before
             * doing any arithmetic.
             */
            private String temp;
            private String icon;

            public String getCondition() {
                return condition;
            }

            public String getTemp() {
                return temp;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
