/*
 * Robolectric tests of menus, headers and lists: a sliding side menu, a header that hides and
 * shows, a list that reports a quick-return translation as it scrolls, a helper that wraps a list
 * together with a pop-up view, an arc menu of buttons, and a triangle view. Some of these widgets
 * time their animations with the wall clock, so those tests use run to advance real time and the
 * looper together. The list tests instead move the scroll position directly through scrollTo and
 * read the results at once. A static click-time field in CommonUtil is set back to zero before
 * each test so that no earlier click's time carries over.
 */
package com.android.zcomponent.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.zcomponent.util.CommonUtil;
import com.android.zcomponent.views.pathbutton.ComposerLayout;
import com.xiaoyuan.mall.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenusAndListsJobTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own created,
     * started and resumed host activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void resetClickGate() {
        // Zeroing this static field means a click recorded by one test cannot affect a click in
        // the next.
        ReflectionHelpers.setStaticField(CommonUtil.class, "mlLastClickTime", 0L);
    }

    /** Runs the main looper for a while of real time, for code that times itself with the wall clock. */
    private static void run(long millis) throws InterruptedException {
        // Each round sleeps 10 ms of real time and then advances the looper by 16 ms, so the wall
        // clock and the simulated clock both move forward.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void slideMenuOpensFromItsToolbarAndBackClosesIt() throws Exception {
        SlideMenu menu = new SlideMenu(activity);
        RelativeLayout center = new RelativeLayout(activity);
        View left = new View(activity);
        View toolbar = new View(activity);
        menu.addView(left, new RelativeLayout.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT));
        menu.addView(center, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        center.addView(toolbar, new RelativeLayout.LayoutParams(40, 40));
        activity.setContentView(menu);
        menu.setLeftLayout(center, left, toolbar);
        // With the menu closed, onKeyBack returns true; once the menu is open it returns false and
        // starts closing.
        assertTrue(menu.onKeyBack());

        long t = SystemClock.uptimeMillis();
        // A tap on the toolbar opens the menu; after 1.5 s of real time the centre's left margin
        // must equal the left pane's width of 100.
        toolbar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        toolbar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        int width = left.getLayoutParams().width;
        run(1500);
        assertEquals(width, ((RelativeLayout.LayoutParams) center.getLayoutParams()).leftMargin);

        assertFalse(menu.onKeyBack());
        run(1500);
        assertEquals(0, ((RelativeLayout.LayoutParams) center.getLayoutParams()).leftMargin);
        assertTrue(menu.onKeyBack());
    }

    @Test
    public void headerHidesAndShowsAndTellsTheListener() throws Exception {
        ObservableRelativeLayout layout = new ObservableRelativeLayout(activity, null);
        View header = new View(activity);
        layout.addView(header, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        activity.setContentView(layout);
        // The header's height of 120 is given here, and closing it is expected to set its top
        // margin to -120, pulling it fully above the layout.
        layout.setHeaderView(header, 120);
        List<Boolean> shown = new ArrayList<>();
        layout.setOnHeaderViewShowListener(shown::add);

        // Each close or show must call the listener once, with false for hidden and true for
        // shown, in that order.
        layout.closeHeaderView();
        run(600);
        assertEquals(Arrays.asList(false), shown);
        assertFalse(layout.isHeaderViewShow());
        assertEquals(-120, ((RelativeLayout.LayoutParams) header.getLayoutParams()).topMargin);

        layout.showHeaderView();
        run(600);
        assertEquals(Arrays.asList(false, true), shown);
        assertEquals(0, ((RelativeLayout.LayoutParams) header.getLayoutParams()).topMargin);
    }

    /** Rows of 100 pixels, laid out before the list asks for them. */
    private BaseAdapter sizedRows(int count) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View row = new View(activity);
            row.setLayoutParams(new AbsListView.LayoutParams(480, 100));
            row.layout(0, 0, 480, 100);
            views.add(row);
        }
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return views.get(position);
            }
        };
    }

    private static void scrollTo(ListView list, int y, int rowHeight) {
        // Puts row y / rowHeight at the top, shifted up by the remainder; for example y 150 with
        // rows of 100 places row 1 at -50. Measuring and laying out at 480 by 400 then makes the
        // list place its rows, which is when it reports the scroll.
        list.setSelectionFromTop(y / rowHeight, -(y % rowHeight));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
    }

    @Test
    public void quickReturnReportsTranslationsAsTheListScrolls() {
        QuickReturnListView list = new QuickReturnListView(activity);
        View returnView = new View(activity);
        returnView.layout(0, 0, 480, 50);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(50, "行")));
        list.setReturnView(returnView);
        // A row height of 1 here only gets the list laid out at the top, so the real row height
        // can be read from its first child.
        scrollTo(list, 0, 1);
        list.computeScrollY();
        int rowHeight = list.getChildAt(0).getHeight();
        // computeScrollY must have summed all 50 rows, giving a list height of 50 times the row
        // height.
        assertEquals(50 * rowHeight, list.getListHeight());
        List<Integer> translations = new ArrayList<>();
        list.setOnScrollTranslationListener(translations::add);

        List<Integer> seen = new ArrayList<>();
        for (int y : new int[] {0, 30, 120, 200, 150, 180, 0}) {
            scrollTo(list, y, rowHeight);
            // Only the last translation after each move is kept, since one layout may report more
            // than one.
            seen.add(translations.get(translations.size() - 1));
        }
        // on screen up to the return view's height, off screen further down; scrolling back up
        // brings it back by the distance scrolled, and at the top it is home
        assertEquals(Arrays.asList(0, 30, 120, 200, 150, 30, 0), seen);
    }

    @Test
    public void poppyViewWrapsTheListAndSlidesAwayOnScrollDown() throws Exception {
        LinearLayout root = new LinearLayout(activity);
        ListView list = new ListView(activity);
        list.setId(R.id.lvew_news_show);
        root.addView(list, new LinearLayout.LayoutParams(480, 400));
        activity.setContentView(root);
        list.setAdapter(sizedRows(40));
        // Idling lets the list lay out its rows before the helper wraps it.
        shadowOf(Looper.getMainLooper()).idle();
        PoppyViewHelper helper = new PoppyViewHelper(activity);
        View poppy = helper.createPoppyViewOnListView(R.id.lvew_news_show, R.layout.fragment_search_by_name,
                PoppyViewHelper.PoppyViewPosition.BOTTOM);
        // The helper must have put a FrameLayout in the list's place, with the list as its first
        // child and the poppy view on top of it.
        assertTrue(root.getChildAt(0) instanceof FrameLayout);
        assertSame(list, ((FrameLayout) root.getChildAt(0)).getChildAt(0));
        assertSame(poppy, ((FrameLayout) root.getChildAt(0)).getChildAt(1));
        // The wrapped tree is measured and laid out again so that the list and the poppy view have
        // real sizes before scrolling.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 400);

        // Scrolling down to 300 px, rows 0–2 off the top, must slide the bottom poppy view down by
        // its own height and then hide it.
        scrollTo(list, 300, 100);
        run(600);
        assertEquals(poppy.getHeight(), poppy.getTranslationY(), 0.5f);
        assertEquals(View.GONE, poppy.getVisibility());
    }

    @Test
    public void arcMenuExpandsAndCollapsesAndReportsClicks() throws Exception {
        RelativeLayout root = new RelativeLayout(activity);
        ComposerLayout composer = new ComposerLayout(activity);
        root.addView(composer, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);
        // Two buttons in the right-bottom corner; the one-button case below expects a button to
        // end up 150 px from its home, matching the 150 passed here.
        composer.init(Arrays.asList(R.drawable.indicator_selected, R.drawable.indicator_unselected),
                Arrays.asList("分享", "收藏"), R.drawable.img_empty_logo_small, 0, ComposerLayout.RIGHTBOTTOM, 150, 100, false);
        List<View> clicked = new ArrayList<>();
        composer.setButtonsOnClickListener(clicked::add);
        run(100);
        ViewGroup buttons = (ViewGroup) composer.getChildAt(0);
        float homeX = buttons.getChildAt(0).getX();

        composer.expand();
        run(600);
        assertTrue(composer.isShow());
        // Expanded, the first button must have moved more than 1 px from its home position.
        assertNotEquals(homeX, buttons.getChildAt(0).getX(), 1f);

        // Clicking a button must collapse the menu, bring the buttons back home and pass exactly
        // that view to the listener.
        buttons.getChildAt(1).performClick();
        run(600);
        assertFalse(composer.isShow());
        assertEquals(homeX, buttons.getChildAt(0).getX(), 1f);
        assertEquals(Arrays.asList(buttons.getChildAt(1)), clicked);

        // a menu of one button puts it on the arc
        ComposerLayout one = new ComposerLayout(activity);
        root.addView(one);
        one.init(Arrays.asList(R.drawable.indicator_selected), Arrays.asList("分享"), R.drawable.img_empty_logo_small,
                0, ComposerLayout.RIGHTBOTTOM, 150, 100, false);
        run(100);
        View only = ((ViewGroup) one.getChildAt(0)).getChildAt(0);
        float onlyX = only.getX();
        one.expand();
        run(600);
        // The distance from home is the hypotenuse of the x shift and the y translation, and it
        // must equal the 150 radius to within 1 px.
        assertEquals(150, Math.hypot(only.getX() - onlyX, only.getTranslationY()), 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void triangleFillsOnlyItsHalf() {
        TriangleView triangle = new TriangleView(activity);
        triangle.setColor(Color.RED);
        triangle.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        triangle.draw(new Canvas(bitmap));
        // Filled by default, the triangle colours the upper-left pixel (10, 10) but leaves (90,
        // 90) in the lower right fully transparent.
        assertRed(bitmap.getPixel(10, 10));
        assertEquals(0, bitmap.getPixel(90, 90));
        // In stroke mode only the outline is drawn: a pixel on the top edge is red, while (20, 20)
        // inside the shape stays clear.
        triangle.setTriangleType(TriangleView.TriangleType.STROKE);
        bitmap.eraseColor(0);
        triangle.draw(new Canvas(bitmap));
        assertRed(bitmap.getPixel(50, 1));
        assertEquals(0, bitmap.getPixel(20, 20));
    }

    private static void assertRed(int pixel) {
        // Only the colour channels are compared; alpha may be lowered by anti-aliasing at edges
        // but must not be zero.
        assertEquals(0xFF0000, pixel & 0xFFFFFF);
        assertTrue(Color.alpha(pixel) > 0);
    }
}
