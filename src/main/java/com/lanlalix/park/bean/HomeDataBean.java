package com.lanlalix.park.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper of the home endpoints (home, home/region). Only the fields of DataBean have
 * accessors here.
 */
public class HomeDataBean {

    private int status;
    private String message;
    private DataBean data;
    private boolean isEmpty;

    public static class DataBean {

        private RegionBean region;
        private List<NoticeBean> notice;
        private List<BannerListBean> bannerList;

        public RegionBean getRegion() {
            return region;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        /**
         * The region the home screen shows. It travels in Intents as "loaction", and
         * SearchParkBean.DataBean extends it, so it is Serializable and not final.
         */
        public static class RegionBean implements Serializable {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class NoticeBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class BannerListBean {

            private String cover;

            public String getCover() {
                return cover;
            }
        }
    }
}
