/*
 * Robolectric tests of the phone music page: songs read from the phone's media store, their play
 * order, repeat-one at a song's end, album art, the speaker's keys, streams, and what happens with
 * no music or no music service. The @Before method prepares the phone, media store and speaker;
 * each test then starts LbMainActivity, through startWithSongs or AppHost directly. The helpers
 * click, text and music reach the current music page and the app-wide MusicServic. Each click
 * idles the main looper 100 ms, so work posted by the click has run before the next assertion.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;


import com.tordavio.standin.FakeSpeaker;
import com.tordavio.standin.PhoneMediaStore;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.service.MusicServic;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NativeMusicFragmentTest {

    /**
     * A new store is installed for every test, and each test adds its songs before the activity
     * starts.
     */
    private PhoneMediaStore store;
    private FakeSpeaker speaker;
    private LbMainActivity main;

    @Before
    public void phone() throws Exception {
        AppHost.phone();
        store = PhoneMediaStore.install();
        speaker = new FakeSpeaker();
    }

    /** Three songs and a ringtone on the phone; the speaker, in Bluetooth mode, brings up the phone player. */
    private void startWithSongs() throws Exception {
        // The third argument is the id that addAlbumArt keys on, so the art for 2 belongs to Blue
        // Road; the ringtone's false marks an entry the player skips.
        store.addSong("Morning", "Cy", 1, true);
        store.addSong("Blue Road", "Ana", 2, true);
        store.addSong("Harbour Lights", "Ben", 3, true);
        store.addSong("Ring", "Phone", 4, false);
        main = AppHost.startConnected(speaker);
    }

    @Test
    public void playsThePhoneSongsInLetterOrder() throws Exception {
        startWithSongs();
        // The page must already have sent this frame to the speaker, before any button is pressed.
        assertTrue(speaker.hasReceived(0x16, 0));
        // Play starts with the first title in letter order (Blue Road, Harbour Lights, Morning),
        // not the first song added.
        click(R.id.lb_music_play);
        assertEquals("Blue Road", text(R.id.lb_music_name));
        assertEquals("Ana", text(R.id.lb_music_singer));
        assertTrue(music().isPlay());
        click(R.id.lb_music_next);
        assertEquals("Harbour Lights", text(R.id.lb_music_name));
        // From Harbour Lights, two steps back give Blue Road and then Morning, so previous wraps
        // from the first song to the last.
        click(R.id.lb_music_pre);
        click(R.id.lb_music_pre);
        assertEquals("Morning", text(R.id.lb_music_name));

        // Single mode: a song dragged to its end starts again.
        click(R.id.lb_music_play_mode);
        assertEquals("Repeat one", ShadowToast.getTextOfLatestToast());
        SeekBar bar = main.findViewById(R.id.lb_music_seekbar);
        // Dragging from a quarter to 90% of the bar seeks near the end; the next assertion checks
        // that less than 30 s remain, so idling 30 s is enough to pass the end.
        AppHost.drag(bar, bar.getWidth() / 4f, bar.getHeight() / 2f, bar.getWidth() * 0.9f, bar.getHeight() / 2f);
        assertTrue(music().getCurrentTime() > PhoneMediaStore.SONG_MILLIS - 30_000);
        AppHost.idle(30_000);
        assertEquals("Morning", text(R.id.lb_music_name));
        // Repeat-one restarts the same song from the beginning rather than moving to the next one.
        assertTrue(music().isPlay() && music().getCurrentTime() < 30_000);

        click(R.id.lb_title_eq);
        // Robolectric records started intents instead of launching them, so the equalizer screen
        // is checked through the next started intent.
        assertEquals(EqEquilizerAcvitity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Native graphics mode makes the bitmaps hold real pixels, so the crop can be checked pixel by
     * pixel.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void showsTheAlbumArtAsACircleOverItsBlurredCopy() throws Exception {
        // A solid 40×40 blue image, stored for id 2, so it shows for the first song played.
        Bitmap art = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        art.eraseColor(Color.BLUE);
        store.addAlbumArt(2, art);
        startWithSongs();
        click(R.id.lb_music_play);
        ImageView album = main.findViewById(R.id.lb_music_album);
        ImageView background = main.findViewById(R.id.lb_music_bg);
        // Waiting for the blurred background means the album image has also been set by the time
        // it is read.
        waitFor(() -> background.getDrawable() != null);
        Bitmap circle = ((BitmapDrawable) album.getDrawable()).getBitmap();
        assertEquals(Color.BLUE, circle.getPixel(circle.getWidth() / 2, circle.getHeight() / 2));
        // A transparent corner next to a blue centre shows the art was cropped to a circle.
        assertEquals(0, Color.alpha(circle.getPixel(0, 0)));
        assertEquals(View.VISIBLE, background.getVisibility());

        // Harbour Lights has no art: the plain record, no background.
        click(R.id.lb_music_next);
        waitFor(() -> background.getVisibility() == View.GONE);
        // The next song has no art, so the album view must hold a different bitmap and the
        // background must be hidden.
        assertNotSame(circle, ((BitmapDrawable) album.getDrawable()).getBitmap());
    }

    @Test
    public void theSpeakersKeysDriveThePhonePlayer() throws Exception {
        startWithSongs();
        // Each key press is followed by a 100 ms idle so the frame reaches the player. Expected
        // sequence: the first press plays Blue Road, the next two move forward to Harbour Lights
        // and back to Blue Road, and a second press of the first key pauses.
        speaker.pressKey(0x81);
        AppHost.idle(100);
        assertTrue(music().isPlay());
        assertEquals("Blue Road", music().getSongName());
        speaker.pressKey(0x83);
        AppHost.idle(100);
        assertEquals("Harbour Lights", text(R.id.lb_music_name));
        speaker.pressKey(0x82);
        AppHost.idle(100);
        assertEquals("Blue Road", text(R.id.lb_music_name));
        speaker.pressKey(0x81);
        AppHost.idle(100);
        assertFalse(music().isPlay());
    }

    @Test
    public void theTitleIconOpensThePhonePlayerWithItsSongs() throws Exception {
        store.addSong("Morning", "Cy", 1, true);
        store.addSong("Blue Road", "Ana", 2, true);
        // Started without a speaker, so the music tab shows its other page until the title's right
        // icon switches to NativeMusicFragment.
        main = AppHost.start();
        main.findViewById(R.id.menu_bottom_music).performClick();
        AppHost.idle(100);
        AppHost.musicPage(main).getView().findViewById(R.id.lb_title_right).performClick();
        AppHost.idle(100);
        assertTrue(AppHost.musicPage(main) instanceof NativeMusicFragment);
        // With only Blue Road and Morning, the current song is Blue Road, so next lands on Morning
        // even though nothing is playing.
        click(R.id.lb_music_next);
        assertEquals("Morning", text(R.id.lb_music_name));
        click(R.id.lb_music_playlist);
        assertEquals(NativeMusicList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStreamPausesOnThePlayButton() throws Exception {
        startWithSongs();
        // a stream played by its address
        music().playMusic("http://radio.example/live.mp3");
        // A stream passed straight to the service must play and then pause from the page's play
        // button.
        assertTrue(music().isPlay());
        click(R.id.lb_music_play);
        assertFalse(music().isPlay());
    }

    @Test
    @Config(shadows = ShadowAudioManager.class) // Robolectric's, which reports no output sample rate
    public void playsOnAPhoneThatDoesNotReportItsOutputSampleRate() throws Exception {
        // Play must still work when the audio manager reports no output sample rate.
        startWithSongs();
        click(R.id.lb_music_play);
        assertTrue(music().isPlay());
    }

    @Test
    public void withNoMusicOnThePhoneNothingPlays() throws Exception {
        // Only a non-music entry is on the phone, so play, next, previous and the playlist button
        // must all do nothing, and no activity may start.
        store.addSong("Ring", "Phone", 4, false);
        main = AppHost.startConnected(speaker);
        click(R.id.lb_music_play);
        click(R.id.lb_music_next);
        click(R.id.lb_music_pre);
        click(R.id.lb_music_playlist);
        assertFalse(music().isPlay());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withoutItsMusicServiceModeAndSeekDoNothing() throws Exception {
        store.addSong("Morning", "Cy", 1, true);
        main = AppHost.start();
        // With the service gone music() returns null; changing mode and seeking must not throw,
        // and tile 0 must still leave the phone player showing.
        AppHost.musicServiceGone();
        assertNull(music());
        main.findViewById(R.id.menu_bottom_music).performClick();
        AudioSelectFragmentTest.tapTile(main, 0);
        click(R.id.lb_music_play_mode);
        SeekBar bar = AppHost.musicPage(main).getView().findViewById(R.id.lb_music_seekbar);
        AppHost.drag(bar, bar.getWidth() / 4f, bar.getHeight() / 2f, bar.getWidth() / 2f, bar.getHeight() / 2f);
        assertTrue(AppHost.musicPage(main) instanceof NativeMusicFragment);
    }

    /** Picasso loads on its own threads and delivers on the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 rounds of 20 ms real sleep plus 20 ms looper time, about 2 s in all. On
        // timeout it returns quietly and leaves the caller's assertions to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            AppHost.idle(20);
        }
    }

    private void click(int id) {
        // Looks the page up on every call, because the fragment on screen can be replaced between
        // clicks.
        AppHost.musicPage(main).getView().findViewById(id).performClick();
        AppHost.idle(100);
    }

    private String text(int id) {
        return ((TextView) AppHost.musicPage(main).getView().findViewById(id)).getText().toString();
    }

    private MusicServic music() {
        return AppContent.getInstance().getMusicServic();
    }
}
