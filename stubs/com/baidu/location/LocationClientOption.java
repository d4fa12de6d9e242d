/*
 * Stand-in for the Baidu location SDK's LocationClientOption.
 */
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** The stand-in reports Android's own (WGS84) coordinates whatever the type. */
    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
