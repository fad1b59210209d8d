/*
 * Maps an IP-location reply: the coordinates sit two levels down in result.location as doubles.
 * Status, message and ip are filled during deserialization but have no getters here.
 */
package com.lanlalix.park.bean;

/**
 * Reply of the IP-location lookup; not wrapped in the server's envelope.
 */
public class LocationEntity {

    private int status;
    private String message;
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String ip;
        private LocationBean location;

        public LocationBean getLocation() {
            return location;
        }

        public static class LocationBean {

            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
