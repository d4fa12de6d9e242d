/*
 * Robolectric tests of the video screen over ShadowMediaPlayer, which is told that the test URL is
 * a 10-second clip. Before each test, CommonUtil's static last-click time is zeroed, and click()
 * advances the looper 600 ms before every click, so quick clicks are not dropped by a last-click
 * check. open() builds the activity with url and thumbnail extras and fires surfaceCreated on its
 * player surface by hand. The tests cover the static open helper, rejecting an empty url, play and
 * pause with the progress label, fill-screen, rotation and playing with no network.
 */
package com.android.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.component.zplayer.R;
import com.android.video.surfaceview.VideoPlayView;
import com.android.zcomponent.util.CommonUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoJobTest {
    private static final String URL = "http://127.0.0.1/clip.mp4";

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(CommonUtil.class, "mlLastClickTime", 0L);
        // MediaInfo(10000, 100) means a 10000 ms duration, which is the 00:10 in the progress
        // label, and a 100 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(10000, 100));
    }

    private static ActivityController<VideoActivity> open(String url) {
        Context context = RuntimeEnvironment.getApplication();
        // The extra keys match those VideoActivity.open writes, as the first test checks.
        Intent intent = new Intent(context, VideoActivity.class).putExtra("url", url).putExtra("thumbnail", "");
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        SurfaceView surface = controller.get().findViewById(R.id.sfv);
        SurfaceHolder holder = surface.getHolder();
        // The fake surface holder does not call its callbacks by itself, so the player view is
        // told its surface exists.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return controller;
    }

    private static void click(Activity activity, int id) {
        // 600 ms of looper time passes before each click, spacing clicks apart on the clock the
        // last-click check reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(id).performClick();
    }

    @Test
    public void openStartsTheScreenAndAnEmptyUrlFinishesIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // open only builds and starts the intent; the host's shadow records it instead of
        // launching a screen.
        VideoActivity.open(host, URL, "http://127.0.0.1/cover.jpg");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(URL, started.getStringExtra("url"));
        assertEquals("http://127.0.0.1/cover.jpg", started.getStringExtra("thumbnail"));

        // An empty url is rejected at creation with a toast about the address format, and the
        // activity finishes.
        VideoActivity empty = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("url", "")).setup().get();
        assertEquals("视频地址格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void playShowsTimeAndPausesThenFillScreenTurnsTheScreen() throws Exception {
        VideoActivity activity = open(URL).get();
        VideoPlayView view = activity.findViewById(R.id.video_play_view);
        MediaPlayer player = view.getPlayer().mediaPlayer;

        click(activity, R.id.btn_startPlay);
        if (ShadowDialog.getLatestDialog() != null) {
            // not on wifi: the app asks first
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // The video size is set on the shadow before the 2000 ms idle lets the 100 ms preparation
        // finish and playback begin.
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", 640);
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", 360);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(view.getPlayer().isPlayPrepare());
        assertTrue(player.isPlaying());
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        // The label reads elapsed / total as mm:ss, with the sleep and idle giving the progress
        // update time to reach it.
        assertEquals("00:01 / 00:10", ((TextView) activity.findViewById(R.id.tv_progress)).getText().toString());

        click(activity, R.id.btn_playOrpause);
        assertFalse(player.isPlaying());
        assertTrue(view.getPlayer().isPlayPause());

        click(activity, R.id.btn_fill_screen);
        // Fill screen forces landscape at once; four seconds of looper time later the request
        // returns to SCREEN_ORIENTATION_SENSOR.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
    }

    @Test
    public void rotationSwitchesFillScreen() {
        ActivityController<VideoActivity> controller = open(URL);
        // A qualifier change plus configurationChange simulates rotation: landscape must set
        // FLAG_FULLSCREEN on the window and portrait must clear it.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        int flags = controller.get().getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        flags = controller.get().getWindow().getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void withoutNetworkPlayTellsSo() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so start play only shows the
        // no-network toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        VideoActivity activity = open(URL).get();
        click(activity, R.id.btn_startPlay);
        assertEquals("无法连接网络，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
