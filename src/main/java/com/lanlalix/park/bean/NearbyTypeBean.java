/*
 * Maps the nearbyType/getTypes reply: a flat list of id and name pairs, with no page level, unlike
 * the list replies that nest a DataBeanX.
 */
package com.lanlalix.park.bean;

import java.util.List;

/**
 * Response wrapper of nearbyType/getTypes: the kinds of nearby places.
 */
public class NearbyTypeBean {

    private int status;
    private String message;
    private List<DataBean> data;
    private boolean isEmpty;

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
