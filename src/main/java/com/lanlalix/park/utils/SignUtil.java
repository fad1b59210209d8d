package com.lanlalix.park.utils;

import java.util.Map;
import java.util.TreeMap;

public class SignUtil {

    /**
     * The request's parameters sorted by key, joined as "key=value" with "&", then MD5 (32
     * lower-case hex characters). For example {time=1, nonce=a, phone=2} signs "nonce=a&phone=2&time=1".
     */
    public static String getSign(Map map) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            sorted.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return MD5Util.md5(sb.toString());
    }
}
