/*
 * Stand-in for the Baidu location SDK's options (com.baidu.location.LocationClientOption), which no
 * package registry serves. Only the scan interval is used, as the interval of location updates;
 * the coordinate type is not applied (fixes keep the device's coordinates), and the flags
 * a(boolean), b(boolean), d(boolean) have no effect here.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    int scanSpan;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoordinateType(String coordinateType) {
    }

    public void setScanInterval(int scanSpanMillis) {
        scanSpan = scanSpanMillis;
    }

    public void a(boolean flag) {
    }

    public void b(boolean flag) {
    }

    public void d(boolean flag) {
    }
}
