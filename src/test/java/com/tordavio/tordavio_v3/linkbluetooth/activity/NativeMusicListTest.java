/*
 * Tests of the playlist screen opened from the phone player, using 26 songs by one artist: sort
 * order, tapping a row to play and pause, the row marker, and the letter side bar that scrolls to
 * a letter's first song. Setup starts the connected main screen, clicks the playlist button,
 * builds NativeMusicList from the intent that click recorded, and idles 500 ms so the list is
 * filled before any test reads it.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.standin.PhoneMediaStore;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.service.MusicServic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeMusicListTest {

    /** No song starts with Q or X; two start with no letter. */
    private static final String[] SONGS = {"Zulu", "Yankee", "Whiskey", "Victor", "Uniform", "Tango", "Sierra", "Romeo",
            "Papa", "Oscar", "November", "Mike", "Lima", "Kilo", "Juliett", "India", "Hotel", "Golf", "Foxtrot", "Echo",
            "Delta", "Charlie", "Bravo", "Alpha", "7 Seas", "1 Step"};

    /**
     * The playlist activity, built by hand in setup, because Robolectric only records the intent.
     */
    private NativeMusicList list;
    /**
     * The list's RecyclerView; tests read its on-screen children, which match adapter positions
     * only while the list sits at the top.
     */
    private RecyclerView rows;

    @Before
    public void openPlaylist() throws Exception {
        AppHost.phone();
        PhoneMediaStore store = PhoneMediaStore.install();
        for (String song : SONGS) {
            store.addSong(song, "Band", 1, true);
        }
        LbMainActivity main = AppHost.startConnected(new FakeSpeaker());
        main.findViewById(R.id.lb_music_playlist).performClick();
        // setup() drives the activity through create, start and resume with the recorded intent.
        list = Robolectric.buildActivity(NativeMusicList.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppHost.idle(500);
        rows = list.findViewById(R.id.lb_navite_list);
    }

    @Test
    public void aTappedSongPlaysAndItsRowIsMarked() {
        assertEquals(SONGS.length, rows.getAdapter().getItemCount());
        // A row's text joins the title and the artist with a "─" character.
        assertEquals("Alpha─Band", rowText(0));
        // titles that start with no letter come last, in title order
        assertEquals("1 Step", music().getSongsInfos().get(SONGS.length - 2).getName());
        assertEquals("7 Seas", music().getSongsInfos().get(SONGS.length - 1).getName());
        // Child 2 is Charlie, after Alpha and Bravo in letter order.
        rows.getChildAt(2).performClick();
        AppHost.idle(100);
        assertEquals("Charlie", music().getSongName());
        assertTrue(music().isPlay());
        // Only the playing row shows its marker; the others are INVISIBLE, not GONE, so every row
        // keeps the same layout.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals(i == 2 ? View.VISIBLE : View.INVISIBLE, rows.getChildAt(i).findViewById(R.id.lb_music_item_img).getVisibility());
        }
        assertEquals(list.getResources().getColor(R.color.lb_music_item_selected),
                ((TextView) rows.getChildAt(2).findViewById(R.id.lb_music_item_tv)).getCurrentTextColor());
        // Tapping the playing row again pauses it.
        rows.getChildAt(2).performClick();
        AppHost.idle(100);
        assertFalse(music().isPlay());
    }

    @Test
    public void theSideBarJumpsToTheFirstSongOfALetter() {
        // T: Tango, the 19th song; Q has none and leaves the list where it is.
        touchLetter(19);
        // With Q and X missing, the sorted titles put Alpha at 0 and Tango at 18, so letter 19 (T)
        // must bring position 18 into view and scroll position 0 out.
        assertTrue(visible(18));
        assertFalse(visible(0));
        touchLetter(16);
        // Touching Q, which has no song, must leave Tango still in view.
        assertTrue(visible(18));
    }

    /** A finger on the bar's letter (0 A ... 25 Z, 26 #), then lifted. */
    private void touchLetter(int letter) {
        View bar = list.findViewById(R.id.lb_music_sidebar);
        // The bar is split into 27 equal slots and the touch lands in the middle of one. Example:
        // letter 19 touches at 19.5/27 of the bar's height.
        float y = (letter + 0.5f) * bar.getHeight() / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        // Two seconds of looper time let the scroll finish before visibility is checked.
        AppHost.idle(2000);
    }

    private boolean visible(int position) {
        LinearLayoutManager layout = (LinearLayoutManager) rows.getLayoutManager();
        // A position counts as visible if it lies between the first and last visible positions,
        // both ends included.
        return layout.findFirstVisibleItemPosition() <= position && position <= layout.findLastVisibleItemPosition();
    }

    private String rowText(int child) {
        return ((TextView) rows.getChildAt(child).findViewById(R.id.lb_music_item_tv)).getText().toString();
    }

    private MusicServic music() {
        return AppContent.getInstance().getMusicServic();
    }
}
