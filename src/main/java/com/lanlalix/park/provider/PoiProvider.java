package com.lanlalix.park.provider;

/**
 * A place that can be put on the map: coordinates as decimal strings, and its address.
 */
public interface PoiProvider {

    String getLatitude();

    String getLongitude();

    String getAddress();
}
