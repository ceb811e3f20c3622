// Stand-in for the AMap location SDK's AMapLocationClient (the phone's position is a device): it answers
// on the main thread with the position in the system properties frokhn.district and frokhn.adcode, or,
// with either unset, with error code 12 (no position).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        String district = System.getProperty("frokhn.district");
        String adCode = System.getProperty("frokhn.adcode");
        AMapLocation location = district == null || adCode == null
                ? new AMapLocation(12, "", "") : new AMapLocation(0, district, adCode);
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
