// Stand-in for WeChat and QQ sign-in (neither SDK is here): signs nobody in and says so.
package com.lanlalix.park.signin;

import android.app.Activity;
import android.widget.Toast;

public class SignInStandIn {

    private SignInStandIn() {
    }

    /**
     * @param platform "wx" or "qq"
     * @return always false: nobody was signed in
     */
    public static boolean signIn(Activity activity, String platform) {
        String name = "qq".equals(platform) ? "QQ" : "微信";
        Toast.makeText(activity, "暂不支持" + name + "登录", Toast.LENGTH_SHORT).show();
        return false;
    }
}
