/*
 * Checks the microphone page. Its switch starts and stops MusicServic's loop from AudioRecord to
 * AudioTrack. Its progress bar sets the left and right levels in appData and the MediaPlayer
 * volumes. The speaker leaving microphone mode turns the loop off. Setup opens source 2, taps the
 * switch and polls until the track plays, because the loop runs on another thread. micOff stops
 * the voice after every test. waitFor mixes real sleeps with looper idles, so both that thread and
 * the main looper can make progress.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.service.MusicServic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** The microphone page opened from the source selector, with the stand-in speaker. */
@RunWith(RobolectricTestRunner.class)
public class ShoutFragmentTest {

    private FakeSpeaker speaker;
    private View shout;
    private MusicServic music;

    @Before
    public void openShout() throws Exception {
        AppHost.phone();
        speaker = new FakeSpeaker();
        // Source 2 opens this page, and the speaker then reports mode 16, which the first test
        // checks.
        shout = RecordFragmentTest.open(speaker, 2);
        // MusicServic comes from the AppContent singleton, so the page and the test act on the
        // same audioRecord, audioTrack and player.
        music = AppContent.getInstance().getMusicServic();
        shout.findViewById(R.id.shout_switch).performClick();
        // Every test starts with the loop already running, so its checks do not race the thread
        // that starts it.
        waitFor(() -> music.audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING);
    }

    @After
    public void micOff() {
        // Stops the loop started in setup, so it does not keep running after the test.
        music.stopVoice();
    }

    @Test
    public void theSwitchRunsTheLoopbackAndTheBarSetsTheLevels() throws Exception {
        assertEquals(16, speaker.mode);
        assertEquals(AudioRecord.RECORDSTATE_RECORDING, music.audioRecord.getRecordingState());
        assertEquals(1, AppContent.getInstance().appData.micSwState);

        View bar = shout.findViewById(R.id.shout_progress);
        // A drag held at a quarter of the bar's width sets left to 50 and right to 100. The
        // volumes follow as level / 100: 50 becomes 0.5 and 100 becomes 1.0.
        AppHost.drag(bar, bar.getWidth() / 4f, 10, bar.getWidth() / 4f, 10);
        assertEquals(50, AppContent.getInstance().appData.leftProgress);
        assertEquals(100, AppContent.getInstance().appData.rightProgress);
        // The player sits in a private field, so it is read by reflection to check its shadow
        // volumes.
        MediaPlayer player = ReflectionHelpers.getField(music, "mPlayer");
        assertEquals(0.5f, shadowOf(player).getLeftVolume(), 0);
        assertEquals(1f, shadowOf(player).getRightVolume(), 0);

        shout.findViewById(R.id.shout_switch).performClick();
        // Turning the switch off must stop recording and set micSwState back to 0.
        waitFor(() -> music.audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED);
        assertEquals(0, AppContent.getInstance().appData.micSwState);
    }

    @Test
    public void theSpeakerLeavingMicModeStopsIt() throws Exception {
        // The speaker reporting mode 3 stands for it leaving microphone mode. The page must stop
        // both record and track and clear micSwState without any tap.
        speaker.setMode(3);
        AppHost.idle(500);
        waitFor(() -> music.audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED);
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, music.audioTrack.getPlayState());
        assertEquals(0, AppContent.getInstance().appData.micSwState);
        // Opened again, the page shows the microphone off, and one tap starts it.
        shout = AppHost.openSource(LbMainActivity.getInstance(), 2);
        // If the switch stayed checked from before, the next tap would turn it off rather than on.
        assertFalse(((CompoundButton) shout.findViewById(R.id.shout_switch)).isChecked());
        shout.findViewById(R.id.shout_switch).performClick();
        waitFor(() -> music.audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING);
    }

    @Test
    public void theBarFitsItsPageAndATapSetsALevel() {
        View bar = shout.findViewById(R.id.shout_progress);
        ViewGroup.MarginLayoutParams place = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
        // The bar's width must equal its parent's width minus its own left and right margins.
        assertEquals(((View) bar.getParent()).getWidth() - place.leftMargin - place.rightMargin, bar.getWidth());

        long now = SystemClock.uptimeMillis();
        // A tap with no movement, up 50 ms after down at the same quarter point, must set the same
        // levels as the drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 4f, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bar.getWidth() / 4f, 10, 0));
        assertEquals(50, AppContent.getInstance().appData.leftProgress);
        assertEquals(100, AppContent.getInstance().appData.rightProgress);
    }

    /** Lets the main looper run until the microphone thread has done its part, for up to 2 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so one that is already true returns at once.
        // The final assert fails the test if it never became true.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            AppHost.idle(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
