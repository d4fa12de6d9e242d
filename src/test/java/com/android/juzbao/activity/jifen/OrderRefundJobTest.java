/*
 * Robolectric tests of the refund screen against a local ShopBackend that holds order 1001. Before
 * each test, HOST is pointed at the backend, and the backend is stopped afterwards. Screens are
 * opened with the order as a JSON extra built from one repeated product, so the product count sets
 * how tall the screen gets. Tests pick reasons through row clicks or a real tap, then submit. They
 * read the outcome from toasts, the backend's stored reason, the application's result code and
 * whether the activity finishes.
 */
package com.android.juzbao.activity.jifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juzbao.application.BaseApplication;
import com.android.zcomponent.http.api.host.Endpoint;
import com.server.backend.ShopBackend;
import com.xiaoyuan.mall.R;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderRefundJobTest {
    private ShopBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new ShopBackend();
        backend.addOrder("1001");
        // HOST is static, so each test rewrites it with this backend's address before any activity
        // sends a request.
        Endpoint.HOST = backend.url();
    }

    @After
    public void stopBackend() {
        // Stopped after every test so one backend never serves the next test.
        backend.stop();
    }

    private static Activity open(String orderId) {
        return open(orderId, 1);
    }

    private static Activity open(String orderId, int products) {
        // Each copy is identical. The order JSON carries no shop title, so the order name the
        // screen shows comes from the product's shop_title.
        String product = "{\"shop_title\":\"小元茶行\",\"title\":\"龙井\",\"price\":\"88.00\",\"count\":2,\"image\":\"\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderRefundActivity_.class);
        intent.putExtra("order", "{\"order_id\":\"" + orderId + "\",\"products\":["
                + String.join(",", Collections.nCopies(products, product)) + "]}");
        return Robolectric.buildActivity(OrderRefundActivity_.class, intent).setup().get();
    }

    /** A finger's tap at the middle of the view, through the window. */
    private static void tap(Activity activity, View view) {
        // getLocationInWindow gives window coordinates, which is what dispatchTouchEvent expects;
        // the tap lands on the view's centre.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A View posts its click on ACTION_UP, so the looper is idled afterwards to deliver it.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitToast() throws InterruptedException {
        // Waits up to 200 polls of 25 ms, about five seconds, for the backend's answer to produce
        // a toast.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean checked(Activity activity, int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    @Test
    public void refundReachesTheBackendAndItsAnswerIsShown() throws Exception {
        Activity activity = open("1001");
        assertEquals("小元茶行", ((TextView) activity.findViewById(R.id.tvew_order_name_show)).getText().toString());
        LinearLayout rows = activity.findViewById(R.id.llayout_order_item);
        assertEquals(1, rows.getChildCount());
        assertEquals("龙井", ((TextView) rows.getChildAt(0).findViewById(R.id.tvew_product_title_show)).getText().toString());

        activity.findViewById(R.id.rlayout_pay_limit_show).performClick();
        activity.findViewById(R.id.rlayout_pay_zhifb_show).performClick();
        // Each row click checks its own reason box and clears the others, so only the latest
        // choice stays checked.
        assertTrue(checked(activity, R.id.checkbox_click_error_show));
        assertFalse(checked(activity, R.id.checkbox_wondnot_bay_show));
        activity.findViewById(R.id.rlayout_pay_yinlian_show).performClick();
        assertTrue(checked(activity, R.id.checkbox_another_show));
        assertFalse(checked(activity, R.id.checkbox_click_error_show));

        activity.findViewById(R.id.btnv_submit_refund_show).performClick();
        awaitToast();
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // The reason the backend stored for 1001 is the text of the last row picked.
        assertEquals("其他", backend.refundReason("1001"));
        // On success the application's activity result code is also set to 200 and the screen
        // closes.
        assertEquals(200, BaseApplication.getInstance().getActivityResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTappedBoxChecksItsReasonAndSubmitIsReachedByScrolling() {
        Activity activity = open("1001", 3);
        activity.findViewById(R.id.rlayout_pay_zhifb_show).performClick();
        // A real tap on the box itself, not on its row, must also check it and clear the box the
        // row click set.
        tap(activity, activity.findViewById(R.id.checkbox_wondnot_bay_show));
        assertTrue(checked(activity, R.id.checkbox_wondnot_bay_show));
        assertFalse(checked(activity, R.id.checkbox_click_error_show));

        View submit = activity.findViewById(R.id.btnv_submit_refund_show);
        Rect shown = new Rect();
        // With three products, the button is at first either off screen or clipped, so its visible
        // rect is not its full height.
        assertFalse(submit.getGlobalVisibleRect(shown) && shown.height() == submit.getHeight());
        // Asking for the button's own rectangle to be shown makes its scrolling parent bring all
        // of it into view.
        submit.requestRectangleOnScreen(new Rect(0, 0, submit.getWidth(), submit.getHeight()), true);
        assertTrue(submit.getGlobalVisibleRect(shown));
        assertEquals(submit.getHeight(), shown.height());
    }

    @Test
    public void noReasonSendsNothingAndAnUnknownOrderShowsTheBackendsMessage() throws Exception {
        Activity activity = open("1001");
        // With no reason chosen, submit is refused locally with a toast and the screen stays open.
        activity.findViewById(R.id.btnv_submit_refund_show).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        // The pause gives a request, had one gone out, time to reach the backend before it is
        // checked.
        Thread.sleep(200);
        assertNull(backend.refundReason("1001"));
        assertFalse(activity.isFinishing());

        // Resetting clears the earlier toast, so it cannot satisfy awaitToast for the second
        // screen.
        ShadowToast.reset();
        // Order 9999 is unknown to the backend; its error text becomes the toast and the screen
        // still closes.
        Activity unknown = open("9999");
        unknown.findViewById(R.id.rlayout_pay_weixin_show).performClick();
        unknown.findViewById(R.id.btnv_submit_refund_show).performClick();
        awaitToast();
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(unknown.isFinishing());
    }
}
