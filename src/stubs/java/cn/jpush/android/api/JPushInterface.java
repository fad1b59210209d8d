// Stand-in for the JPush Android SDK's cn.jpush.android.api.JPushInterface (not served here):
// keeps this device's alias and tags in memory, as the push service would keep them for it.
package cn.jpush.android.api;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /**
     * Replaces the tags; the push service refuses a missing tag set, so null changes nothing.
     */
    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        if (newTags == null) {
            return;
        }
        tags.clear();
        tags.addAll(newTags);
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        tags.clear();
    }
}
