package com.lanlalix.park.bean;

/**
 * One key/value row of a detail list. type picks the row style (0 plain, 1 to 4 as the lists
 * define them).
 */
public class SimpleListItemBean {

    public String key;
    public Object value;
    public int type;

    public SimpleListItemBean(String key, String value) {
        this(key, value, 0);
    }

    public SimpleListItemBean(String key, String value, int type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }
}
