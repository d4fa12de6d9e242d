/*
 * Robolectric tests of the image widgets: a full-screen photo viewer started by intent,
 * self-turning banner pagers and a gallery, a header picture that grows under a pull, image-loader
 * display options, page transformers, slider pages, a clip-driven loading view and a ball that
 * flies from one view to another. Each test builds views on a plain host activity or on the viewer
 * activity. It drives them with synthetic touch events or direct calls, then advances the paused
 * main looper with idle so that timers and animations run in simulated time. Pagers settle only as
 * frames are drawn, so shownPage draws the window into an off-screen bitmap before it reads which
 * page is on screen.
 */
package com.android.zcomponent.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.view.animation.Animation;

import com.android.component.zcomponent.R;
import com.android.zcomponent.activity.ImageViewPagerActivity;
import com.android.zcomponent.views.imageslider.SliderViewFactory;
import com.android.zcomponent.views.imageslider.transformers.FadeTransformer;
import com.android.zcomponent.views.imageslider.transformers.FlipHorizontalTransformer;
import com.android.zcomponent.views.imageslider.transformers.RotateUpTransformer;
import com.android.zcomponent.views.imageslider.transformers.StackTransformer;
import com.android.zcomponent.views.imageslider.transformers.ZoomInTransformer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewsJobTest {
    /**
     * Image URI in the loader's drawable scheme, pointing at a packaged resource; nearly every
     * test loads this one picture, so pixel checks can compare against a single decode of it.
     */
    private static final String IMAGE = "drawable://" + R.drawable.img_empty_logo_big;

    /**
     * Advances the paused main looper by this much simulated time, running each message and
     * animation frame that falls due; no wall-clock time passes, so code timed with the system
     * clock sees none of it.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A plain activity that has been created, started and resumed, used as host and context for
     * views built in code.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void photoViewerShowsPositionAndDescriptionAndATapFinishes() {
        // Three photos and three descriptions opening at index 1, so the counter should read 2/3
        // (index plus one, over the count) and the description should be the second one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewPagerActivity.class)
                .putExtra("photo", new String[] {IMAGE, IMAGE, IMAGE})
                .putExtra("desc", new String[] {"一", "二", "三"})
                .putExtra("position", 1);
        Activity activity = Robolectric.buildActivity(ImageViewPagerActivity.class, intent).setup().get();
        TextView point = activity.findViewById(R.id.tvew_image_point);
        TextView desc = activity.findViewById(R.id.tvew_image_desc);
        assertEquals("2/3", point.getText().toString());
        assertEquals("二", desc.getText().toString());

        ViewPager pager = activity.findViewById(R.id.viewpaper);
        // The texts are asserted straight after the move with no idle, so they must follow the
        // pager's page change without the looper running.
        pager.setCurrentItem(2);
        assertEquals("3/3", point.getText().toString());
        assertEquals("三", desc.getText().toString());

        View photo = ((ViewGroup) pager.getChildAt(0)).findViewById(R.id.zoom_image);
        // A down and an up at the same point 50 ms apart make a single tap; the idle that follows
        // lets any delayed tap handling run before the finish is checked.
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        idle(500);
        assertTrue(activity.isFinishing());
    }

    /** Runs frames of the window as the screen does (they move a scrolling pager on and settle it), and gives the page shown. */
    private static View shownPage(ViewPager pager) {
        View window = pager.getRootView();
        // The bitmap matches the window's size, so each draw covers the whole view tree; drawing
        // is what makes a pager step its settle scroll forward.
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Three frames 20 ms apart, each followed by an idle, give a started settle both frames
        // and time to reach its target.
        for (int i = 0; i < 3; i++) {
            window.draw(new Canvas(frame));
            idle(20);
        }
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page whose left edge equals the pager's scroll offset is the one fully in view;
            // pages of zero width have not been laid out and are skipped.
            if (page.getLeft() == pager.getScrollX() && page.getWidth() > 0) {
                return page;
            }
        }
        throw new AssertionError("no page on screen");
    }

    /** Swipes the pager the given number of times with the finger, rightwards (back) for 1 and leftwards for -1, clicking the page shown after each. */
    private static void swipeAndClick(ViewPager pager, int times, int direction, List<Integer> clicked) {
        for (int n = 0; n < times; n++) {
            long t = SystemClock.uptimeMillis();
            // A drag starts 90 px from the left when it goes right and 390 px when it goes left,
            // so ten 30 px moves cover 300 px and end at 390 or 90, inside the 480 px banner.
            float x = direction > 0 ? 90 : 390;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
            for (int i = 1; i <= 10; i++) {
                x += direction * 30;
                pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, 100, 0));
            }
            // The up comes 176 ms after the down, 16 ms after the last move, so the release
            // carries roughly 300 px over 160 ms of velocity and the drag counts as a page turn.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, 100, 0));
            // The idle, together with the frames shownPage draws, lets the pager settle on its new
            // page before that page is clicked.
            idle(600);
            shownPage(pager).performClick();
        }
    }

    @Test
    public void bannersShowDotsReportClicksAndAdvanceOnTheirTimer() {
        Activity activity = host();
        ImageSpringViewPager pager = new ImageSpringViewPager(activity);
        // A fixed 480 by 200 size gives the banner pages real widths, which shownPage and the
        // swipe positions depend on.
        activity.setContentView(pager, new ViewGroup.LayoutParams(480, 200));
        List<Integer> clicked = new ArrayList<>();
        pager.setOnItemClickListener((v, position) -> clicked.add(position));
        android.widget.LinearLayout dots = new android.widget.LinearLayout(activity);
        // The dot layout is set before the images, and one dot is expected for each of the three
        // images.
        pager.setPointLayout(dots);
        pager.setImageUrl(Arrays.asList(IMAGE, "drawable://" + com.xiaoyuan.mall.R.drawable.img_empty_logo,
                "drawable://" + R.drawable.img_empty_logo_small));
        idle(100);
        assertEquals(3, dots.getChildCount());
        // the page on screen, clicked, names the image it shows: the first, then each in turn
        // on the timer, and on past the last
        for (int i = 0; i < 4; i++) {
            shownPage(pager).performClick();
            idle(5100);
        }
        assertEquals(Arrays.asList(0, 1, 2, 0), clicked);
        // the timer has moved on to the second image; swiped back past the start and forth
        // again, each page on screen still shows its image
        clicked.clear();
        // From the second image (index 1), five backward swipes give 0, 2, 1, 0, 2, wrapping past
        // the start; three forward swipes then give 0, 1, 2.
        swipeAndClick(pager, 5, 1, clicked);
        swipeAndClick(pager, 3, -1, clicked);
        assertEquals(Arrays.asList(0, 2, 1, 0, 2, 0, 1, 2), clicked);
        // two images: the pages beside the one shown both map to the other image
        ImageSpringViewPager two = new ImageSpringViewPager(activity);
        activity.setContentView(two, new ViewGroup.LayoutParams(480, 200));
        two.setOnItemClickListener((v, position) -> clicked.add(position));
        two.setImageUrl(Arrays.asList(IMAGE, "drawable://" + R.drawable.img_empty_logo_small));
        idle(100);
        clicked.clear();
        // With two images starting at index 0, backward swipes give 1, 0, 1 and forward swipes
        // give 0, 1, 0, because both neighbours of a page map to the other image.
        swipeAndClick(two, 3, 1, clicked);
        swipeAndClick(two, 3, -1, clicked);
        assertEquals(Arrays.asList(1, 0, 1, 0, 1, 0), clicked);
        // the banner taken off the screen stops turning
        int shown = pager.getCurrentItem();
        idle(5100);
        assertEquals(shown, pager.getCurrentItem());

        ImageScrollGallery gallery = new ImageScrollGallery(activity);
        activity.setContentView(gallery, new ViewGroup.LayoutParams(480, 200));
        android.widget.LinearLayout galleryDots = new android.widget.LinearLayout(activity);
        gallery.setPointLayout(galleryDots);
        gallery.setImageUrl(Arrays.asList(IMAGE, IMAGE, IMAGE));
        idle(100);
        assertEquals(3, galleryDots.getChildCount());
        assertEquals(0, gallery.getCurrentItem());
        // One 5-second period moves the gallery from index 0 to 1; ten more seconds are two more
        // periods, passing index 2 and wrapping to 0.
        idle(5000);
        assertEquals(1, gallery.getCurrentItem());
        idle(10000);
        assertEquals(0, gallery.getCurrentItem());
    }

    @Test
    public void headerPicturePullsLargerAndSpringsBack() {
        Activity activity = host();
        ImgScrollView scroll = new ImgScrollView(activity);
        android.widget.RelativeLayout content = new android.widget.RelativeLayout(activity);
        android.widget.RelativeLayout background = new android.widget.RelativeLayout(activity);
        android.widget.LinearLayout parent = new android.widget.LinearLayout(activity);
        CircleImageView head = new CircleImageView(activity);
        // The background's layout height is 160 raw pixels, but the later check compares against
        // 160 times the display density, so the pulled height must exceed the density-scaled size.
        content.addView(background, new android.widget.RelativeLayout.LayoutParams(480, 160));
        content.addView(parent, new android.widget.RelativeLayout.LayoutParams(100, 100));
        parent.addView(head, new android.widget.LinearLayout.LayoutParams(95, 95));
        scroll.addView(content);
        activity.setContentView(scroll);
        scroll.initHead(head, parent, background);
        idle(100);
        // The head's normal width is read only after the idle, once initHead and the first layout
        // have had their effect.
        int normal = head.getLayoutParams().width;

        long t = SystemClock.uptimeMillis();
        // A 60 px downward drag with the finger still down must already have grown both the head
        // and the background before any up event arrives.
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 110, 0));
        assertTrue(head.getLayoutParams().width > normal);
        assertTrue(background.getLayoutParams().height > 160 * activity.getResources().getDisplayMetrics().density);
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 110, 0));
        // After the release, one second of animation must bring the head exactly back to its
        // normal width.
        idle(1000);
        assertEquals(normal, head.getLayoutParams().width);
    }

    @Test
    public void displayOptionsShowThePlaceholderAndRoundOff() {
        com.nostra13.universalimageloader.core.DisplayImageOptions plain =
                com.android.zcomponent.util.ImageLoaderUtil.getDisplayImageOptions(R.drawable.img_empty_logo_big);
        // Options built with a real drawable show it for an empty URI and cache in memory; built
        // with 0, they set no image for a failed load.
        assertTrue(plain.shouldShowImageForEmptyUri());
        assertTrue(plain.isCacheInMemory());
        assertFalse(com.android.zcomponent.util.ImageLoaderUtil.getDisplayImageOptions(0).shouldShowImageOnFail());
        assertTrue(com.android.zcomponent.util.ImageLoaderUtil.getRoundedImageDisplayOptions(0).getDisplayer()
                instanceof com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer);
    }

    /**
     * Native graphics mode gives decoded bitmaps real pixel data, so getPixel returns the image's
     * actual colours.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void imagesLoadWithTheirTones() throws Exception {
        // the grey placeholder is packed as a grey-scale image
        int grey = android.graphics.BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(),
                R.drawable.img_empty_logo_big).getPixel(4, 4);
        com.nostra13.universalimageloader.core.ImageLoader loader =
                com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // Each way of loading is compared at pixel (4, 4) with the plain decode, so none of these
        // options may alter the tone; the memory cache is cleared between loads so each set of
        // options decodes afresh.
        assertEquals(grey, loader.loadImageSync(IMAGE,
                com.android.zcomponent.util.ImageLoaderUtil.getDisplayImageOptions(0)).getPixel(4, 4));
        loader.clearMemoryCache();
        assertEquals(grey, loader.loadImageSync(IMAGE, SliderViewFactory.getDisplayImageOptions()).getPixel(4, 4));
        loader.clearMemoryCache();
        android.widget.ImageView view = new android.widget.ImageView(host());
        loader.displayImage(IMAGE, view, com.android.zcomponent.util.ImageLoaderUtil.getRoundedImageDisplayOptions(0));
        // displayImage decodes off the main thread; up to 500 rounds of a 10 ms real sleep plus a
        // 10 ms idle, about five seconds, let the decode finish and its result be delivered on the
        // looper.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle(10);
        }
        // The drawable is drawn into an 8 by 8 bitmap, and its centre pixel lies inside any
        // rounded corners, so it should keep the image's grey.
        Bitmap shown = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        view.getDrawable().setBounds(0, 0, 8, 8);
        view.getDrawable().draw(new Canvas(shown));
        assertEquals(grey, shown.getPixel(4, 4));
    }

    @Test
    public void transformersSetThePageProperties() {
        View page = new View(host());
        // A 400 by 200 page makes width-based values easy to check: a shift of one full page is
        // 400 px.
        page.layout(0, 0, 400, 200);
        // Fade at position 0.5 gives alpha 0.5 and a translation of -200, which is minus the width
        // times the position, 400 × 0.5.
        new FadeTransformer().transformPage(page, 0.5f);
        assertEquals(0.5f, page.getAlpha(), 1e-6);
        assertEquals(-200f, page.getTranslationX(), 1e-6);

        // Flip at 0.6 turns the page 108 degrees, 180 × 0.6; past halfway it is hidden with alpha
        // 0.
        new FlipHorizontalTransformer().transformPage(page, 0.6f);
        assertEquals(108f, page.getRotationY(), 1e-4);
        assertEquals(0f, page.getAlpha(), 1e-6);

        // The same page is reused, so the zero checks also prove each transformer resets what
        // earlier ones set: the -200 shift and the 108-degree turn must both be cleared here.
        new RotateUpTransformer().transformPage(page, 1f);
        assertEquals(-15f, page.getRotation(), 1e-6);
        assertEquals(0f, page.getTranslationX(), 1e-6);
        assertEquals(0f, page.getRotationY(), 1e-6);
        assertEquals(0f, page.getPivotY(), 1e-6);

        new StackTransformer().transformPage(page, -0.5f);
        assertEquals(0f, page.getTranslationX(), 1e-6);
        assertEquals(0f, page.getRotation(), 1e-6);

        // ZoomIn at -0.5 scales to 0.5 about a pivot at half the width, 200; at 1.5, more than a
        // page away, the page is fully transparent.
        new ZoomInTransformer().transformPage(page, -0.5f);
        assertEquals(0.5f, page.getScaleX(), 1e-6);
        assertEquals(200f, page.getPivotX(), 1e-6);
        new ZoomInTransformer().transformPage(page, 1.5f);
        assertEquals(0f, page.getAlpha(), 1e-6);
    }

    @Test
    public void sliderPagesLoadingViewAndFlyingBall() {
        Activity activity = host();
        // Two URLs yield four pages, and after the looper runs the first page's view tagged as the
        // empty image is expected to be visible.
        List<View> pages = new SliderViewFactory().getCycleImageView(activity, Arrays.asList(IMAGE, ""));
        assertEquals(4, pages.size());
        idle(100);
        assertEquals(View.VISIBLE, pages.get(0).findViewWithTag(SliderViewFactory.VIEW_TAG_EMPTY_IMAGE).getVisibility());

        ClipLoadingView loading = new ClipLoadingView(activity);
        // Progress 40 becomes drawable level 4000, progress times 100 on the 0–10000 level scale;
        // 250 is capped at 10000.
        loading.setProgress(40);
        android.widget.ImageView inner = (android.widget.ImageView) loading.getChildAt(0);
        assertEquals(4000, inner.getDrawable().getLevel());
        loading.setProgress(250);
        assertEquals(10000, inner.getDrawable().getLevel());

        FrameLayout root = new FrameLayout(activity);
        View source = new View(activity);
        View cart = new View(activity);
        root.addView(source, new FrameLayout.LayoutParams(40, 40));
        FrameLayout.LayoutParams cartParams = new FrameLayout.LayoutParams(40, 40);
        cartParams.leftMargin = 200;
        root.addView(cart, cartParams);
        activity.setContentView(root);
        idle(100);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's child count is recorded so the test can check that the finished flight
        // leaves no extra view behind.
        int layers = decor.getChildCount();
        AnimImageView ball = new AnimImageView(activity, source, cart);
        List<String> events = new ArrayList<>();
        ball.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                events.add("start");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                events.add("end");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ball.startAnim();
        // The animation is read right after the start so its transformation can still be sampled
        // after the flight has ended.
        Animation flight = ball.getAnimation();
        idle(1000);
        assertEquals(Arrays.asList("start", "end"), events);
        assertEquals(View.GONE, ball.getVisibility());
        assertEquals(layers, decor.getChildCount());
        // the ball flies to the cart: 200 to the right, past the ball's width and to the cart's middle
        android.view.animation.Transformation end = new android.view.animation.Transformation();
        // Sampled 800 ms after the start, where the flight is expected to be over; the x target is
        // the 200 px margin plus the ball's width scaled by the density ratio, plus 20 px, which
        // is half the cart's 40 px width.
        flight.getTransformation(flight.getStartTime() + 800, end);
        float[] values = new float[9];
        end.getMatrix().getValues(values);
        int width = (int) (AnimImageView.ANIM_IMG_WIDTH
                * com.android.zcomponent.util.MyLayoutAdapter.getInstance().getDensityRatio());
        assertEquals(200 + width + 20, values[android.graphics.Matrix.MTRANS_X], 0.5);
    }
}
