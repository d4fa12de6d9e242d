/*
 * Stand-in for the Baidu location SDK's LocationClient. It takes its fixes from Android's
 * LocationManager (GPS where the option opens it, and the network provider) and fills in
 * the city, street and address with Android's Geocoder.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Takes fixes from Android's LocationManager and fills in city, street and address with Android's
 * Geocoder, where Baidu's client gets both from its own location service.
 */
public class LocationClient {
    private static Context sAppContext;

    private final LocationManager mManager;
    private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
    private final List<BDNotifyListener> mNotifies = new ArrayList<BDNotifyListener>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final LocationListener mUpdates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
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

    public LocationClient(Context context) {
        sAppContext = context.getApplicationContext();
        mManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The context of the last client, for the map SDK stand-in's geocoder. */
    public static Context appContext() {
        return sAppContext;
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void registerNotify(BDNotifyListener listener) {
        mNotifies.add(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        for (String provider : providers()) {
            // scanSpan is passed straight in as the minimum update interval, so 0 gives continuous
            // updates, whereas Baidu's client makes a single fix for a span below 1000 ms.
            mManager.requestLocationUpdates(provider, mOption.scanSpan, 0, mUpdates, Looper.getMainLooper());
        }
        mStarted = true;
    }

    public void stop() {
        mManager.removeUpdates(mUpdates);
        mStarted = false;
    }

    /** Hands on the newest fix already known, if any; later ones come as they arrive. */
    public void requestLocation() {
        // Baidu's requestLocation asks for a new fix; this one only replays the newest last-known
        // fix, synchronously, and does nothing when none is known.
        Location best = null;
        for (String provider : providers()) {
            Location last = mManager.getLastKnownLocation(provider);
            if (last != null && (best == null || last.getTime() > best.getTime())) {
                best = last;
            }
        }
        if (best != null) {
            deliver(best);
        }
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<String>();
        for (String provider : mManager.getProviders(true)) {
            if (LocationManager.NETWORK_PROVIDER.equals(provider)
                    || (mOption.openGps && LocationManager.GPS_PROVIDER.equals(provider))) {
                providers.add(provider);
            }
        }
        return providers;
    }

    private void deliver(Location location) {
        BDLocation result = new BDLocation();
        result.latitude = location.getLatitude();
        result.longitude = location.getLongitude();
        result.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        result.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(location.getTime()));
        try {
            List<Address> addresses = new Geocoder(sAppContext).getFromLocation(result.latitude, result.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                result.city = address.getLocality();
                result.street = address.getThoroughfare();
                result.addrStr = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
            }
        } catch (Exception e) {
            // no address: the fix keeps its coordinates only
        }
        for (BDNotifyListener notify : new ArrayList<BDNotifyListener>(mNotifies)) {
            float[] distance = new float[1];
            Location.distanceBetween(notify.latitude, notify.longitude, result.latitude, result.longitude, distance);
            if (distance[0] <= notify.radius) {
                notify.onNotify(result, distance[0]);
            }
        }
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(mListeners)) {
            listener.onReceiveLocation(result);
        }
    }
}
