/*
 * Stand-in for the Baidu map SDK's ReverseGeoCodeResult: the address found for a point.
 */
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult {
    AddressComponent addressDetail;

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
        public String streetNumber;
    }
}
