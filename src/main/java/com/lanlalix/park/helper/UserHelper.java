/*
 * Keeps the signed-in user's data as one process-wide object, cached in memory and mirrored as
 * Gson JSON under the "user_info" preference key. setUserInfo writes both copies, getUserInfo
 * fills the cache from preferences on its first read, and logout blanks the stored JSON and then
 * drops the cache.
 */
package com.lanlalix.park.helper;

import com.google.gson.Gson;
import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.utils.PreferenceUtil;

public class UserHelper {

    public static UserHelper instance;
    private Gson gson;
    private UserBean.DataBean userInfo;


    private UserHelper() {
        gson = new Gson();
    }

    public static UserHelper getInstance() {
        if (instance == null) {
            instance = new UserHelper();
        }

        return instance;
    }

    /**
     * Reads only the cached field. Until getUserInfo or setUserInfo has filled it, the null access
     * is caught and an empty string is returned.
     */
    public String getUsertoken() {
        try {
            return userInfo.getToken();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public UserBean.DataBean getUserInfo() {

        try {
            if (userInfo == null) {
                String userInfoStr = PreferenceUtil.getString("user_info", "");
                userInfo = gson.fromJson(userInfoStr, UserBean.DataBean.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return userInfo;
    }

    public void setUserInfo(UserBean.DataBean userInfo) {

        try {
            this.userInfo = userInfo;
            PreferenceUtil.put("user_info", gson.toJson(userInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void clearCach() {
        userInfo = null;
    }

    public void logout() {
        PreferenceUtil.put("user_info", "");
        clearCach();
    }


}
