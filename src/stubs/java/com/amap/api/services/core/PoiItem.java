// Stand-in for the AMap search SDK's com.amap.api.services.core.PoiItem (no AMap server here): one
// place of the list shipped as places.json.
package com.amap.api.services.core;

import com.amap.api.services.poisearch.Photo;

import java.util.List;

public class PoiItem {
    private final String title;
    private final String snippet;
    private final String adName;
    private final LatLonPoint latLonPoint;
    private final List<Photo> photos;

    public PoiItem(String title, String snippet, String adName, LatLonPoint latLonPoint, List<Photo> photos) {
        this.title = title;
        this.snippet = snippet;
        this.adName = adName;
        this.latLonPoint = latLonPoint;
        this.photos = photos;
    }

    public String getTitle() {
        return title;
    }

    /** The address. */
    public String getSnippet() {
        return snippet;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
