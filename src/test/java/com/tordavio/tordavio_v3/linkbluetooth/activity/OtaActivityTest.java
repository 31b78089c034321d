/*
 * Tests of firmware upgrade to the speaker: the prompt that appears after connecting, the upgrade
 * screen opened from the More page, a retry after the speaker rejects a block, back during an
 * upgrade, no offer when the speaker has newer firmware, and drawing the progress bar in a German
 * locale. The speaker object records the frames and image it receives and the final result. prompt
 * finds the dialog fragment tagged "up" on any activity. waitFor runs real time together with
 * looper time, because the image is sent from another thread.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class OtaActivityTest {

    private FakeSpeaker speaker;
    private LbMainActivity main;

    @Before
    public void phone() throws Exception {
        AppHost.phone();
        speaker = new FakeSpeaker();
    }

    @Test
    public void promptUpgradesTheSpeakerWithTheBundledFirmware() throws Exception {
        // A connected start, a dropped link and one second of idle bring up the upgrade prompt on
        // the main screen.
        main = AppHost.startConnected(speaker);
        // after a reconnect the app still compares and sends its bundled firmware
        speaker.dropLink();
        AppHost.idle(1000);
        prompt(main).findViewById(R.id.lb_fm_fav_confirm).performClick();
        // Confirming the prompt only records the intent; the upgrade screen is built from it here.
        OtaActivity ota = Robolectric.buildActivity(OtaActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> speaker.otaResult != null);

        assertEquals(Boolean.TRUE, speaker.otaResult);
        // The image the speaker received must match the bundled asset byte for byte.
        assertArrayEquals(ota.getAssets().open("speaker_firmware.bin").readAllBytes(), speaker.otaImage.toByteArray());
        assertNotNull(ota.findViewById(R.id.lb_ota_up_finish));
    }

    @Test
    public void blockTheSpeakerRejectsOffersARetry() throws Exception {
        // The speaker rejects one block; the retry prompt then appears on the upgrade screen.
        speaker.otaRejectBlock = 1;
        OtaActivity ota = openFromMore();
        ota.findViewById(R.id.lb_upload_btn).performClick();
        waitFor(() -> prompt(ota) != null);
        // Setting it back to -1 before confirming lets the second attempt go through.
        speaker.otaRejectBlock = -1;
        prompt(ota).findViewById(R.id.lb_fm_fav_confirm).performClick();
        waitFor(() -> speaker.otaResult != null);

        assertEquals(Boolean.TRUE, speaker.otaResult);
        assertNotNull(ota.findViewById(R.id.lb_ota_up_finish));
    }

    @Test
    public void backDuringAnUpgradeAsksBeforeStopping() {
        OtaActivity ota = openFromMore();
        ota.findViewById(R.id.lb_upload_btn).performClick();
        AppHost.idle(100);
        // Hardware back alone must not finish the screen while the upgrade runs; only the title's
        // back button followed by a confirm in the prompt stops it.
        ota.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(ota.isFinishing());
        ota.findViewById(R.id.lb_title_left_ly).performClick();
        AppHost.idle(100);
        prompt(ota).findViewById(R.id.lb_fm_fav_confirm).performClick();
        AppHost.idle(100);

        assertTrue(ota.isFinishing());
        // The received frames are copied before streaming, since the sending thread may still add
        // to them; stopping must have sent the one-byte frame checked here.
        assertTrue(new ArrayList<>(speaker.otaReceived).stream().anyMatch(f -> Arrays.equals(f, new byte[]{0x02})));
    }

    @Test
    public void noNewerFirmwareIsNotOffered() {
        // With the speaker reporting version 2, the app shows no prompt and no upload button, only
        // the check text.
        speaker.firmwareVersion = 2;
        OtaActivity ota = openFromMore();

        assertNull(prompt(main));
        assertNull(ota.findViewById(R.id.lb_upload_btn));
        ViewGroup body = ota.findViewById(R.id.lb_ota_body_ly);
        // The check text is the first child of the body's last group.
        View shown = ((ViewGroup) body.getChildAt(body.getChildCount() - 1)).getChildAt(0);
        assertEquals(ota.getString(R.string.lb_ota_check_tv), ((TextView) shown).getText().toString());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void theProgressBarDrawsWhereTheDecimalSeparatorIsAComma() {
        OtaActivity ota = openFromMore();
        ota.findViewById(R.id.lb_upload_btn).performClick();
        AppHost.idle(100);
        View bar = ota.findViewById(R.id.lb_upload_pro);
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private OtaActivity openFromMore() {
        main = AppHost.startConnected(speaker);
        main.findViewById(R.id.menu_bottom_more).performClick();
        main.findViewById(R.id.lb_more_ota_ly).performClick();
        return Robolectric.buildActivity(OtaActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static View prompt(FragmentActivity activity) {
        // Returns null while no dialog tagged "up" is shown, which lets waitFor poll until it
        // appears.
        Fragment up = activity.getSupportFragmentManager().findFragmentByTag("up");
        return up == null ? null : up.getView();
    }

    /** The firmware goes out from the library's sending thread: real time passes with the looper's. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 20 ms sleep plus 20 ms looper time, about 6 s in all, then 100 ms
        // more so the screen catches up with the final result.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            AppHost.idle(20);
        }
        AppHost.idle(100);
    }
}
