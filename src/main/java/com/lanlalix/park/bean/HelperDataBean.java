package com.lanlalix.park.bean;

import java.util.List;
import java.util.Map;

/**
 * Response wrapper of rescueCall/getList: groups of rescue numbers, keyed by group title.
 */
public class HelperDataBean {

    private int status;
    private String message;
    private List<Map<String, List<DataBean>>> data;
    private boolean isEmpty;

    /**
     * A rescue number, or a group header when the phone is empty.
     */
    public static class DataBean {

        private String title;
        private String name;
        private String phone;

        public DataBean() {
        }

        public DataBean(String title, String name, String phone) {
            this.title = title;
            this.name = name;
            this.phone = phone;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
