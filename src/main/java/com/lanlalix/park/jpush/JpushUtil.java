/*
 * Registers this device with the JPush SDK under one alias and a comma-separated tag list, and
 * clears them again. Alias calls always pass sequence number 1 and tag calls pass number 2, which
 * keeps the two kinds of operation apart in JPush results. Empty or invalid input is logged and
 * not sent. reSetJpush clears both before setting them again.
 */
package com.lanlalix.park.jpush;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class JpushUtil {

    public static void setJpush(Context context, String alias, String tags) {
        try {
            setJpushAlias(context, alias);
            addJpushTags(context, tags);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setJpushAlias(Context context, String alias) {
        try {
            if (TextUtils.isEmpty(alias)) {
                LogUtils.d("jpushset ::", "error_alias_empty");
                return;
            }

            //校验别名格式
            if (!ExampleUtil.isValidTagAndAlias(alias)) {
                LogUtils.d("jpushset ::", "error_tag_gs_empty");
                return;
            }

            JPushInterface.setAlias(context, 1, alias);
            LogUtils.d("jpushset setAlias::", alias);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resetJpushTags(Context context, String tags) {
        JPushInterface.cleanTags(context, 2);
        addJpushTags(context, tags);
    }

    public static void addJpushTags(Context context, String tags) {
        try {
            if (TextUtils.isEmpty(tags)) {
                LogUtils.d("jpushset ::", "error_tag_empty");
                return;
            }
            JPushInterface.setTags(context, 2, getTags(context, tags));
            LogUtils.d("jpushset setTags::", tags);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reSetJpush(Context context, String alias, String tags) {
        // Clearing happens before setting. An alias or tag list that fails validation therefore
        // leaves the device with none, not with the old ones.
        clearJpush(context);
        setJpush(context, alias, tags);
    }

    public static void clearJpush(Context context) {
        JPushInterface.deleteAlias(context, 1);
        JPushInterface.cleanTags(context, 2);
    }

    //按逗号拆分标签，有不合法标签或结果为空时返回null
    private static Set<String> getTags(Context context, String tags) {
        // String.split drops trailing empty pieces and does not trim. So "a,b," gives a and b, and
        // " a" keeps its leading space for the validity check.
        String[] tagArray = tags.split(",");
        // LinkedHashSet keeps the given order and collapses repeats, so "a,b,a" becomes [a, b].
        Set<String> tagSet = new LinkedHashSet<>();
        for (String tag : tagArray) {
            //判断tag是否合法
            if (!ExampleUtil.isValidTagAndAlias(tag)) {
                LogUtils.d("jpushset ::", "error_tag_gs_empty");
                return null;
            }
            tagSet.add(tag);
        }

        // Reached only when split yields no pieces, as with ",,". Otherwise every piece has either
        // been added or already caused a null return.
        if (tagSet.isEmpty()) {
            LogUtils.d("jpushset ::", "error_tag_empty");
            return null;
        }

        return tagSet;
    }
}
