/*
 * Each test passes text through command, which acts like a speech recogniser. It pauses the online
 * player if it is playing, parses the text with EventParseUtil against the LanguageServer whose
 * address is saved under SEMANTICS_SERVER, and runs VoiceHandler with the parse, whether the
 * player was playing, and cacheMode. VoiceHandler's return value goes back into cacheMode, so each
 * command sees the source the last one chose. The FakeSpeaker's received list is cleared before
 * each command is handled, so the checks see only that command's output. The ShadowMediaPlayer
 * info provider sets each stream's length, start-up delay and buffering events. result and until
 * poll with real sleeps and looper idles, because the parse answers on the main thread.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity.modle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.standin.LanguageServer;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.linkbluetooth.activity.LbMainActivity;
import com.tordavio.tordavio_v3.linkbluetooth.modle.MessageMode;
import com.tordavio.tordavio_v3.service.OnlineMusicServic;
import com.tordavio.tordavio_v3.uitl.EventParseUtil;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Voice commands by their public calls: the text goes through EventParseUtil to the language
 * server stand-in, and VoiceHandler acts on the result, on the stand-in speaker or the phone's
 * online player.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceHandlerTest {

    /**
     * One client serves every parse, including the calls that tests make to EventParseUtil
     * directly.
     */
    private final OkHttpClient client = new OkHttpClient();
    private LanguageServer server;
    private FakeSpeaker speaker;
    private LbMainActivity main;
    /**
     * Mirrors the source mode that VoiceHandler last returned. It starts from the main activity's
     * current mode.
     */
    private int cacheMode;

    @Before
    public void startConnected() throws Exception {
        AppHost.phone();
        // Unless a test replaces this provider, every stream is 60 s long and takes 300 ms to
        // prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 300));
        server = new LanguageServer();
        // Saved before the activity starts, so parsing goes to the local server.
        AppContent.getInstance().saveData("SEMANTICS_SERVER", server.address());
        speaker = new FakeSpeaker();
        main = AppHost.startConnected(speaker);
        cacheMode = main.gVariable.currentMode;
    }

    @After
    public void stopServer() {
        server.stop();
        // Some tests replace RxJava's computation scheduler, and plugins are static, so they are
        // reset here.
        RxJavaPlugins.reset();
    }

    @Test
    public void lampOnOffColourAndBrightness() throws Exception {
        command("turn the light on");
        // Light on and off send 0x0F with 1 and 0.
        assertTrue(speaker.hasReceived(0x0F, 1));
        command("turn the light off");
        assertTrue(speaker.hasReceived(0x0F, 0));
        // colours and brightness scale the colour by the brightness, 127 of 255 at first
        command("make it blue");
        assertTrue(speaker.hasReceived(0x11, 0, 0, 127, 0));
        command("brighter");
        // Brighter adds 25 to the brightness of 127, giving 152. Brightest gives 255 and dimmest
        // gives 25.
        assertTrue(speaker.hasReceived(0x11, 0, 0, 152, 0));
        command("brightest");
        assertTrue(speaker.hasReceived(0x11, 0, 0, 255, 0));
        command("dimmest");
        assertTrue(speaker.hasReceived(0x11, 0, 0, 25, 0));
        command("dimmer");
        // Dimmer from the floor of 25 must leave all four colour bytes at zero. This is read from
        // the speaker's stored rgbw, because the check is on the resulting state.
        assertArrayEquals(new byte[]{0, 0, 0, 0}, speaker.rgbw);
    }

    @Test
    public void volumeStepsByTwentyWithinTenToHundred() throws Exception {
        command("loudest");
        command("volume up");
        // Loudest then up must not go past 100, and quietest then down must not go below 10. Up
        // from 10 gives 30, a step of 20.
        assertTrue(speaker.hasReceived(0x17, 100));
        command("quietest");
        command("volume down");
        assertTrue(speaker.hasReceived(0x17, 10));
        command("volume up");
        assertEquals(30, speaker.volume);
    }

    @Test
    public void sourceSwitches() throws Exception {
        String[] sources = {"bluetooth", "usb", "card", "radio", "aux", "optical"};
        // Counting down from 5 makes every command a change from the mode before. The position in
        // sources is the mode number, so "optical" is 5 and "bluetooth" is 0.
        for (int mode = 5; mode >= 0; mode--) {
            command("switch to " + sources[mode]);
            assertEquals(mode, cacheMode);
            assertTrue(speaker.hasReceived(0x16, mode));
            assertEquals(mode, speaker.mode);
        }
    }

    @Test
    public void songsFoundOnlinePlayAndFollowThePlayerCommands() throws Exception {
        OnlineMusicServic online = AppContent.getInstance().onlineServic;
        // the phone's player, as a phone's does, fails a call that its state does not allow
        shadowOf((MediaPlayer) ReflectionHelpers.getField(online, "mPlayer")).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        command("play songs by Ann Lee");
        // The search returns two songs with Harbour Lights first, and its URL must point to the
        // server's /media/ path.
        assertEquals(2, online.getSongsInfos().size());
        assertEquals("Harbour Lights", online.getSongName());
        assertTrue(online.getSongUrl().startsWith(server.address() + "/media/"));
        // Preparing takes 300 ms, so the test polls for play instead of checking at once.
        until(online::isPlay);
        command("pause");
        assertFalse(online.isPlay());
        command("play");
        // Play after pause resumes at once; play after stop must wait in until again while the
        // stream prepares, and it restarts Harbour Lights.
        assertTrue(online.isPlay());
        command("next");
        until(online::isPlay);
        assertEquals("Morning", online.getSongName());
        command("previous");
        assertEquals("Harbour Lights", online.getSongName());
        until(online::isPlay);
        command("stop");
        assertFalse(online.isPlay());
        command("play");
        until(online::isPlay);
        assertEquals("Harbour Lights", online.getSongName());
        command("shuffle");
        assertEquals(OnlineMusicServic.RANDOM_MODE, online.getPlayMode());
        // command paused the player before handling and passed playing = true, so isPlay here
        // shows the handler left playback running after shuffle.
        assertTrue(online.isPlay());
    }

    @Test
    public void quickSkipsEndOnTheSongSkippedTo() throws Exception {
        // Harbour Lights' stream opens slowly, Morning's at once; each has its own length.
        String harbour = server.address() + "/media/Harbour_Lights.wav";
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            if (source.equals(DataSource.toDataSource(harbour))) {
                // Harbour Lights takes 300 ms to open and is 90 s long, while Morning opens at
                // once and is 60 s long. Duration is therefore what tells which stream the player
                // holds.
                LockSupport.parkNanos(300_000_000L);
                return new ShadowMediaPlayer.MediaInfo(90000, 300);
            }
            return new ShadowMediaPlayer.MediaInfo(60000, 300);
        });
        OnlineMusicServic online = AppContent.getInstance().onlineServic;
        command("play songs by Ann Lee");
        command("next");
        until(online::isPlay);
        // two quick taps on next: to Harbour Lights and back to Morning
        online.nextMusic(true);
        online.nextMusic(true);
        assertEquals("Morning", online.getSongName());
        Thread.sleep(1000);
        until(() -> online.isPlay() && online.getDuration() == 60000);
    }

    @Test
    public void aSongThatBufferedNothingAtFirstPlaysOn() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Timed RxJava work on the computation scheduler now moves only when the clock is advanced
        // by hand.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Each stream has nothing buffered as it starts, and half of it a second later.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(120000, 300);
            // Each stream reports 0 % buffered 1 ms in and 50 % at 1000 ms.
            info.scheduleEventAtOffset(1, (player, shadow) -> buffered(player, 0));
            info.scheduleEventAtOffset(1000, (player, shadow) -> buffered(player, 50));
            return info;
        });
        OnlineMusicServic online = AppContent.getInstance().onlineServic;
        command("play songs by Ann Lee");
        until(online::isPlay);
        AppHost.idle(2000);
        // The 2000 ms idle lets the 50 % event fire. Fifty seconds of scheduler time then pass,
        // and the song must still be playing.
        clock.advanceTimeBy(50, TimeUnit.SECONDS);
        AppHost.idle(100);
        assertTrue(online.isPlay());
    }

    @Test
    public void storiesAndNewsPlayOnline() throws Exception {
        OnlineMusicServic online = AppContent.getInstance().onlineServic;
        command("tell me the story of the fox and the crow");
        // A story gives a single result with its author as singer. News gives the headline as song
        // name and the desk as singer.
        assertEquals(1, online.getSongsInfos().size());
        assertEquals("Aesop", online.getSingerName());
        until(online::isPlay);
        command("news from the sports desk");
        assertEquals("Local team wins the cup", online.getSongName());
        assertEquals("Sports Desk", online.getSingerName());
    }

    @Test
    public void shuffleSetsThePhonePlayersMode() throws Exception {
        command("shuffle");
        // With nothing started online in this test, shuffle sets MusicServic's play mode to 2.
        assertEquals(2, AppContent.getInstance().getMusicServic().getPlayMode());
    }

    @Test
    public void alarmIsSetOnAtTheSpokenTime() throws Exception {
        // a one-off alarm: the server's reply has no repeat field
        command("set an alarm for 7:30 tomorrow");
        // The one-off alarm frame is checked byte for byte, with 7 and 30 as the time.
        assertTrue(speaker.hasReceived(0x0C, 3, 1, 7, 30, 0, 0, 3, 0, 0));
        command("wake me at 6:45 pm on weekdays with an alarm");
        // 6:45 pm must be stored as 18 and 45 in slot 2, with 0x3E in the byte that held 0 for the
        // one-off alarm.
        assertArrayEquals(new byte[]{3, 1, 18, 45, 0x3E, 0, 3, 0, 0}, speaker.alarms[2]);
        assertEquals("未指定闹钟时间", command("set an alarm").getAnswer());
        // command clears received before handling, so an empty list shows that a request with no
        // time sent nothing.
        assertTrue(speaker.received.isEmpty());
    }

    @Test
    public void textNotUnderstoodGetsTheNotUnderstoodAnswer() throws Exception {
        String notUnderstood = AppContent.getInstance().getString(R.string.notunderstand);
        MessageMode weather = command("what is the weather like");
        assertEquals("PARSE_NOTHING", weather.getEventAction());
        assertEquals(notUnderstood, weather.getAnswer());
        assertEquals(notUnderstood, command("play the song nobody knows").getAnswer());
        // Both the unparsed weather question and the unknown song get the notunderstand string,
        // and no songs are loaded.
        assertTrue(AppContent.getInstance().onlineServic.getSongsInfos().isEmpty());
    }

    @Test
    public void serverDownEndsInAnErrorAndNothingSent() throws Exception {
        server.stop();
        speaker.received.clear();
        // With the server stopped, the parse must end in a ConnectException. Idling afterwards
        // shows the speaker received nothing.
        assertTrue(result(EventParseUtil.parseTextNlu(client, "turn the light on")) instanceof ConnectException);
        AppHost.idle(300);
        assertTrue(speaker.received.isEmpty());
    }

    @Test
    public void callConfirmationWordsNeedNoServerAndOtherTextIsParsed() throws Exception {
        MessageMode calling = new MessageMode();
        // An empty MessageMode serves as the call context. Ordinary text still goes to the server.
        MessageMode other = (MessageMode) result(EventParseUtil.parseCallTextNlu(client, "turn the light off", calling));
        assertEquals("LIGHT_STATUS_OFF", other.getEventAction());
        server.stop();
        // With the server stopped, the two confirmation words still get their results, so they are
        // handled without a request.
        assertEquals("TELEPHONE_YES", ((MessageMode) result(EventParseUtil.parseCallTextNlu(client, "是", calling))).getEventAction());
        assertEquals("已取消", ((MessageMode) result(EventParseUtil.parseCallTextNlu(client, "取消", calling))).getAnswer());
    }

    /**
     * A spoken command as a recogniser hands it on: the phone's online player pauses while it
     * listens, then the text is parsed and handled, told whether the phone was playing.
     */
    private MessageMode command(String text) throws Exception {
        OnlineMusicServic online = AppContent.getInstance().onlineServic;
        boolean playing = online.isPlay();
        if (playing) {
            online.pausePlay();
        }
        Object parsed = result(EventParseUtil.parseTextNlu(client, text));
        if (parsed instanceof Throwable) {
            // A failed parse fails the test with the spoken text as message and the error as
            // cause.
            throw new AssertionError(text, (Throwable) parsed);
        }
        speaker.received.clear();
        // The returned mode becomes the cacheMode for the next command.
        cacheMode = new VoiceHandler((MessageMode) parsed, playing, cacheMode).handlerMessage();
        AppHost.idle(300);
        return (MessageMode) parsed;
    }

    /** The parse's result or error, delivered on the main thread. */
    private static Object result(Observable<MessageMode> parse) throws InterruptedException {
        List<Object> result = new ArrayList<>();
        // onNext and onError both add to the same list, so its first entry is either the
        // MessageMode or the Throwable.
        parse.subscribe(result::add, result::add);
        until(() -> !result.isEmpty());
        return result.get(0);
    }

    /** The phone's player tells how much of the stream it has buffered. */
    private static void buffered(MediaPlayer player, int percent) {
        ((MediaPlayer.OnBufferingUpdateListener) ReflectionHelpers.getField(player, "mOnBufferingUpdateListener"))
                .onBufferingUpdate(player, percent);
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of a 5 ms sleep and a 10 ms idle. The condition is checked before each
        // round, and the final assert fails if it never came true.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            AppHost.idle(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
