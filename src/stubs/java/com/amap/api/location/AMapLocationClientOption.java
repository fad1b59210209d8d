// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClientOption. The
// stand-in client takes its position from settings and gives one fix per start, so neither the
// mode nor the interval changes what it reports.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        return this;
    }
}
