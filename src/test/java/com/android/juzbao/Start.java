/*
 * Builds whatever activity the package's launch intent names, lets the main looper settle, then
 * walks the view tree depth first and prints only what is on screen. The backend holds one order
 * before HOST is repointed, and it is stopped only after printing.
 */
package com.android.juzbao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.zcomponent.http.api.host.Endpoint;
import com.server.backend.ShopBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as the host: launches the manifest's MAIN/LAUNCHER
 * activity and prints the texts the screen shows, with the shop backend's stand-in on
 * loopback and Endpoint.HOST pointed at it. Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ShopBackend backend = new ShopBackend();
        backend.addOrder("1001");
        // HOST is set before the activity is built, so any request made while starting goes to the
        // local backend.
        Endpoint.HOST = backend.url();
        System.out.println("== shop backend stand-in at " + Endpoint.HOST);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class name comes from the launch intent and is resolved by reflection, so the test
        // follows the manifest instead of naming an activity.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
        backend.stop();
    }

    static void print(View view) {
        // A view that is not VISIBLE prunes its whole subtree, so the children of hidden or gone
        // parents are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint, so an empty field prints its placeholder. A view
            // with neither prints nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so the printed lines follow the layout's child
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
