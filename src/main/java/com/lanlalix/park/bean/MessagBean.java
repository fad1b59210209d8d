/*
 * Maps the notice/list reply in three levels: the envelope, the page object DataBeanX and its list
 * of notices. Only the list and the notice fields have getters; the envelope fields are filled
 * during deserialization but are not exposed. A notice is Serializable, so it can be put into an
 * Intent or Bundle whole.
 */
package com.lanlalix.park.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper of notice/list: one page of notices, newest first.
 */
public class MessagBean {

    private int status;
    private String message;
    private DataBeanX data;
    private boolean isEmpty;

    public static class DataBeanX {

        private List<DataBean> data;

        /**
         * Returns the list as deserialized; it is null when the reply has no inner data field.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * content is HTML; create_time is "yyyy-MM-dd HH:mm:ss".
         */
        public static class DataBean implements Serializable {

            private int id;
            private String title;
            private String content;
            private String create_time;
            private String type_name;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getType_name() {
                return type_name;
            }
        }
    }
}
