/*
 * Stand-in for the Baidu map SDK's GeoCodeResult: the point found for an address, or null.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class GeoCodeResult {
    LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
