// Stand-in for WeChat and QQ sign-in (neither SDK is here): the account signed in on this device
// for a platform is the stand-in's own, named by the platform and an id it keeps for the device,
// so one device and platform always hand back the same openid and any other gets another.
package com.lanlalix.park.signin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class SignInStandIn {

    private SignInStandIn() {
    }

    /**
     * @param platform "wx" or "qq"
     * @return the openid of the account signed in on this device for that platform
     */
    public static String signIn(Activity activity, String platform) {
        SharedPreferences device = activity.getSharedPreferences("signin_stand_in", Context.MODE_PRIVATE);
        String id = device.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            device.edit().putString("device_id", id).apply();
        }
        return platform + "_" + id;
    }
}
