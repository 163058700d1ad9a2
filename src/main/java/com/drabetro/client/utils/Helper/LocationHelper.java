/*
 * A lazily created singleton wraps the AMap location client. Construction builds the client on the
 * application context with continuous high-accuracy options and a listener. After startLocation,
 * the listener stores a successful fix, notifies the registered LocationChangedListener and then
 * stops the client. Because every success stops updates, each startLocation call delivers at most
 * one successful result despite the repeating interval. Register a listener before starting. After
 * destroyLocation releases the client, start and stop do nothing.
 */
package com.drabetro.client.utils.Helper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.drabetro.client.CloudBlobApplication;

public class LocationHelper {

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    public static LocationHelper locationHelper;
    private AMapLocation aMapLocation;
    private LocationChangedListener listener;

    private LocationHelper() {
        init();
    }

    public static LocationHelper getInstance() {
        if (locationHelper == null) {
            locationHelper = new LocationHelper();
        }
        return locationHelper;
    }

    /**
     * Each fix includes an address, the network timeout is 30 s, the repeat interval is 10 s, and
     * cached results are allowed.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false);
        mOption.setHttpTimeOut(30000);
        mOption.setInterval(10000);
        mOption.setNeedAddress(true);
        mOption.setOnceLocation(false);
        mOption.setOnceLocationLatest(false);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.setSensorEnable(false);
        mOption.setWifiScan(true);
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    private void init() {
        try {
            // Any exception here is only printed, which leaves locationClient null so that later
            // start and stop calls do nothing.
            locationClient = new AMapLocationClient(CloudBlobApplication.instance);
            locationOption = getDefaultOption();
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(aMapLocation -> {
                // A null result or a nonzero error code counts as failure, and the last stored
                // good location is kept.
                if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                    if (listener != null) {
                        listener.locationFail();
                        stopLocation();
                    }
                    return;
                }
                this.aMapLocation = aMapLocation;
                if (listener != null) {
                    listener.locationSuccess(aMapLocation);
                }
                stopLocation();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearLocation() {
        aMapLocation = null;
    }

    public void destroyLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if (null != locationOption) {
            locationOption = null;
        }
    }

    public AMapLocation getLocationInfo() {
        // Never returns null: when no fix is stored or clearLocation ran, an empty AMapLocation is
        // created and cached.
        if (aMapLocation == null) {
            aMapLocation = new AMapLocation("");
        }
        return aMapLocation;
    }

    public void setOnLocationChangedListener(LocationChangedListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (locationClient != null) {
            // Stopping first means a repeated call restarts the request regardless of whether the
            // client is already running.
            stopLocation();
            locationClient.startLocation();
        }
    }

    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    public interface LocationChangedListener {
        void locationSuccess(AMapLocation location);

        void locationFail();
    }
}
