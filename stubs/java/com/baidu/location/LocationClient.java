/*
 * Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient), which no
 * package registry serves; written from the app's caller. After start(), the registered listeners
 * get the device's last known location from Android's LocationManager (the newest over all
 * providers) and then every update, at the option's scan interval, until stop(). isStarted() tells
 * whether it is started. addLocationListener(..) registers a listener and removeLocationListener(..)
 * removes it. Needs a location permission granted.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient implements LocationListener {

    private final LocationManager manager;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void addLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void removeLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            manager.requestLocationUpdates(provider, option.scanSpan, 0f, this, Looper.getMainLooper());
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last != null) {
            onLocationChanged(last);
        }
    }

    public void stop() {
        started = false;
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (started) {
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(new BDLocation(location));
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
