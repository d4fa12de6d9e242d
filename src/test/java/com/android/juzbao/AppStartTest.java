/*
 * Robolectric tests that drive the launcher screen, a captcha pane and swipe-back from the left
 * edge. The launch helper resets the GPS helper's static state, initialises it again, builds
 * MainActivity and drains the main looper. The first two tests start the app through it. The first
 * test supplies a fake geocoder address and a location fix, then checks the city label, the news
 * tabs, clearing the search box, the message dot and the jump to the search screen. The swipe test
 * compares an ordinary activity with a nested one whose annotation turns swipe-back off.
 */
package com.android.juzbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.LocationManager;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.juzbao.activity.MainActivity;
import com.android.juzbao.activity.SearchActivity_;
import com.android.juzbao.fragment.GetCaptchaFragment_;
import com.android.juzbao.fragment.HomeFragment_;
import com.android.juzbao.fragment.SearchByNameFragment;
import com.android.zcomponent.annotation.ZSwipeBack;
import com.android.zcomponent.util.GpsLocationUtil;
import com.android.zcomponent.util.LocationJobTest;
import com.android.zcomponent.views.swipebacklayout.lib.app.SwipeBackActivity;
import com.xiaoyuan.mall.R;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The class-level shadow swaps in the fake geocoder; the first test fills its static found list
 * before launch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationJobTest.FakeGeocoder.class)
public class AppStartTest {

    /**
     * Minimal SwipeBackActivity with swipe-back switched off by its annotation, so an edge drag
     * should leave it running.
     */
    @ZSwipeBack(Enable = false)
    public static class PinnedActivity extends SwipeBackActivity {
    }

    private static Activity launch() {
        // Clearing the static mHelper lets init start from an empty field rather than whatever an
        // earlier test left there.
        ReflectionHelpers.setStaticField(GpsLocationUtil.class, "mHelper", null);
        GpsLocationUtil.init(RuntimeEnvironment.getApplication());
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work setup posted to the main looper, so it is done before callers look at
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void launcherShowsTheHomeScreenAndItsControlsWork() {
        // The fake geocoder holds an address before launch, so a lookup made after the fix has a
        // locality to return.
        Address address = new Address(Locale.CHINA);
        address.setLocality("杭州市");
        LocationJobTest.FakeGeocoder.found = List.of(address);
        Application app = RuntimeEnvironment.getApplication();
        // Permission and an enabled network provider are in place before launch, ready for when
        // the activity asks for location.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Activity main = launch();
        // Reports a position through the location manager; the city label is then expected to show
        // the fake address's locality.
        LocationJobTest.fix(manager, 30.27, 120.13);
        assertEquals("杭州市", ((TextView) main.findViewById(R.id.tvew_scan_click)).getText().toString());
        Fragment home = main.getFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(home instanceof HomeFragment_);
        View local = main.findViewById(R.id.tvew_local_news_show);
        View inter = main.findViewById(R.id.tvew_international_news_show);
        // The local tab starts selected; clicking international must select it and leave local and
        // domestic unselected.
        assertTrue(local.isSelected());

        inter.performClick();
        assertTrue(inter.isSelected());
        assertFalse(local.isSelected());
        assertFalse(main.findViewById(R.id.tvew_domestic_news_show).isSelected());

        TextView search = main.findViewById(R.id.editvew_search_show);
        search.setText("茶叶");
        // The clear icon must empty whatever text the search box holds.
        main.findViewById(R.id.imgvew_clear_icon_click).performClick();
        assertEquals("", search.getText().toString());

        main.findViewById(R.id.tvew_message_click).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.imgvew_message_dot_show).getVisibility());

        main.findViewById(R.id.llayout_search_click).performClick();
        // Under Robolectric the click only records the started intent, so the search screen is
        // built from that intent by hand below.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity_.class.getName(), next.getComponent().getClassName());

        Activity searchScreen = Robolectric.buildActivity(SearchActivity_.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = searchScreen.findViewById(com.android.component.zplayer.R.id.common_title_tvew_txt);
        assertEquals("分类", title.getText().toString());
        // The search screen sets its own title and puts a SearchByNameFragment in its category
        // container.
        assertTrue(searchScreen.getFragmentManager().findFragmentById(R.id.flayout_category) instanceof SearchByNameFragment);
    }

    @Test
    public void captchaPaneShowsItsLayout() {
        Activity main = launch();
        Fragment captcha = GetCaptchaFragment_.builder().build();
        // commitNow makes the fragment's view exist at once, so its root id can be checked
        // straight away.
        main.getFragmentManager().beginTransaction().replace(android.R.id.content, captcha).commitNow();
        assertEquals(R.id.llayout_get_captcha, captcha.getView().getId());
    }

    private static void swipe(Activity activity, float fromX, float toX) {
        // Both events share one down time, with the up 200 ms later; only the x position differs
        // between them.
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void swipeFromTheLeftEdgeFinishesUnlessSwipeBackIsOff() {
        Activity search = Robolectric.buildActivity(SearchActivity_.class).setup().get();
        // The decor view's width after setup is used as the screen width for both activities'
        // drags.
        float width = search.getWindow().getDecorView().getWidth();
        // A drag starting mid-screen is not an edge swipe and must leave the activity alive. One
        // starting 2 px from the left edge and ending at 80% of the width finishes it.
        swipe(search, width / 2, width);
        assertFalse(search.isFinishing());
        swipe(search, 2, width * 0.8f);
        assertTrue(search.isFinishing());

        // The same edge drag on the pinned activity must not finish it, because its annotation
        // disables swipe-back.
        Activity pinned = Robolectric.buildActivity(PinnedActivity.class).setup().get();
        swipe(pinned, 2, width * 0.8f);
        assertFalse(pinned.isFinishing());
        assertNotNull(pinned.getWindow());
    }
}
