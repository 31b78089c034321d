/*
 * Tests the volume popup that the music page's right title button opens. With a fake speaker
 * connected, the slider runs to 100, starts at 50, sets the speaker's volume when slid, and
 * follows a key pressed on the speaker. After a start without a speaker and a tap on the first
 * audio tile, the slider's maximum is the phone's music-stream maximum, and sliding sets that
 * stream. Each test gets its slider from open and moves it with slide.
 */
package com.tordavio.tordavio_v3.linkbluetooth.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.linkbluetooth.activity.AudioSelectFragmentTest;
import com.tordavio.tordavio_v3.linkbluetooth.activity.LbMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VolumePopupWindowTest {

    private Application app;

    @Before
    public void phone() throws Exception {
        // The Application is kept because open reads the latest popup window from its shadow.
        app = AppHost.phone();
    }

    @Test
    public void setsTheSpeakersVolumeAndFollowsIt() {
        FakeSpeaker speaker = new FakeSpeaker();
        SeekBar bar = open(AppHost.startConnected(speaker));
        assertEquals(100, bar.getMax());
        assertEquals(50, bar.getProgress());
        // The slide ends near 90% of the bar, well away from the starting 50, so the first check
        // proves the volume actually moved.
        slide(bar);
        assertNotEquals(50, speaker.volume);
        assertEquals(bar.getProgress(), speaker.volume);
        // The volume up key on the speaker.
        speaker.pressKey(0x87);
        // The wait lets the speaker's key event reach the popup before the bar is compared with
        // the speaker's new volume.
        AppHost.idle(200);
        assertEquals(speaker.volume, bar.getProgress());
    }

    @Test
    public void setsThePhonesVolumeWhenNotConnected() {
        LbMainActivity main = AppHost.start();
        main.findViewById(R.id.menu_bottom_music).performClick();
        AppHost.idle(100);
        AudioSelectFragmentTest.tapTile(main, 0);
        SeekBar bar = open(main);
        AudioManager audio = app.getSystemService(AudioManager.class);
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        slide(bar);
        assertNotEquals(before, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(bar.getProgress(), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** The volume button of the phone music page. */
    private SeekBar open(LbMainActivity main) {
        AppHost.musicPage(main).getView().findViewById(R.id.lb_title_right).performClick();
        AppHost.idle(100);
        // This is the most recently shown popup, so it only finds the volume popup after the click
        // and the wait above.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.volume_seekbar);
    }

    private void slide(SeekBar bar) {
        // Drags along the bar's middle row from its centre to 90% of its width, so progress rises
        // from about half to near the top.
        AppHost.drag(bar, bar.getWidth() / 2f, bar.getHeight() / 2f, bar.getWidth() * 0.9f, bar.getHeight() / 2f);
    }
}
