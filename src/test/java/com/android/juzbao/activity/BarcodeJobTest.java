/*
 * Tests the barcode scanner screen over Robolectric's camera shadow. A helper builds the activity
 * and fires surfaceCreated on its preview surface, then the tests push NV21 frames through the
 * preview callback. A blank frame must leave the screen open and previewing. A frame with a QR
 * code must finish the activity with the decoded text as its result. A second test toggles the
 * torch and checks that back cancels.
 */
package com.android.juzbao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.android.component.zqccode.R;
import com.android.zcomponent.activity.ComponentBarcodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BarcodeJobTest {

    private static BarcodeActivity open() {
        BarcodeActivity activity = Robolectric.buildActivity(BarcodeActivity.class).setup().get();
        SurfaceView surface = activity.findViewById(R.id.barcodemain_surface_preview_view);
        // The fake surface holder does not call its callbacks by itself, so each registered one is
        // told the surface exists; without this the activity's surface-dependent setup would not
        // run.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        return activity;
    }

    /** An NV21 preview frame: its luminance is the picture, its colour plane neutral. */
    private static byte[] frame(Camera.Size size, BitMatrix code) {
        // NV21 is a full-size Y plane followed by a half-size interleaved chroma plane: a 640x480
        // preview needs 307200 + 153600 = 460800 bytes.
        byte[] data = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma; the loop below overwrites only the Y plane.
        Arrays.fill(data, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Set modules become black (0) and the rest white (255); a null matrix gives an
                // all-white frame with nothing to decode.
                data[y * size.width + x] = (byte) (code != null && code.get(x, y) ? 0 : 255);
            }
        }
        return data;
    }

    private static void awaitFinish(Activity activity) throws InterruptedException {
        // Polls up to 200 times at 10 ms, about two seconds, idling the main looper each time so
        // posted work can run.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aFrameWithACodeEndsTheScreenWithItsText() throws Exception {
        BarcodeActivity activity = open();
        Camera camera = ReflectionHelpers.getField(activity, "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();

        shadowOf(camera).invokePreviewCallback(frame(size, null));
        // A fixed wait gives any decode of the blank frame time to finish before checking that it
        // neither ended the screen nor stopped preview.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(shadowOf(camera).isPreviewing());

        // The code is drawn at the exact preview size, so frame() maps matrix cells one to one
        // onto luminance pixels.
        BitMatrix code = new QRCodeWriter().encode("hello 123", BarcodeFormat.QR_CODE, size.width, size.height);
        shadowOf(camera).invokePreviewCallback(frame(size, code));
        awaitFinish(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("hello 123", shadowOf(activity).getResultIntent().getStringExtra(ComponentBarcodeActivity.RESULT));
    }

    @Test
    public void lightTogglesTheTorchAndBackFinishesWithoutResult() {
        BarcodeActivity activity = open();
        Camera camera = ReflectionHelpers.getField(activity, "mCamera");
        activity.findViewById(R.id.barcode_llayout_icon_light).performClick();
        // The first click turns the torch on and marks the icon selected; the second sets the
        // flash mode to off.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(activity.findViewById(R.id.barcode_icon_light).isSelected());
        activity.findViewById(R.id.barcode_llayout_icon_light).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

        // Back finishes with RESULT_CANCELED, so the caller gets no scanned text.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
