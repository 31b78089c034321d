/*
 * Tests the line-in page of LbMainActivity against a FakeSpeaker that connect() links before each
 * test: opening the AUX source, driving its volume bar and play key, and following the speaker
 * into SPDIF mode and back. Each step is followed by AppHost.idle so queued work runs. The
 * assertions then read the speaker's recorded fields and the page's views, which checks both what
 * the page sent and what it shows.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The line-in page: AUX from the source selector, SPDIF when the speaker switches to it. */
@RunWith(RobolectricTestRunner.class)
public class AuxAndSpdifFragmentTest {

    private FakeSpeaker speaker;
    private LbMainActivity main;

    @Before
    public void connect() throws Exception {
        // AppHost.phone() runs before the speaker and the activity are made, so every test starts
        // from the same prepared phone.
        AppHost.phone();
        speaker = new FakeSpeaker();
        main = AppHost.startConnected(speaker);
    }

    @Test
    public void auxTileSwitchesTheSpeakerAndSetsVolumeAndPlay() {
        // Opening source 5 must leave the speaker in mode 4, which the page titles AUX.
        View aux = AppHost.openSource(main, 5);
        assertEquals(4, speaker.mode);
        assertEquals("AUX", ((TextView) aux.findViewById(R.id.lb_title_center)).getText().toString());

        SeekBar volume = aux.findViewById(R.id.lb_aux_vol);
        // Dragging from the middle to 90% of the width raises the bar past its middle. The next
        // lines check that the speaker got the exact progress and that it is above 50.
        AppHost.drag(volume, volume.getWidth() / 2f, 10, volume.getWidth() * 0.9f, 10);
        AppHost.idle(300);
        assertEquals(volume.getProgress(), speaker.volume);
        assertTrue(speaker.volume > 50);

        aux.findViewById(R.id.lb_aux_play).performClick();
        AppHost.idle(300);
        assertTrue(speaker.playing);
        ImageView play = aux.findViewById(R.id.lb_aux_play);
        // The icon is identified by the mipmap its drawable was created from, because a drawable
        // carries no id of its own.
        assertEquals(R.mipmap.lb_aux_play_daytime, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void thePhonesOwnVolumeLeavesTheSpeakersVolumeShown() {
        View aux = AppHost.openSource(main, 5);
        SeekBar volume = aux.findViewById(R.id.lb_aux_vol);
        // The bar starts at 50. After the phone's stream volume is set to 3 and announced, both
        // the bar and the speaker must still read 50.
        assertEquals(50, volume.getProgress());
        // The phone's music volume changes, and the system announces it.
        main.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        main.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        AppHost.idle(100);
        assertEquals(50, volume.getProgress());
        assertEquals(50, speaker.volume);
    }

    @Test
    public void speakerInSpdifShowsTheSpdifPage() {
        // The speaker changes mode itself. The half-second idle gives the app time to react and
        // swap its music page.
        speaker.setMode(5);
        AppHost.idle(500);
        assertTrue(AppHost.musicPage(main) instanceof AuxAndSpdifFragment);
        TextView title = AppHost.musicPage(main).getView().findViewById(R.id.lb_title_center);
        assertEquals("SPDIF", title.getText().toString());
        // Besides showing the page, the app must have sent 0x16 with 5 back to the speaker.
        assertTrue(speaker.hasReceived(0x16, 5));

        // Mode 4 must retitle the same view, so the title fetched above is read again without
        // looking it up.
        speaker.setMode(4);
        AppHost.idle(300);
        assertEquals("AUX", title.getText().toString());
    }
}
