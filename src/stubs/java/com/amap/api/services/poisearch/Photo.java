// Stand-in for the AMap search SDK's com.amap.api.services.poisearch.Photo (no AMap server here).
package com.amap.api.services.poisearch;

public class Photo {
    private final String url;

    public Photo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
