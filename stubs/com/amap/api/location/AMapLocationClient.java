/*
 * Stand-in for AMap's AMapLocationClient (com.amap.api.location, the AMap location SDK, which is
 * not served): it asks the platform's own location service (LocationManager) for updates from
 * every provider that is on and hands each position to the listener on the main thread. Without
 * the location permission it reports error 12, with no provider on error 13.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient implements LocationListener {
    private final LocationManager manager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        int error = 13;
        try {
            for (String provider : manager.getProviders(true)) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    // Only option.interval is passed on, with no minimum distance, so updates go
                    // on until stopLocation.
                    manager.requestLocationUpdates(provider, option.interval, 0, this, Looper.getMainLooper());
                    error = 0;
                }
            }
        } catch (SecurityException e) {
            error = 12;
        }
        if (error != 0) {
            AMapLocation failure = new AMapLocation("");
            failure.errorCode = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onLocationChanged(failure);
                }
            });
        }
    }

    public void stopLocation() {
        manager.removeUpdates(this);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (listener != null) {
            // The platform's coordinates pass unchanged, unlike AMap, which reports GCJ-02
            // coordinates within China.
            listener.onLocationChanged(new AMapLocation(location));
        }
    }
}
