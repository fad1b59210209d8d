// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation (no positioning device
// here): a Location with the city and district it lies in.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String city = "";
    private String district = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    void setDistrict(String district) {
        this.district = district;
    }

    @Override
    public String toString() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude()
                + "#city=" + city + "#district=" + district + "#provider=" + getProvider();
    }
}
