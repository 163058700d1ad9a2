/*
 * Stand-in for AMap's AMapLocationListener (com.amap.api.location, not served): receives each
 * result of an AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
