/*
 * Drives the wheel-based pickers under Robolectric: a generic three-wheel popup, a date picker, an
 * address picker seeded from a faked location fix, and a bare wheel layout fed touch events. Each
 * popup test shows the popup on the activity's decor view and lets the paused main looper run for
 * a while. It then presses the Sure button and checks what the listener received. The address
 * tests first call locate, which grants the location permission, enables the network provider,
 * loads the fake geocoder's answer and feeds a fix through GpsLocationUtil.
 */
package com.android.zcomponent.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.zcomponent.constant.ComponentR;
import com.android.zcomponent.util.GpsLocationUtil;
import com.android.zcomponent.util.LocationJobTest;
import com.android.zcomponent.views.wheelview.WheelView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WheelPickerJobTest {

    /**
     * JUnit makes a new test-class instance for each test, so every test gets its own freshly
     * set-up activity, with that activity's decor view as the anchor.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View anchor = activity.getWindow().getDecorView();

    /**
     * Advances the paused main looper's clock by millis, running whatever was posted to it for
     * that span; the tests wait 400 or 1000 ms after showing a popup before reading or pressing
     * anything.
     */
    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Clicks the view with id time_pop_sure in the popup's content; TimePopupWindow and
     * AddressPopupWindow are passed here too, so both must be WheelViewPopupWindow subclasses that
     * share this button.
     */
    private static void sure(WheelViewPopupWindow popup) {
        popup.getContentView().findViewById(ComponentR.id.time_pop_sure).performClick();
    }

    @Test
    public void popupGivesTheChosenItemsAndNullForAHiddenWheel() {
        // Checks that the app's R class and ComponentR give the same id for the wheel layout.
        assertEquals(com.xiaoyuan.mall.R.layout.time_wheel, ComponentR.layout.time_wheel);
        WheelViewPopupWindow popup = new WheelViewPopupWindow(activity);
        popup.setFirstViewAdapter(new Object[] {"红", "绿"});
        popup.setSecondViewAdapter(new Object[] {"S", "M", "L"});
        popup.setThirdViewAdapter(new Object[] {1, 2, 3, 4});
        popup.showWindowBottom(anchor);
        popup.setFirstViewCurItem(1);
        popup.setSecondViewCurItem(2);
        popup.setThirdViewCurItem(3);
        // Index 9 is past the four items, and the expected 4 below shows this call leaves index 3
        // in place.
        popup.setThirdViewCurItem(9);
        List<Object> chosen = new ArrayList<>();
        popup.setOnPopSureClickListener((a, b, c) -> { chosen.add(a); chosen.add(b); chosen.add(c); });
        sure(popup);
        assertArrayEquals(new Object[] {"绿", "L", 4}, chosen.toArray());
        // Sure both reports the chosen items and dismisses the popup.
        assertFalse(popup.isShowing());

        chosen.clear();
        // Even with the popup closed and the third wheel dismissed, the setters still work and
        // Sure reports null as the third value; the second value is not checked.
        popup.dismissWheelViewThird();
        popup.setFirstViewCurItem(1);
        sure(popup);
        assertEquals("绿", chosen.get(0));
        assertNull(chosen.get(2));
    }

    @Test
    public void datePickerKeepsDaysWithinTheMonth() {
        TimePopupWindow time = new TimePopupWindow(activity);
        // 29 February of a leap year, so moving to the next year forces the day to change.
        time.setCurrentDate("2012-02-29");
        List<String> dates = new ArrayList<>();
        time.setOnTimeEnsureListener(dates::add);
        time.showWindow(anchor);
        idle(400);
        WheelView year = time.getContentView().findViewById(ComponentR.id.year_picker_wheelview);
        sure(time);
        assertEquals("2012-02-29", dates.get(0));

        time.showWindow(anchor);
        idle(400);
        // One year on, 2013 has no 29 February, and the expected 2013-02-28 shows the day falls
        // back to the month's last day.
        year.setCurrentItem(year.getCurrentItem() + 1);
        sure(time);
        assertEquals("2013-02-28", dates.get(1));

        // a date in another form opens the picker on today's month and day
        time.setCurrentDate("2012/02/29");
        time.showWindow(anchor);
        idle(400);
        sure(time);
        // substring(5) drops the year, so 2012-02-29 gives 02-29 and only month and day are
        // compared with today in the default locale.
        assertEquals(new java.text.SimpleDateFormat("MM-dd").format(new java.util.Date()), dates.get(2).substring(5));
    }

    /** A fix at the point, in the province, city and district given, handed to the location client that GpsLocationUtil starts. */
    private static void locate(String province, String city, String district, double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setSubLocality(district);
        // found is a static list, so it stays set for every later lookup until replaced.
        LocationJobTest.FakeGeocoder.found = List.of(address);
        // Clears the static mHelper before init, so the second locate in one test does not keep
        // the helper set up by the first.
        ReflectionHelpers.setStaticField(GpsLocationUtil.class, "mHelper", null);
        GpsLocationUtil.init(app);
        // The callback is empty, so only what the lookup sets in motion matters here; the fix is
        // fed in on the next line.
        GpsLocationUtil.getInstance().getGpsCityName(located -> { });
        LocationJobTest.fix(manager, lat, lng);
    }

    /** What the picker's Sure hands on, in order: the joined address, then its parts joined by |. */
    private static List<String> ensured(AddressPopupWindow address) {
        List<String> ensured = new ArrayList<>();
        // Both overloads write to one list, and the expected lists show the one-string callback
        // runs before the three-string one.
        address.setOnAddressEnsureListener(new AddressPopupWindow.OnAddressEnsureListener() {
            @Override
            public void onAddressPopEnsure(String str) {
                ensured.add(str);
            }

            @Override
            public void onAddressPopEnsure(String province, String city, String zone) {
                // An empty zone leaves a trailing |, as in the Xinjiang case below.
                ensured.add(province + "|" + city + "|" + zone);
            }
        });
        return ensured;
    }

    @Test
    @Config(shadows = LocationJobTest.FakeGeocoder.class)
    public void addressPickerOpensOnTheLocatedCityAndGivesProvinceCityAndDistrict() {
        locate("浙江省", "杭州市", "西湖区", 30.27, 120.13);
        AddressPopupWindow address = new AddressPopupWindow(activity);
        List<String> ensured = ensured(address);
        address.showWindowBottom(anchor, true);
        idle(1000);
        sure(address);
        // Both forms give the province as 浙江, without the 省 of the geocoded 浙江省, while the city
        // and district come through as located.
        assertEquals(List.of("浙江-杭州市-西湖区", "浙江|杭州市|西湖区"), ensured);

        // in a municipality the located city is the municipality itself
        locate("上海市", "上海市", "黄浦区", 31.23, 121.47);
        AddressPopupWindow shanghai = new AddressPopupWindow(activity);
        List<String> inShanghai = ensured(shanghai);
        shanghai.showWindowBottom(anchor, true);
        idle(1000);
        sure(shanghai);
        // Here the province keeps its 市, unlike 浙江省 above.
        assertEquals(List.of("上海市-上海市-黄浦区", "上海市|上海市|黄浦区"), inShanghai);

        // the 31st province, with its first city
        ensured.clear();
        // Reopens the first picker, whose listener still writes into ensured.
        address.showWindow(anchor, false);
        idle(1000);
        // Index 30 is the 31st province; the city falls to its first entry, and with no district
        // the joined string has only two parts.
        address.setFirstViewCurItem(30);
        sure(address);
        assertEquals(List.of("新疆维吾尔自治区-乌鲁木齐市", "新疆维吾尔自治区|乌鲁木齐市|"), ensured);
    }

    @Test
    public void turningTheProvinceStartsAtItsFirstCitysDistricts() {
        AddressPopupWindow address = new AddressPopupWindow(activity);
        List<String> ensured = ensured(address);
        // The default starts on Ningbo's 海曙区, so the expected 广州市-荔湾区 shows that changing the
        // province resets both city and district to their first entries.
        address.setDefaultCity("浙江", "宁波市", "海曙区");
        address.showWindowBottom(anchor, true);
        idle(1000);
        // Index 18 selects 广东 in the picker's province list.
        address.setFirstViewCurItem(18);
        sure(address);
        assertEquals("广东-广州市-荔湾区", ensured.get(0));
    }

    @Test
    public void dragMovesTheWheelAndTapReportsTheItem() {
        WheelViewLinearlayout layout = new WheelViewLinearlayout(activity, null);
        activity.setContentView(layout);
        layout.setFirstViewAdapter(new Object[] {"a", "b", "c", "d", "e", "f"});
        WheelView wheel = layout.findViewById(ComponentR.id.year_picker_wheelview);
        // Measuring at an exact 480 px width with unspecified height, then laying out, gives the
        // wheel a real height before its centre is used for touch points.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        layout.layout(0, 0, 480, layout.getMeasuredHeight());
        List<String> changes = new ArrayList<>();
        wheel.addChangingListener((w, from, to) -> changes.add(from + ">" + to));
        List<Integer> clicks = new ArrayList<>();
        wheel.addClickingListener((w, index) -> clicks.add(index));

        // 36 dp converted to pixels, the distance the test treats as one item.
        float step = 36 * activity.getResources().getDisplayMetrics().density;
        float center = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down at the centre, a move one step up, then up two steps above the centre: the wheel
        // goes from item 0 to item 2 and reports a single change, 0>2.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, center, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, center - step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, center - 2 * step, 0));
        assertEquals(2, wheel.getCurrentItem());
        assertEquals(2, layout.getFirstViewCurItem());
        assertEquals(List.of("0>2"), changes);

        // A short tap one step below the centre, with no movement, reports the item below the
        // current one (2 + 1 = 3) and also selects it.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_DOWN, 10, center + step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2050, MotionEvent.ACTION_UP, 10, center + step, 0));
        assertEquals(List.of(3), clicks);
        assertEquals(3, wheel.getCurrentItem());

        // 6 is one past the last index of six items and -1 is below the first; both calls leave
        // item 3 selected.
        wheel.setCurrentItem(6);
        wheel.setCurrentItem(-1);
        assertEquals(3, wheel.getCurrentItem());
    }
}
