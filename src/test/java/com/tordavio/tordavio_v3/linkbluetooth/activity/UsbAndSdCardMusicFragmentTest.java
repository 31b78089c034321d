/*
 * Checks the USB and card music page against the FakeSpeaker: track names, play and pause, next
 * and previous as both short and long presses, the repeat-mode button, switching from USB (mode 1)
 * to card (mode 2), and the refusal to switch to a medium that is absent. Each test sets the
 * speaker's fields before AppHost.startConnected, so the page finds that state on connecting.
 * press sends a down, waits in both real and looper time, then sends an up. view looks up ids in
 * the current music page's root view rather than the activity.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UsbAndSdCardMusicFragmentTest {

    private FakeSpeaker speaker;
    private LbMainActivity main;

    @Before
    public void phone() throws Exception {
        AppHost.phone();
        speaker = new FakeSpeaker();
    }

    @Test
    public void namesWithAShortOrNoExtensionShowWhole() throws Exception {
        speaker.mode = 1;
        // The first two USB names are replaced: one has no extension and one has a two-letter
        // extension, and both must be shown whole.
        speaker.usbTracks.set(0, "Rain");
        speaker.usbTracks.set(1, "Tide.wv");
        main = AppHost.startConnected(speaker);
        assertEquals("Rain", text(R.id.lb_music_name));
        // A 0 ms press counts as a click on next.
        press(R.id.lb_music_next, 0);
        assertEquals("Tide.wv", text(R.id.lb_music_name));
    }

    @Test
    public void followsAndDrivesTheSpeakersUsbPlayer() throws Exception {
        speaker.mode = 1;
        speaker.playing = true;
        main = AppHost.startConnected(speaker);
        assertTrue(AppHost.musicPage(main) instanceof UsbAndSdCardMusicFragment);
        assertTrue(this.<RadioButton>view(R.id.lb_u_disk_center).isChecked());
        assertEquals("Morning.mp3", text(R.id.lb_music_name));
        assertEquals("03:35", text(R.id.lb_musictime_end));
        // While the speaker plays, the page shows lb_music_play_daytime. After the click stops
        // playback, it shows lb_music_pause_daytime.
        assertEquals(R.mipmap.lb_music_play_daytime, playIcon());

        view(R.id.lb_music_play).performClick();
        AppHost.idle(200);
        assertFalse(speaker.playing);
        assertEquals(R.mipmap.lb_music_pause_daytime, playIcon());

        press(R.id.lb_music_next, 0);
        assertEquals("Harbour Lights.mp3", text(R.id.lb_music_name));
        // A 600 ms hold on previous counts as a long press, so both its start code 0xA2 and its
        // end code 0xC2 must be sent.
        press(R.id.lb_music_pre, 600);
        assertTrue(speaker.hasReceived(0x19, 0xA2) && speaker.hasReceived(0x19, 0xC2));

        view(R.id.lb_music_play_mode).performClick();
        AppHost.idle(200);
        // One click on play mode must set the speaker's repMode to 1 and toast "Repeat one".
        assertEquals(1, speaker.repMode);
        assertEquals("Repeat one", ShadowToast.getTextOfLatestToast());

        // Pressing the card button must switch the speaker to mode 2, check that button and show
        // the card's first track name.
        press(R.id.lb_tf_card_center, 0);
        assertEquals(2, speaker.mode);
        assertTrue(this.<RadioButton>view(R.id.lb_tf_card_center).isChecked());
        assertEquals("Northern Sky.mp3", text(R.id.lb_music_name));
    }

    @Test
    public void onlyAPresentMediumIsAskedFor() throws Exception {
        // Clearing online[1] makes the card absent, as the refused switch at the end of this test
        // shows.
        speaker.online[1] = 0;
        main = AppHost.startConnected(speaker);
        view(R.id.lb_title_left_ly).performClick();
        AppHost.idle(500);
        RecyclerView tiles = view(R.id.lb_auido_type);
        // The title bar's left area opens the source tiles. The tile at child 1 sends 0x16 with 1
        // and moves the speaker to USB.
        tiles.getChildAt(1).performClick();
        AppHost.idle(300);
        assertTrue(speaker.hasReceived(0x16, 1));
        assertEquals(1, speaker.mode);

        press(R.id.lb_tf_card_center, 0);
        // Asking for the absent card only toasts device_tips_no_exist: USB stays checked and no
        // 0x16 with 2 is sent.
        assertEquals(main.getString(R.string.device_tips_no_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(this.<RadioButton>view(R.id.lb_u_disk_center).isChecked());
        assertFalse(speaker.hasReceived(0x16, 2));
    }

    /** A finger on the view for the given time (real time too: the long press runs on an Rx timer). */
    private void press(int id, long millis) throws InterruptedException {
        View v = view(id);
        // Both events use down time 0, and the up's event time is millis, so the gesture's length
        // matches the hold.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        Thread.sleep(millis);
        // The wait happens in both real and looper time, so both timers advance. The final 300 ms
        // idle lets the page handle the release.
        AppHost.idle(millis);
        v.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        AppHost.idle(300);
    }

    private int playIcon() {
        // Identifies the play button's drawable by the resource it was built from, which is how
        // the tests tell the play icon from the pause icon.
        return shadowOf(this.<ImageView>view(R.id.lb_music_play).getDrawable()).getCreatedFromResId();
    }

    private String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    private <T extends View> T view(int id) {
        // The generic return lets each caller assign the view to the type it needs; a wrong type
        // throws ClassCastException at that assignment.
        return AppHost.musicPage(main).getView().findViewById(id);
    }
}
