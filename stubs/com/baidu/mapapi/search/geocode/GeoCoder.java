/*
 * Stand-in for the Baidu map SDK's GeoCoder: looks addresses and points up with
 * Android's Geocoder (in the context of the location client) and hands the result
 * to its listener.
 */
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Looks up through Android's Geocoder and calls the listener before reverseGeoCode or geocode
 * returns, where Baidu's GeoCoder answers later from its search service; a failed lookup gives a
 * result with null data.
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener mListener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        Address address = first(option.location.latitude, option.location.longitude, null);
        if (address != null) {
            ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
            detail.province = address.getAdminArea();
            detail.city = address.getLocality();
            detail.district = address.getSubLocality();
            detail.street = address.getThoroughfare();
            detail.streetNumber = address.getSubThoroughfare();
            result.addressDetail = detail;
        }
        mListener.onGetReverseGeoCodeResult(result);
        return true;
    }

    public boolean geocode(GeoCodeOption option) {
        GeoCodeResult result = new GeoCodeResult();
        Address address = first(0, 0, option.city + option.address);
        if (address != null) {
            result.location = new LatLng(address.getLatitude(), address.getLongitude());
        }
        mListener.onGetGeoCodeResult(result);
        return true;
    }

    private static Address first(double latitude, double longitude, String name) {
        try {
            Geocoder geocoder = new Geocoder(LocationClient.appContext());
            List<Address> found = name == null ? geocoder.getFromLocation(latitude, longitude, 1)
                    : geocoder.getFromLocationName(name, 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        } catch (Exception e) {
            return null;
        }
    }
}
