package com.lanlalix.park.jpush;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class ExampleUtil {

    // Letters, digits, Chinese characters and _!@#$&*+=.| are what JPush accepts in a tag or alias.
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    public static boolean isValidTagAndAlias(String s) {
        return !TextUtils.isEmpty(s) && TAG_ALIAS.matcher(s).matches();
    }
}
