/*
 * Drives the location utilities under Robolectric: a shadowed geocoder returns one fixed address,
 * the shadowed location manager is fed network fixes, and the tests check the city, province,
 * street and coordinate look-ups, the distance and bounding-box math, and a real-time locator that
 * keeps one fix. setUp clears the GpsLocationUtil singleton's static helper and calls init, so
 * each test begins with a fresh instance.
 */
package com.android.zcomponent.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationJobTest.FakeGeocoder.class)
public class LocationJobTest {

    /** Android's geocoder service, answering every look-up with the given addresses. */
    @Implements(Geocoder.class)
    public static class FakeGeocoder {
        /**
         * Static, so that any shadow instance Robolectric creates returns it; setUp assigns it for
         * every test, and one test empties it partway through.
         */
        public static List<Address> found;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return found;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            return found;
        }
    }

    private Application app;
    private LocationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Permissions are granted and the network provider enabled before init runs.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        manager = (LocationManager) app.getSystemService(app.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setSubLocality("西湖区");
        address.setThoroughfare("文三路");
        address.setSubThoroughfare("90号");
        address.setAddressLine(0, "浙江省杭州市西湖区文三路90号");
        address.setLatitude(30.27);
        address.setLongitude(120.13);
        FakeGeocoder.found = List.of(address);
        // Clearing the static helper makes init build a new instance instead of reusing one from
        // an earlier test.
        ReflectionHelpers.setStaticField(GpsLocationUtil.class, "mHelper", null);
        GpsLocationUtil.init(app);
    }

    /** Hands the location manager a network fix at the point, as the device's provider does. */
    public static void fix(LocationManager manager, double lat, double lng) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setAccuracy(10);
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
        // Idling the main looper delivers the simulated location to its listeners before this
        // method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void fix(double lat, double lng) {
        fix(manager, lat, lng);
    }

    @Test
    public void cityStreetAndCoordinatesFromTheFix() {
        List<String> cities = new ArrayList<>();
        // a look-up before locating ever started
        ReflectionHelpers.setStaticField(GpsLocationUtil.class, "mGeoCoder", null);
        GpsLocationUtil.getCoordinate("杭州", "文三路90号", (lat, lng) -> { });
        GpsLocationUtil util = GpsLocationUtil.getInstance();
        // The callback is registered while no location exists yet, and it is answered only once
        // fix() arrives, which gives the single entry.
        util.getGpsCityName(cities::add);
        shadowOf(Looper.getMainLooper()).idle();
        fix(30.27, 120.13);
        assertEquals(List.of("杭州市"), cities);
        // The province is the admin area without its last character, so 浙江省 becomes 浙江.
        assertEquals("浙江", util.getProvince());
        assertEquals(30.27, util.getCurrentLatitude(), 1e-9);

        util.getGpsCityName(cities::add);
        // A second request, made once a location is known, is answered at once without another
        // fix().
        assertEquals(List.of("杭州市", "杭州市"), cities);

        List<ReverseGeoCodeResult.AddressComponent> details = new ArrayList<>();
        util.getGpsAddress(details::add);
        assertEquals("文三路", details.get(0).street);
        assertEquals("文三路90号", util.getAddress());

        double[] point = new double[2];
        GpsLocationUtil.getCoordinate("杭州", "文三路90号", (lat, lng) -> { point[0] = lat; point[1] = lng; });
        assertEquals(30.27, point[0], 1e-9);
        assertEquals(120.13, point[1], 1e-9);
        FakeGeocoder.found = List.of();
        GpsLocationUtil.getCoordinate("杭州", "无此路", (lat, lng) -> { point[0] = lat; });
        // With the geocoder returning no addresses, point[0] keeps 30.27, so no new coordinate
        // reaches the callback.
        assertEquals(30.27, point[0], 1e-9);
    }

    @Test
    public void distancesAndBoundingBox() {
        // one degree of latitude on the meridian
        assertEquals(111.19, GpsLocationUtil.getRange(0, 0, 1, 0), 0.01);
        assertEquals(0, GpsLocationUtil.getRange(23.8, 113.3, 23.8, 113.3), 0.001);
        double metres = GpsLocationUtil.gps2m(30.0, 120.0, 30.0001, 120.0001);
        // gps2m is in metres and keeps the fraction: about 14.73 m for a 0.0001 degree step in
        // both directions at latitude 30.
        assertEquals(14.7262, metres, 1e-9);
        assertTrue(metres != Math.floor(metres));
        double[] box = GpsLocationUtil.getPoints(30, 120, 1000);
        // The box is ordered minLat, maxLat, minLng, maxLng; 1000 m is 0.008993 degrees of
        // latitude, and the longitude half-width is wider because a degree of longitude is shorter
        // at latitude 30.
        assertEquals(30 - 0.008993, box[0], 1e-5);
        assertEquals(30 + 0.008993, box[1], 1e-5);
        assertTrue(box[2] < 120 && box[3] > 120 && box[3] - 120 > 0.008993);
    }

    @Test
    public void realTimeLocationKeepsTheFirstFixAndCloses() throws InterruptedException {
        RealTimeLocation location = new RealTimeLocation(app);
        location.openLocationTask();
        // the task's timer thread starts the client through the main looper
        for (int i = 0; i < 500 && ReflectionHelpers.getField(location, "mLocationClient") == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        fix(31.2, 121.4);
        fix(39.9, 116.4);
        assertEquals(31.2, (double) ReflectionHelpers.getField(location, "latitude"), 1e-9);
        assertEquals("浙江省杭州市西湖区文三路90号", ReflectionHelpers.getField(location, "address"));
        // After the first fix the locator holds 31.2 and the geocoded address, ignores the second
        // fix and has dropped its client.
        assertNull(ReflectionHelpers.getField(location, "mLocationClient"));
        location.closeLocationTask();
    }
}
