/*
 * Tests the work-photo screen against ScreenTest's in-memory backend. pick drives one slot through
 * the real picker round trip: it clicks the slot, takes the ACTION_GET_CONTENT intent, registers a
 * stream of the chosen size under a content URI, and returns that URI as the result. Each slot
 * gets a distinct size, so the byte counts the backend records show which file was posted under
 * which field name. Backend state is read while holding the backend's monitor, the same one the
 * server holds while it answers a call.
 */
package com.vellalor.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.vellalor.driver.R;
import com.vellalor.driver.ScreenTest;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The work photos.
 */
public class UpPhotoActivityTest extends ScreenTest {
    /**
     * The order matters: slot i is given 100*(i+1) bytes, and the server's field names head_pic
     * through drivercard_back line up with these slots in the same order.
     */
    private static final int[] SLOTS = {R.id.upphoto_userhead, R.id.upphoto_idcardzm, R.id.upphoto_idcardbm,
            R.id.upphoto_drivercardzm, R.id.upphoto_drivercardbm};

    /** Picks an image of that many bytes for the slot, through the picker's result. */
    private void pick(UpPhotoActivity screen, int slot, int size) {
        click(screen.findViewById(SLOTS[slot]));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Putting the slot index in the URI keeps each registered stream apart.
        Uri image = Uri.parse("content://media/external/images/media/" + slot);
        shadowOf(app.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[size]));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
    }

    @Test
    public void fivePickedPhotosAreUploaded() throws Exception {
        final UpPhotoActivity screen = start(UpPhotoActivity.class);
        for (int slot = 0; slot < SLOTS.length; slot++) {
            pick(screen, slot, 100 * (slot + 1));
        }
        // After the last pick, that slot's preview image is visible and its plus marker is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.upphoto_drivercardbmiv).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.upphoto_drivercardbmplus).getVisibility());
        click(screen.findViewById(R.id.upphoto_ok));
        // The upload completes asynchronously, and a finishing screen marks success.
        await(screen::isFinishing);
        synchronized (backend) {
            // work_pics is keyed by the posted driver_id, which this test expects to be "8".
            JSONObject sizes = backend.state().getJSONObject("work_pics").getJSONObject("8");
            assertEquals(100, sizes.getIntValue("head_pic"));
            // 300 bytes comes from slot 2 (100*3) and 500 from slot 4 (100*5).
            assertEquals(300, sizes.getIntValue("idcard_back"));
            assertEquals(500, sizes.getIntValue("drivercard_back"));
        }
    }

    @Test
    public void aSlotNotPickedSendsNothing() throws Exception {
        UpPhotoActivity screen = start(UpPhotoActivity.class);
        // Only slots 0 to 3 are picked, so the driving-licence back stays empty.
        for (int slot = 0; slot < 4; slot++) {
            pick(screen, slot, 10);
        }
        click(screen.findViewById(R.id.upphoto_ok));
        // The screen refuses with a toast before any request is made, so the backend records
        // nothing and the screen stays open.
        assertEquals("请选择驾驶证反面照片", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        synchronized (backend) {
            assertTrue(backend.state().getJSONObject("work_pics").isEmpty());
        }
    }
}
