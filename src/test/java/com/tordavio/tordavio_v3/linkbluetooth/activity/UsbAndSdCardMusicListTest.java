/*
 * Checks the track-list screen opened from the player's list button. It asks the speaker for names
 * in blocks as rows come into view, puts each answer on the row its track number names, marks the
 * playing row, plays a tapped row and follows the speaker's current track. Setup gives the
 * FakeSpeaker 40 USB tracks and builds the list activity from the intent that main recorded.
 * tracks reads main.gVariable.usbList, which the list fills. sendName pushes a hand-built name
 * packet as if the speaker had sent it.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.linkbluetooth.modle.SDCardMusicInfo;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.droidsonroids.gif.GifDrawable;

@RunWith(RobolectricTestRunner.class)
public class UsbAndSdCardMusicListTest {

    private FakeSpeaker speaker;
    private LbMainActivity main;
    private RecyclerView rows;

    /** A USB stick of 40 tracks playing its third; the list opened from the player's list button. */
    @Before
    public void openList() throws Exception {
        AppHost.phone();
        speaker = new FakeSpeaker();
        speaker.mode = 1;
        speaker.playing = true;
        // Track numbers count from 1, so track 3's row is adapter position 2, which the first
        // check expects to show the GifDrawable marker.
        speaker.track = 3;
        speaker.usbTracks.clear();
        for (int i = 1; i <= 40; i++) {
            // Names run from "Track 01.mp3" to "Track 40.mp3", so list index i holds track i + 1.
            speaker.usbTracks.add(String.format("Track %02d.mp3", i));
        }
        main = AppHost.startConnected(speaker);
        main.findViewById(R.id.lb_music_playlist).performClick();
        // The click only records the intent; the list activity runs only once it is built from
        // that intent.
        UsbAndSdCardMusicList list = Robolectric.buildActivity(UsbAndSdCardMusicList.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        rows = list.findViewById(R.id.lb_navite_list);
    }

    @Test
    public void namesComeInBlocksAsTheListScrollsAndATapPlays() {
        // The playing track's row is marked.
        assertTrue(this.<ImageView>row(2, R.id.lb_music_item_img).getDrawable() instanceof GifDrawable);
        AppHost.idle(500);
        // After the first 500 ms, names have arrived through index 10 while index 11 still shows
        // the lb_sd_music_requesting placeholder.
        assertEquals("Track 11.mp3", tracks().get(10).getName());
        assertEquals(main.getString(R.string.lb_sd_music_requesting), tracks().get(11).getName());

        rows.smoothScrollToPosition(25);
        AppHost.idle(2000);
        // Scrolling must send a further request, checked here byte for byte. Names then arrive
        // through index 29, and index 11, which was scrolled past, is still not filled.
        assertTrue(speaker.hasReceived(0x1A, 0, 16, 0, 30));
        assertEquals("Track 30.mp3", tracks().get(29).getName());
        assertEquals(main.getString(R.string.lb_sd_music_requesting), tracks().get(11).getName());

        rows.findViewHolderForAdapterPosition(20).itemView.performClick();
        AppHost.idle(300);
        // Tapping position 20 must start track 21. The marker moves to row 20 and row 21's marker
        // becomes INVISIBLE.
        assertEquals(21, speaker.track);
        assertEquals(View.VISIBLE, row(20, R.id.lb_music_item_img).getVisibility());
        assertEquals(View.INVISIBLE, row(21, R.id.lb_music_item_img).getVisibility());

        // The speaker moves on to its last track: the list follows.
        speaker.track = 39;
        // The speaker is set to its last track, and pressKey(0x85) reports the change. The list
        // must scroll until row 39 is visible.
        speaker.pressKey(0x85);
        AppHost.idle(2000);
        assertTrue(((LinearLayoutManager) rows.getLayoutManager()).findLastVisibleItemPosition() >= 39);
    }

    @Test
    public void namesAnsweredOutOfOrderLandOnTheirOwnRows() {
        AppHost.idle(500);
        // Track 35 lands at index 34 and track 2 at index 1, whatever the order they arrive in.
        // Track 41 is past the 40 rows and must be dropped, leaving the size at 40.
        sendName(35, "Late");
        sendName(2, "Early");
        sendName(41, "Gone");
        AppHost.idle(300);
        assertEquals("Late", tracks().get(34).getName());
        assertEquals("Early", tracks().get(1).getName());
        assertEquals(40, tracks().size());
    }

    /** A DEVICE_MUSIC_LIST entry in one packet: [1A, 5, 1 (UTF-16LE), track(2), name]. */
    private void sendName(int track, String name) {
        byte[] text = name.getBytes(StandardCharsets.UTF_16LE);
        int[] frame = new int[5 + text.length];
        frame[0] = 0x1A;
        frame[1] = 5;
        frame[2] = 1;
        // The track number is split into a high and a low byte: 35 gives 0 and 35, and 300 would
        // give 1 and 44.
        frame[3] = track >> 8;
        frame[4] = track & 0xFF;
        for (int i = 0; i < text.length; i++) {
            // Java bytes are signed, so a byte of 0x80 or above would be copied as a negative int;
            // the names used here are ASCII and stay below that.
            frame[5 + i] = text[i];
        }
        speaker.push(frame);
    }

    private List<SDCardMusicInfo> tracks() {
        // Returns the list held in gVariable itself, so each call sees its current contents.
        return main.gVariable.usbList;
    }

    private <T extends View> T row(int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // call throws for a position off screen.
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
