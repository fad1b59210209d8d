// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient (no positioning
// device here). The device's position comes from the settings park.location.lat (default 39.92),
// park.location.lng (116.44), park.location.city (北京市) and park.location.district (朝阳区);
// startLocation hands one fix to the listener on the main looper a second later, as a device would,
// unless the client is destroyed first.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("park.location.lat", "39.92")));
        location.setLongitude(Double.parseDouble(System.getProperty("park.location.lng", "116.44")));
        location.setCity(System.getProperty("park.location.city", "北京市"));
        location.setDistrict(System.getProperty("park.location.district", "朝阳区"));
        location.setTime(System.currentTimeMillis());
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        }, 1000);
    }

    public void onDestroy() {
        listener = null;
    }
}
