package com.lanlalix.park.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper of site/list: one page of the sites of a region. Only the fields of the nested
 * classes have accessors here.
 */
public class SiteListBean {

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
         * A site or nearby place. content is HTML; cover is one image URL or a comma-separated
         * list of them.
         */
        public static class DataBean implements Serializable {

            private String name;
            private String address;
            private String content;
            private String cover;
            private String latitude;
            private String longitude;

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getContent() {
                return content;
            }

            public String getCover() {
                return cover;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }
}
