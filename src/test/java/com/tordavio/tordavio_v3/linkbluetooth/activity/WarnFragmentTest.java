/*
 * Checks the alert-tones page. Opening source 6 puts the speaker in mode 7. Tapping a tile plays
 * its raw tone through the service's SoundPool and swaps in the tile's selected icon; a second tap
 * restores the icon without playing again. When the speaker leaves for mode 3, gVariable.warnIndex
 * is cleared to -1. Setup makes RxJava's io scheduler a trampoline so the tones finish loading
 * before the page opens, and resetRx undoes it after each test.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The alert tones page opened from the source selector, with the stand-in speaker. */
@RunWith(RobolectricTestRunner.class)
public class WarnFragmentTest {

    private FakeSpeaker speaker;

    @Before
    public void phone() throws Exception {
        AppHost.phone();
        // The tones load on an io thread: here at once, before the page opens.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        speaker = new FakeSpeaker();
    }

    @After
    public void resetRx() {
        // RxJava plugins are static and shared by every test, so the trampoline would otherwise
        // leak into later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void aTilePlaysItsToneASecondTapPausesAndLeavingClearsIt() {
        RecyclerView tiles = RecordFragmentTest.open(speaker, 6).findViewById(R.id.warn_list);
        assertEquals(7, speaker.mode);
        // The shadow of the service's SoundPool records each playback by resource id.
        ShadowSoundPool pool = shadowOf(AppContent.getInstance().getMusicServic().getSoundPoolMgr().mSoundPool);

        // Child 2 is the third tile, whose tone is warn_3.
        tiles.getChildAt(2).performClick();
        AppHost.idle(100);
        assertTrue(pool.wasResourcePlayed(R.raw.warn_3));
        assertEquals(R.drawable.warn_3_selected, icon(tiles, 2));
        tiles.getChildAt(2).performClick();
        AppHost.idle(100);
        assertEquals(R.drawable.warn_3, icon(tiles, 2));
        // Two taps leave exactly one recorded playback, which shows the second tap pauses the tone
        // rather than playing it again.
        assertEquals(1, pool.getResourcePlaybacks(R.raw.warn_3).size());

        tiles.getChildAt(4).performClick();
        AppHost.idle(100);
        assertTrue(pool.wasResourcePlayed(R.raw.warn_5));
        speaker.setMode(3);
        AppHost.idle(500);
        // Moving the speaker to mode 3 leaves the page, and the selected index must fall back to
        // -1.
        assertEquals(-1, LbMainActivity.getInstance().gVariable.warnIndex);
    }

    private static int icon(RecyclerView tiles, int position) {
        View tile = tiles.findViewHolderForAdapterPosition(position).itemView;
        // Reads the tile's icon by the resource it was built from, which tells the selected
        // drawable from the plain one.
        return shadowOf(((ImageView) tile.findViewById(R.id.warn_list_item_iv)).getDrawable()).getCreatedFromResId();
    }
}
