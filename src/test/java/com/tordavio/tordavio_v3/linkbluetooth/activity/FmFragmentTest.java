/*
 * Tests the FM page of LbMainActivity opened from the source selector. It covers tuning by the bar
 * and by the step keys, seeking on a held key, scanning with its progress dialog, play and volume,
 * favourites kept in AppContent, and frequencies the bar cannot show. Frequencies are counted in
 * tenths: the bar's progress plus 875 gives the speaker's tenths, and the label shows tenths
 * divided by ten. Tests that swap Rx's computation scheduler for a TestScheduler rely on resetRx
 * to undo the swap after each test.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;


import com.tordavio.standin.FakeSpeaker;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.linkbluetooth.dialog.FmFavoriteDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/** The FM page opened from the source selector, with the stand-in speaker. */
@RunWith(RobolectricTestRunner.class)
public class FmFragmentTest {

    private FakeSpeaker speaker;
    private LbMainActivity main;
    private View fm;

    @Before
    public void openFm() throws Exception {
        AppHost.phone();
        speaker = new FakeSpeaker();
        main = AppHost.startConnected(speaker);
        fm = AppHost.openSource(main, 4);
    }

    @After
    public void resetRx() {
        // Removes any scheduler handler a test installed, so Rx timers in later tests run normally
        // again.
        RxJavaPlugins.reset();
    }

    @Test
    public void opensInFmAndTheBarTunesOnRelease() {
        // Opening source 4 leaves the speaker in mode 3. Progress 140 plus 875 gives 1015 tenths,
        // shown as 101.5.
        assertEquals(3, speaker.mode);
        assertEquals("101.5", label());
        assertEquals(140, bar().getProgress());

        // Drags from a quarter to half of the width. The speaker's tenths are compared after the
        // release, with progress plus 875 as the expected value.
        AppHost.drag(bar(), bar().getWidth() / 4f, 10, bar().getWidth() / 2f, 10);
        AppHost.idle(300);
        int tenths = bar().getProgress() + 875;
        assertEquals(tenths, speaker.fmTenths);
        assertEquals(String.valueOf(tenths / 10f), label());
    }

    @Test
    public void previousAndNextStepShortAndSeekWhenHeld() throws InterruptedException {
        // A short tap moves 0.1 up on the right key and 0.1 down on the left.
        tap(R.id.lb_fm_right);
        assertEquals("101.6", label());
        tap(R.id.lb_fm_left);
        assertEquals("101.5", label());

        TestScheduler timer = new TestScheduler();
        // From here on, Rx's computation scheduler is this TestScheduler, so any timer the page
        // starts on it fires only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        touch(fm.findViewById(R.id.lb_fm_right), MotionEvent.ACTION_DOWN, 0, 0);
        timer.advanceTimeBy(500, TimeUnit.MILLISECONDS);
        // the listener times the press by the wall clock
        Thread.sleep(500);
        AppHost.idle(300);
        touch(fm.findViewById(R.id.lb_fm_right), MotionEvent.ACTION_UP, 0, 0);
        AppHost.idle(300);
        // A hold must send both 0xAB and 0xCB under 0x19, and the label must end on 106.2.
        assertTrue(speaker.hasReceived(0x19, 0xAB));
        assertTrue(speaker.hasReceived(0x19, 0xCB));
        assertEquals("106.2", label());
    }

    @Test
    public void scanShowsItsProgressUntilItEndsOrIsStopped() {
        // The scan shows a dialog that must close by itself within 1.2 seconds and leave the label
        // on 88.5.
        fm.findViewById(R.id.lb_fm_seach).performClick();
        AppHost.idle(200);
        Dialog scanning = ShadowDialog.getLatestDialog();
        assertTrue(scanning.isShowing());
        AppHost.idle(1200);
        assertFalse(scanning.isShowing());
        assertEquals("88.5", label());

        // 1000 tenths go first in the speaker's station list. Stopping the second scan with the
        // dialog's negative button must end the speaker's scan, close the dialog and leave 100.0
        // on the label.
        speaker.fmStations.add(0, 1000);
        fm.findViewById(R.id.lb_fm_seach).performClick();
        AppHost.idle(200);
        assertTrue(scanning.isShowing());
        ((ProgressDialog) scanning).getButton(ProgressDialog.BUTTON_NEGATIVE).performClick();
        AppHost.idle(300);
        assertFalse(speaker.fmScanning);
        assertFalse(scanning.isShowing());
        assertEquals("100.0", label());
    }

    @Test
    public void playPausesAndTheVolumePopupSetsTheSpeaker() {
        // Each click toggles the speaker's play state. The icon shows the play mipmap while
        // playing and the pause mipmap while paused.
        fm.findViewById(R.id.lb_fm_play).performClick();
        AppHost.idle(300);
        assertTrue(speaker.playing);
        assertEquals(R.mipmap.lb_fm_play_daytime, image(R.id.lb_fm_play));
        fm.findViewById(R.id.lb_fm_play).performClick();
        AppHost.idle(300);
        assertFalse(speaker.playing);
        assertEquals(R.mipmap.lb_fm_pause_daytime, image(R.id.lb_fm_play));

        fm.findViewById(R.id.lb_fm_vol).performClick();
        // The volume key opens a PopupWindow, found as the latest one the application has shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        SeekBar volume = popup.getContentView().findViewById(R.id.volume_seekbar);
        // Dragging from half to a fifth of the width must send a volume below 50, equal to the
        // bar's progress.
        AppHost.drag(volume, volume.getWidth() / 2f, 10, volume.getWidth() / 5f, 10);
        AppHost.idle(300);
        assertEquals(volume.getProgress(), speaker.volume);
        assertTrue(speaker.volume < 50);
    }

    /** Adding, removing one of two and removing the last favourite, each saved. */
    @Test
    public void heartAddsAndRemovesFavourites() {
        fm.findViewById(R.id.lb_fm_favorite).performClick();
        AppHost.idle(100);
        // The first favourite is named Jazz. The second, at 101.6, is confirmed with an empty name
        // and is saved as FM101.6.
        confirmFavourite("Jazz");
        assertEquals(R.mipmap.lb_fm_favorite, image(R.id.lb_fm_favorite));
        tap(R.id.lb_fm_right);
        assertEquals(R.mipmap.lb_fm_unfavorite_daytime, image(R.id.lb_fm_favorite));
        fm.findViewById(R.id.lb_fm_favorite).performClick();
        AppHost.idle(100);
        confirmFavourite("");
        assertEquals("[{\"favorite\":true,\"name\":\"Jazz\",\"point\":101.5},{\"favorite\":true,\"name\":\"FM101.6\",\"point\":101.6}]", saved());

        // Back on 101.5 the heart is lit, and clicking it removes that favourite at once, with no
        // name dialog.
        tap(R.id.lb_fm_left);
        assertEquals(R.mipmap.lb_fm_favorite, image(R.id.lb_fm_favorite));
        fm.findViewById(R.id.lb_fm_favorite).performClick();
        AppHost.idle(100);
        assertEquals(R.mipmap.lb_fm_unfavorite_daytime, image(R.id.lb_fm_favorite));
        assertEquals("[{\"favorite\":true,\"name\":\"FM101.6\",\"point\":101.6}]", saved());

        tap(R.id.lb_fm_right);
        fm.findViewById(R.id.lb_fm_favorite).performClick();
        AppHost.idle(100);
        assertEquals(R.mipmap.lb_fm_unfavorite_daytime, image(R.id.lb_fm_favorite));
        // Removing the last favourite saves "[]", an empty JSON list.
        assertEquals("[]", saved());
    }

    /** The speaker may report a station the bar cannot show: the label keeps it, the bar stops at its end. */
    @Test
    public void frequencyOutsideTheBandPinsTheBar() {
        // The frequency is pushed as the high and low bytes of its tenths: 1100 becomes 4 and 76,
        // and 760 becomes 2 and 248.
        speaker.push(0x26, 1100 >> 8, 1100 & 0xFF);
        AppHost.idle(100);
        assertEquals("110.0", label());
        // 110.0 lies above the bar's range, so progress sits at max. 76.0 is below 875 tenths, so
        // progress is 0, while the label keeps the real value both times.
        assertEquals(bar().getMax(), bar().getProgress());
        speaker.push(0x26, 760 >> 8, 760 & 0xFF);
        AppHost.idle(100);
        assertEquals("76.0", label());
        assertEquals(0, bar().getProgress());
    }

    private void confirmFavourite(String name) {
        // The name dialog is a child fragment of the music page, added under the tag "fav".
        FmFavoriteDialog dialog = (FmFavoriteDialog) AppHost.musicPage(main).getChildFragmentManager().findFragmentByTag("fav");
        ((EditText) dialog.getView().findViewById(R.id.lb_fm_fav_edtv)).setText(name);
        dialog.getView().findViewById(R.id.lb_fm_fav_confirm).performClick();
        AppHost.idle(100);
    }

    private String saved() {
        // Favourites are kept as one JSON string under this AppContent key.
        return AppContent.getInstance().getString("lb_fm_favorite_channl");
    }

    private String label() {
        return ((TextView) fm.findViewById(R.id.lb_fm_frq)).getText().toString();
    }

    private SeekBar bar() {
        return fm.findViewById(R.id.lb_fm_pro);
    }

    private int image(int id) {
        // Identifies an image by the resource its drawable was created from.
        return shadowOf(((ImageView) fm.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A short press on a key that tells short presses from held ones by its touches. */
    private void tap(int id) {
        // Down and up are sent back to back with no wait, so the key sees a short press.
        touch(fm.findViewById(id), MotionEvent.ACTION_DOWN, 0, 0);
        touch(fm.findViewById(id), MotionEvent.ACTION_UP, 0, 0);
        AppHost.idle(300);
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, and the last argument is a meta state of 0.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }
}
