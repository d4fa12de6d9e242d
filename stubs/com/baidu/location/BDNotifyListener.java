/*
 * Stand-in for the Baidu location SDK's BDNotifyListener: told when a fix lies within
 * the radius of the point it was given.
 */
package com.baidu.location;

public abstract class BDNotifyListener {
    double latitude;
    double longitude;
    float radius;

    public void SetNotifyLocation(double latitude, double longitude, float radius, String coorType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public void onNotify(BDLocation location, float distance) {
    }
}
