package com.lanlalix.park.bean;

import java.util.List;

/**
 * Response wrapper of chargeStation/list: one page of the charging stations of a region.
 */
public class ChongDianZhuangBean {

    private int status;
    private String message;
    private DataBeanX data;
    private boolean isEmpty;

    public static class DataBeanX {

        private List<BookingPlaceBean.DataBean> data;

        public List<BookingPlaceBean.DataBean> getData() {
            return data;
        }
    }
}
