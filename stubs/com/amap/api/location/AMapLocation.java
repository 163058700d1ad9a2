/*
 * Stand-in for AMap's AMapLocation (com.amap.api.location, the AMap location SDK, which is not
 * served): a position of the platform's own location service, with the error code of the attempt
 * (0 = a position). The platform gives no administrative area code, so the ad code stays empty.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** 12: no location permission; 13: no location provider is on. */
    public int errorCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAdCode() {
        return "";
    }
}
