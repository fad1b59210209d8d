/*
 * Draws a set of places as map markers and frames them with the camera. addToMap creates the
 * markers and remembers them, and removeFromMap takes exactly those off again. zoomToSpan moves
 * the camera whether or not any markers exist.
 */
package com.lanlalix.park.helper;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.lanlalix.park.provider.PoiProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts one marker per place on the map, titled with its address, and moves the camera to them.
 */
public class PoiOverlay {

    private static final float ZOOM = 16;

    private final Context context;
    private final AMap aMap;
    private final List<? extends PoiProvider> pois;
    /**
     * Every marker created by addToMap; each call appends a new set, and removeFromMap removes all
     * of them.
     */
    private final ArrayList<Marker> markers = new ArrayList<>();

    public PoiOverlay(Context context, AMap aMap, List<? extends PoiProvider> pois) {
        this.context = context;
        this.aMap = aMap;
        this.pois = pois;
    }

    public void addToMap() {
        for (PoiProvider poi : pois) {
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .position(getLatLng(poi))
                    .title(poi.getAddress()));
            markers.add(marker);
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * Fits the camera to all the places; a single place is centred instead.
     */
    public void zoomToSpan() {
        // With no places the camera is left untouched.
        if (pois.isEmpty()) {
            return;
        }
        if (pois.size() == 1) {
            zoomToSpan(getLatLng(pois.get(0)));
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (PoiProvider poi : pois) {
            builder.include(getLatLng(poi));
        }
        // 50 dp turned into pixels, e.g. a density of 3.0 gives a 150 px margin round the bounds.
        int padding = (int) (50 * context.getResources().getDisplayMetrics().density);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }

    public void zoomToSpan(LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
    }

    /**
     * Coordinates are parsed from strings. A non-numeric value throws NumberFormatException and a
     * null one throws NullPointerException, either of which stops the loop that called this.
     */
    private static LatLng getLatLng(PoiProvider poi) {
        return new LatLng(Double.parseDouble(poi.getLatitude()), Double.parseDouble(poi.getLongitude()));
    }
}
