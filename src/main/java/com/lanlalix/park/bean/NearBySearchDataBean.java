package com.lanlalix.park.bean;

import java.util.List;

/**
 * Response wrapper of nearby/list: one page of nearby places, shaped like sites.
 */
public class NearBySearchDataBean {

    private int status;
    private String message;
    private DataBeanX data;
    private boolean isEmpty;

    public static class DataBeanX {

        private List<SiteListBean.DataBeanX.DataBean> data;

        public List<SiteListBean.DataBeanX.DataBean> getData() {
            return data;
        }
    }
}
