/*
 * Stand-in for the Baidu location SDK's fix (com.baidu.location.BDLocation), which no package
 * registry serves: its latitude and longitude, as Android's LocationManager gave them.
 */
package com.baidu.location;

import android.location.Location;

public class BDLocation {

    private final double latitude;
    private final double longitude;

    public BDLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
