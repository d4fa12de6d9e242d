/*
 * Tests the picture picker. Each drawer button starts the camera, gallery or recorder screen with
 * its own request code. A gallery pick is copied, cropped through CropImage and shown in the
 * registered ImageView, and a recording's path is read back. getPicture and getVideo are fed the
 * request codes and result intents the activity would receive, in the order those screens return
 * them.
 */
package com.android.zcomponent.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.android.zcomponent.activity.RecordActivity;
import com.android.zcomponent.constant.ComponentR;
import com.android.zcomponent.views.cropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PictureSelectJobTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Opens the drawer, runs queued main-looper work, taps the button with the given id and
     * returns the activity that tap started for a result.
     */
    private ShadowActivity.IntentForResult press(PictureSelectUtil util, int id) {
        util.selectPicture();
        shadowOf(Looper.getMainLooper()).idle();
        util.getSlidingDrawer().getRootView().findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void eachButtonStartsItsScreen() {
        PictureSelectUtil util = new PictureSelectUtil(activity);
        // The limit set here reaches the recorder as the durtion_limit extra, checked below as 7.
        util.setRecordTime(7);
        ShadowActivity.IntentForResult camera = press(util, ComponentR.id.confim_dialog_open_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        assertEquals(PictureSelectUtil.REQ_CODE_CAMERA, camera.requestCode);

        ShadowActivity.IntentForResult gallery = press(util, ComponentR.id.confim_dialog_open_pic);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        assertEquals(PictureSelectUtil.REQ_CODE_PIC_STORAGE, gallery.requestCode);

        ShadowActivity.IntentForResult record = press(util, ComponentR.id.confim_dialog_open_record);
        assertEquals(RecordActivity.class.getName(), record.intent.getComponent().getClassName());
        assertEquals(7, record.intent.getIntExtra("durtion_limit", 0));
        assertEquals(PictureSelectUtil.REQ_CODE_RECORD, record.requestCode);
    }

    @Test
    public void galleryPictureIsCroppedAndShown() throws Exception {
        File source = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PictureSelectUtil util = new PictureSelectUtil(activity);
        // With these out params, the 400 by 200 source comes back from the crop screen as 100 by
        // 100.
        util.setOutParams(1, 1, 100, 100);
        ImageView head = new ImageView(activity);
        // Registers head as the view that the crop result is shown in, as the last asserts check.
        util.showHeadPicture("", head);

        // The gallery result returns null because no final picture exists yet, but it copies the
        // picked file byte for byte to getFilePath and starts the crop screen.
        assertNull(util.getPicture(PictureSelectUtil.REQ_CODE_PIC_STORAGE, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(source))));
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(new File(util.getFilePath()).toPath()));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImage.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(PictureSelectUtil.REQ_CODE_PIC_CROP, crop.requestCode);

        // The crop intent is replayed into a real CropImage activity and its save button tapped,
        // so the result intent is the one CropImage builds.
        Activity cropScreen = Robolectric.buildActivity(CropImage.class, crop.intent).setup().get();
        cropScreen.findViewById(com.android.component.zcomponent.R.id.cropimage_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        Intent result = shadowOf(cropScreen).getResultIntent();
        Bitmap cropped = BitmapFactory.decodeFile(result.getStringExtra("image-path"));
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());

        // Feeding the crop result back returns the stored path and puts the 100-pixel-wide bitmap
        // into head; a cancelled result with no intent gives null.
        assertEquals(util.getFilePath(), util.getPicture(PictureSelectUtil.REQ_CODE_PIC_CROP, Activity.RESULT_OK, result));
        assertEquals(100, ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth());
        assertNull(util.getPicture(PictureSelectUtil.REQ_CODE_PIC_CROP, Activity.RESULT_CANCELED, null));
    }

    @Test
    public void recordedVideoPathComesBack() {
        Intent intent = new Intent(activity, RecordActivity.class).putExtra("durtion_limit", 2);
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        // With a two-second limit, two one-second steps of the main looper let the recorder finish
        // by itself with RESULT_OK.
        record.findViewById(com.android.component.zcomponent.R.id.btnEnd).performClick();
        for (int second = 0; second < 2; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(record.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
        Intent result = shadowOf(record).getResultIntent();
        // getVideo returns the video_path extra of a successful record result unchanged.
        String path = new PictureSelectUtil(activity).getVideo(PictureSelectUtil.REQ_CODE_RECORD, Activity.RESULT_OK, result);
        assertTrue(path.endsWith(".mp4"));
        assertEquals(path, result.getStringExtra("video_path"));
    }
}
