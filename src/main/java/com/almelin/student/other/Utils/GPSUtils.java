/*
 * Gets the device location through one shared wrapper around LocationManager. getLngAndLat picks
 * GPS when it is enabled and the network provider otherwise, returns the last known fix at once
 * through onLocationResult, and only when there is none registers for updates that arrive through
 * OnLocationChange. Those updates keep coming until removeListener unregisters them.
 */
package com.almelin.student.other.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * 系统 LocationManager 定位：先给最近一次已知位置，没有时注册位置更新；调用前须已有定位权限
 */
public class GPSUtils {

    /**
     * Lazily created in the synchronized getInstance, so every caller shares one LocationManager
     * and one listener slot.
     */
    private static GPSUtils instance;

    private final LocationManager mLocationManager;
    /**
     * Only the latest listener is kept; a second call to getLngAndLat replaces the first, and
     * updates go to whoever called last.
     */
    private OnLocationResultListener mListener;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (mListener != null) {
                mListener.OnLocationChange(location);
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
    };

    private GPSUtils(Context context) {
        // Holding the application context keeps the static instance from holding on to an
        // Activity.
        mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized GPSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    /**
     * 开始定位：GPS 打开时用 GPS，否则用网络定位
     */
    @SuppressLint("MissingPermission")
    public void getLngAndLat(OnLocationResultListener listener) {
        mListener = listener;
        String provider = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        Location location = mLocationManager.getLastKnownLocation(provider);
        if (location != null) {
            listener.onLocationResult(location);
        } else {
            // Updates come at most every 2000 ms and after at least 1 metre of movement; without
            // location permission this call throws SecurityException.
            mLocationManager.requestLocationUpdates(provider, 2000, 1, mLocationListener);
        }
    }

    /**
     * 停止位置更新并丢掉回调
     */
    public void removeListener() {
        mLocationManager.removeUpdates(mLocationListener);
        mListener = null;
    }

    public interface OnLocationResultListener {
        /** 拿到最近一次已知位置 */
        void onLocationResult(Location location);

        /** 位置更新 */
        void OnLocationChange(Location location);
    }
}
