package com.lanlalix.park.bean;

/**
 * Response wrapper of the account endpoints. Only the fields of DataBean have accessors here.
 */
public class UserBean {

    private int status;
    private String message;
    private DataBean data;
    private boolean isEmpty;

    /**
     * The signed-in user, kept as JSON under "user_info" by UserHelper. The token goes into the
     * token header of every request.
     */
    public static class DataBean {

        private int id;
        private String phone;
        private String token;
        private String nickname;

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getToken() {
            return token;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
