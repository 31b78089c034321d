/*
 * Tests of the record page and the recordings list it opens: counting and saving a take, cancel, a
 * double tap on save, the speaker leaving record mode, and in the list, play and pause, loop and
 * single modes, swipe to delete, and the speaker's keys. Setup runs io work on the calling thread,
 * empties the recordings folder and gives every recording one second of playback. The @After hook
 * restores RxJava's default schedulers so the next test class starts fresh. The helpers open and
 * text are static so they can be called without an instance; listOf and openList also store the
 * RecordPlayService singleton in player.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.linkbluetooth.modle.RecordFileBean;
import com.tordavio.tordavio_v3.linkbluetooth.recuitl.Files;
import com.tordavio.tordavio_v3.linkbluetooth.recuitl.MediaRecordFunc;
import com.tordavio.tordavio_v3.linkbluetooth.recuitl.RecordPlayService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;

/** The record page and the recordings list it opens, with the stand-in speaker. */
@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {

    /**
     * Handles the speaker's mode and key presses; open connects it before each page is shown.
     */
    private FakeSpeaker speaker;
    private File folder;
    /**
     * Set by openList; null until a list has been opened.
     */
    private RecordPlayService player;

    @Before
    public void phoneWithoutRecordings() throws Exception {
        AppHost.phone();
        // The app reads and clears the recordings folder on io threads; here they run in turn.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        speaker = new FakeSpeaker();
        // The folder was fixed when the app first ran in this JVM; the phone starts with it empty.
        folder = new File(Files.fileBasePath);
        folder.mkdirs();
        // Deletes the folder's files directly, without going through the app.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        // The phone plays each recording for one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void opensInRecordModeCountsAndSavesToTheTopOfTheList() throws Exception {
        new File(folder, "20240101_100000.amr").createNewFile();
        View record = open(speaker, 3);
        // Opening the record tile must have switched the speaker to the mode value checked here.
        assertEquals(17, speaker.mode);

        record.findViewById(R.id.recoding_btn).performClick();
        AppHost.idle(3000);
        // Three idle seconds show as 00:00:03.
        assertEquals("00:00:03", text(record, R.id.recoding_time));
        record.findViewById(R.id.recoding_btn).performClick();
        AppHost.idle(2000);
        // After stop the timer stays put and the record button is disabled until the take is saved
        // or cancelled.
        assertEquals("00:00:03", text(record, R.id.recoding_time));
        assertFalse(record.findViewById(R.id.recoding_btn).isEnabled());

        record.findViewById(R.id.rec_save_btn).performClick();
        RecordFileBean saved = RecordPlayService.getInstance().getRecList().get(0);
        // The folder already held one recording, so the new take must be first of two entries.
        assertEquals(2, RecordPlayService.getInstance().getRecList().size());
        assertEquals(folder, new File(saved.getUrl()).getParentFile());
        assertTrue(new File(saved.getUrl()).exists());
        // Saving resets the timer to zero.
        assertEquals("00:00:00", text(record, R.id.recoding_time));
        assertEquals(saved.getName(), text(row(openList(record), 0), R.id.rec_item_name));
    }

    @Test
    public void cancelDeletesTheTake() throws Exception {
        View record = open(speaker, 3);
        record.findViewById(R.id.recoding_btn).performClick();
        AppHost.idle(1000);
        record.findViewById(R.id.recoding_btn).performClick();
        // The folder was emptied in setup, so its only file is the take.
        File take = folder.listFiles()[0];
        record.findViewById(R.id.rec_cancel_btn).performClick();
        assertFalse(take.exists());
        assertTrue(RecordPlayService.getInstance().getRecList().isEmpty());
        assertTrue(record.findViewById(R.id.recoding_btn).isEnabled());
    }

    /** A take stopped at once, before any audio, is kept; a double tap on save saves it once. */
    @Test
    public void aTakeStoppedAtOnceIsSavedOnceByADoubleTap() throws Exception {
        View record = open(speaker, 3);
        record.findViewById(R.id.recoding_btn).performClick();
        record.findViewById(R.id.recoding_btn).performClick();
        // Recording stopped right away, before any audio; the take is still kept.
        assertFalse(MediaRecordFunc.getInstance().isRecord());
        assertFalse(record.findViewById(R.id.recoding_btn).isEnabled());
        AppHost.idle(300);

        record.findViewById(R.id.rec_save_btn).performClick();
        AppHost.idle(100);
        record.findViewById(R.id.rec_save_btn).performClick();
        AppHost.idle(300);
        assertEquals(1, RecordPlayService.getInstance().getRecList().size());
        // The second tap adds nothing, and the save button must be back at translation 0.
        assertEquals(0f, record.findViewById(R.id.rec_save_btn).getTranslationX(), 0f);
        assertTrue(record.findViewById(R.id.recoding_btn).isEnabled());
    }

    /** The cancelled take's files may still be being deleted when the next take is saved. */
    @Test
    public void theTakeAfterACancelIsTheOneSaved() throws Exception {
        View record = open(speaker, 3);
        // This scheduler holds io work until triggerActions, so the cancelled take's deletion is
        // still pending when the next take is saved. The folder must end with one file, and it
        // must be the saved one.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        record.findViewById(R.id.recoding_btn).performClick();
        AppHost.idle(1000);
        record.findViewById(R.id.recoding_btn).performClick();
        record.findViewById(R.id.rec_cancel_btn).performClick();
        AppHost.idle(1000);
        // a take is named by the second of the phone's clock
        Thread.sleep(1000);
        record.findViewById(R.id.recoding_btn).performClick();
        AppHost.idle(1000);
        record.findViewById(R.id.recoding_btn).performClick();
        record.findViewById(R.id.rec_save_btn).performClick();
        io.triggerActions();
        assertEquals(1, folder.list().length);
        assertEquals(folder.listFiles()[0].getPath(), RecordPlayService.getInstance().getRecList().get(0).getUrl());
    }

    @Test
    public void theSpeakerLeavingRecordModeStopsAndCancels() throws Exception {
        View record = open(speaker, 3);
        record.findViewById(R.id.recoding_btn).performClick();
        AppHost.idle(1000);
        File take = folder.listFiles()[0];
        // The speaker switches to another mode while recording; the take must stop, its file must
        // go, and the list must stay empty.
        speaker.setMode(3);
        AppHost.idle(500);
        assertFalse(MediaRecordFunc.getInstance().isRecord());
        assertFalse(take.exists());
        assertTrue(RecordPlayService.getInstance().getRecList().isEmpty());
    }

    @Test
    public void theListShowsTheRecordingsFoundAtStartAndATapPlaysOrPauses() throws Exception {
        // The .txt file is skipped, and rows are in descending name order, so the later-named file
        // is at row 0.
        RecyclerView list = listOf("20240101_100000.amr", "20240102_100000.amr", "notes.txt");
        assertEquals(2, list.getChildCount());
        assertEquals("20240102_100000.amr", text(row(list, 0), R.id.rec_item_name));
        assertEquals("20240101_100000.amr", text(row(list, 1), R.id.rec_item_name));

        // Tapping row 1 plays position 1 and shows its marker; tapping it again pauses but keeps
        // the position.
        tap(row(list, 1));
        assertTrue(player.isPlay());
        assertEquals(1, player.getPosition());
        assertTrue(row(list, 1).findViewById(R.id.item_right_img).isShown());
        tap(row(list, 1));
        assertFalse(player.isPlay());
        assertEquals(1, player.getPosition());
    }

    @Test
    public void playbackMovesOnInLoopModeAndRepeatsInSingleMode() throws Exception {
        RecyclerView list = listOf("20240101_100000.amr", "20240102_100000.amr");
        tap(row(list, 0));
        // The recording at position 0 lasts 1000 ms, so after 1100 ms loop mode has moved on to
        // position 1.
        AppHost.idle(1100);
        assertTrue(player.isPlay());
        assertEquals(1, player.getPosition());

        ((View) list.getParent().getParent()).findViewById(R.id.record_title_right).performClick();
        assertEquals("Repeat one", ShadowToast.getTextOfLatestToast());
        // In repeat-one mode the same position plays again once it ends.
        AppHost.idle(1100);
        assertTrue(player.isPlay());
        assertEquals(1, player.getPosition());
    }

    @Test
    public void aSwipeDeletesTheRecordingAndItsFile() throws Exception {
        RecyclerView list = listOf("20240101_100000.amr", "20240102_100000.amr");
        tap(row(list, 0));
        View row = row(list, 1);
        // A drag from the right edge to the left reveals the delete button; the row's scrollX must
        // equal that button's width.
        AppHost.drag(row, row.getWidth() - 10, 10, 10, 10);
        assertEquals(row.findViewById(R.id.item_delete_tv).getWidth(), row.getScrollX());
        row.findViewById(R.id.item_delete_tv).performClick();
        AppHost.idle(100);
        // Deleting the other row while one plays must stop playback and remove that row's file.
        assertFalse(player.isPlay());
        assertEquals(1, list.getChildCount());
        assertFalse(new File(folder, "20240101_100000.amr").exists());

        row = row(list, 0);
        AppHost.drag(row, row.getWidth() - 10, 10, 10, 10);
        row.findViewById(R.id.item_delete_tv).performClick();
        // Deleting the last recording hides the list and shows the empty tip.
        assertFalse(list.isShown());
        assertTrue(((View) list.getParent()).findViewById(R.id.no_list_tips).isShown());
    }

    @Test
    public void theSpeakersKeysPlayPauseNextAndPrevious() throws Exception {
        listOf("20240101_100000.amr", "20240102_100000.amr");
        // The first key press plays position 0, the next two move to 1 and back to 0, and a second
        // press of the first key pauses.
        speaker.pressKey(0x81);
        AppHost.idle(100);
        assertTrue(player.isPlay());
        assertEquals(0, player.getPosition());
        speaker.pressKey(0x83);
        AppHost.idle(100);
        assertEquals(1, player.getPosition());
        speaker.pressKey(0x82);
        AppHost.idle(100);
        assertEquals(0, player.getPosition());
        speaker.pressKey(0x81);
        AppHost.idle(100);
        assertFalse(player.isPlay());
    }

    @Test
    public void theSpeakersKeysDoNothingWithoutRecordings() throws Exception {
        // No files are created, so the list is empty and every key press must be ignored.
        listOf();
        speaker.pressKey(0x81);
        speaker.pressKey(0x83);
        speaker.pressKey(0x82);
        AppHost.idle(100);
        assertFalse(player.isPlay());
        // what the list's subscriber threw would be logged
        assertFalse(ShadowLog.getLogsForTag("EventBus").stream().anyMatch(log -> log.msg.contains("RecordListActivity")));
    }

    /**
     * Starts the app connected to the speaker, goes back from the page the speaker's mode opened
     * to the source selector and taps a tile; returns the page it opens.
     */
    static View open(FakeSpeaker speaker, int tile) {
        // Starts the app and opens the page behind the given tile of the source selector; tile 3
        // is the record page in every call here.
        return AppHost.openSource(AppHost.startConnected(speaker), tile);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The recordings list with these files on the phone at start, opened from the record page. */
    private RecyclerView listOf(String... files) throws Exception {
        for (String name : files) {
            new File(folder, name).createNewFile();
        }
        return openList(open(speaker, 3));
    }

    private RecyclerView openList(View record) {
        record.findViewById(R.id.lb_title_right).performClick();
        // The list activity is built from the intent the title button recorded on the main
        // activity.
        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class,
                shadowOf(LbMainActivity.getInstance()).getNextStartedActivity()).setup().get();
        player = RecordPlayService.getInstance();
        return list.findViewById(R.id.record_list);
    }

    private static View row(RecyclerView list, int position) {
        // Rows must be laid out: findViewHolderForAdapterPosition returns null for a position off
        // screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View row) {
        // A drag that starts and ends at the same point goes through the row's touch handling just
        // as a swipe does, and acts as a tap.
        AppHost.drag(row, 10, 10, 10, 10);
    }
}
