/*
 * Tests the music tab's source selector and the pages its tiles open. Most tests connect the app
 * to a FakeSpeaker and then tap tiles, send speaker reports or mode changes, or answer permission
 * requests. After each step they read the shown page through AppHost.musicPage. The helpers find
 * the selector fragment, tap a tile by its adapter position and find the single permission tip
 * fragment.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Instrumentation;
import android.graphics.drawable.Animatable;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.standin.PhoneMediaStore;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.linkbluetooth.dialog.PermissinsTipsDialog;
import com.tordavio.tordavio_v3.linkbluetooth.recuitl.PermissionsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AudioSelectFragmentTest {

    private Application app;
    private FakeSpeaker speaker;

    @Before
    public void phone() throws Exception {
        // AppHost.phone has to run before the speaker is built, because it resets the app
        // singletons and grants permissions.
        app = AppHost.phone();
        speaker = new FakeSpeaker();
    }

    @Test
    public void eachTileOpensItsPageAndBackReturnsToTheSelector() {
        // A connected start shows the phone music page, so the first back key in the loop is what
        // brings up the selector.
        LbMainActivity main = AppHost.startConnected(speaker);
        Class<?>[] pages = {NativeMusicFragment.class, UsbAndSdCardMusicFragment.class, ShoutFragment.class,
                RecordFragment.class, FmFragment.class, AuxAndSpdifFragment.class, WarnFragment.class};
        // Phone music and record a second time: after back their tiles open them again.
        for (int tile : new int[]{0, 0, 1, 2, 3, 3, 4, 5, 6}) {
            // Back from any source page returns to the selector, and the loop checks that before
            // each tap.
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            AppHost.idle(300);
            assertTrue(AppHost.musicPage(main) instanceof AudioSelectViewpage);
            tapTile(main, tile);
            // pages is indexed by the tile's position; for example, tile 4 should open FmFragment.
            assertEquals(pages[tile], AppHost.musicPage(main).getClass());
        }
    }

    @Test
    public void followsTheSpeakersMode() {
        LbMainActivity main = AppHost.startConnected(speaker);
        assertTrue(AppHost.musicPage(main) instanceof NativeMusicFragment);
        main.findViewById(R.id.menu_bottom_remote).performClick();
        // modes[i] is paired with pages[i]; for example, mode 3 should show FmFragment.
        int[] modes = {3, 1, 4, 16, 17, 7, 0};
        Class<?>[] pages = {FmFragment.class, UsbAndSdCardMusicFragment.class, AuxAndSpdifFragment.class,
                ShoutFragment.class, RecordFragment.class, WarnFragment.class, NativeMusicFragment.class};
        for (int i = 0; i < modes.length; i++) {
            speaker.setMode(modes[i]);
            AppHost.idle(300);
            assertEquals(pages[i], AppHost.musicPage(main).getClass());
        }
        // The mode reports change only the music tab's page: the main pager is still at item 1,
        // where the remote tap left it.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mainViewpager)).getCurrentItem());
        // A report that comes while the main screen is stopped (behind the search) moves the page too.
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // The lifecycle calls are made in Android's order, so the activity is truly stopped when
        // the report arrives and then resumes normally.
        host.callActivityOnPause(main);
        host.callActivityOnStop(main);
        speaker.setMode(3);
        AppHost.idle(300);
        host.callActivityOnRestart(main);
        host.callActivityOnStart(main);
        host.callActivityOnResume(main);
        AppHost.idle(300);
        assertEquals(FmFragment.class, AppHost.musicPage(main).getClass());
    }

    @Test
    public void followingToPhoneMusicAsksForStorageOnce() {
        // With the least music permissions denied, following the speaker to phone music has to ask
        // for them first.
        shadowOf(app).denyPermissions(PermissionsUtils.getLeastMusicPermissions());
        LbMainActivity main = AppHost.startConnected(speaker);
        // The speaker reports its mode again while the tip is still up.
        speaker.report(0x16);
        AppHost.idle(300);
        // tips() fails on a second tip, so the repeated report must not show another one.
        PermissinsTipsDialog tips = tips(selector(main).getChildFragmentManager());
        assertTrue(AppHost.musicPage(main) instanceof AudioSelectViewpage);
        // The confirm button starts the system request, and granting it in answerPermissions lets
        // the page switch to phone music.
        tips.getView().findViewById(R.id.dialog_rgb_confirm).performClick();
        AppHost.idle(100);
        AppHost.answerPermissions(main, true);
        AppHost.idle(300);
        assertTrue(AppHost.musicPage(main) instanceof NativeMusicFragment);
    }

    @Test
    public void tilesNeedTheirPermissionOrSource() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // A plain start connects no speaker, so tiles 1 and 2 show the missing-device toast
        // instead of a page.
        LbMainActivity main = AppHost.start();
        main.findViewById(R.id.menu_bottom_music).performClick();
        AppHost.idle(100);
        for (int tile : new int[]{1, 2}) {
            ShadowToast.reset();
            tapTile(main, tile);
            assertEquals(app.getString(R.string.device_tips_no_exist), ShadowToast.getTextOfLatestToast());
        }
        // Tile 3 is the record source, and with RECORD_AUDIO denied its tip shows in the
        // viewpage's child fragment manager.
        tapTile(main, 3);
        FragmentManager viewpage = AppHost.musicPage(main).getChildFragmentManager();
        tips(viewpage).getView().findViewById(R.id.dialog_rgb_cancel).performClick();
        AppHost.idle(100);
        // Cancelling stores a non-zero DENIAL_PERMISSION_RECORD value.
        assertNotEquals(0, AppContent.getInstance().getLong("DENIAL_PERMISSION_RECORD", 0));
        // Declined: no switch, so the source the voice commands go by stays as it was.
        assertEquals(0, main.gVariable.currentMusicMode);
        // Declined: the tip stays away for two days.
        tapTile(main, 3);
        // tips returns null when no tip is shown.
        assertNull(tips(viewpage));
        assertTrue(AppHost.musicPage(main) instanceof AudioSelectViewpage);
    }

    @Test
    public void theTitleIconStoresTheSameSourceAsItsTile() {
        LbMainActivity main = AppHost.startConnected(speaker);
        // Tile 5 opens the AUX page, and the speaker is switched to that source.
        AppHost.openSource(main, 5);
        int fromTile = main.gVariable.currentMusicMode;
        AppHost.musicPage(main).getView().findViewById(R.id.lb_title_left_ly).performClick();
        AppHost.idle(300);
        // The speaker is in AUX now: the title icon opens that page again.
        AppHost.musicPage(main).getView().findViewById(R.id.lb_title_right).performClick();
        AppHost.idle(300);
        // The icon reopens the same page and stores the same currentMusicMode as the tile did.
        assertTrue(AppHost.musicPage(main) instanceof AuxAndSpdifFragment);
        assertEquals(fromTile, main.gVariable.currentMusicMode);
    }

    @Test
    public void aSourceOpensWhileTheMusicServiceIsAway() {
        LbMainActivity main = AppHost.start();
        // The music service binding made at start is dropped, so AppContent no longer holds the
        // service.
        AppHost.musicServiceGone();
        assertNull(AppContent.getInstance().getMusicServic());
        main.findViewById(R.id.menu_bottom_music).performClick();
        tapTile(main, 5);
        // Without the service, a source that does not play phone music still opens its page.
        assertTrue(AppHost.musicPage(main) instanceof AuxAndSpdifFragment);
    }

    @Test
    public void playingIndicatorFollowsThePhonePlayer() throws Exception {
        // The store is set up with two songs before start, so the phone player has a queue to move
        // through.
        PhoneMediaStore store = PhoneMediaStore.install();
        store.addSong("Morning", "Cy", 1, true);
        store.addSong("Blue Road", "Ana", 1, true);
        LbMainActivity main = AppHost.startConnected(speaker);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.idle(300);
        // The indicator is the selector's right title icon, and its drawable runs only while the
        // phone player plays.
        Animatable indicator = (Animatable) ((ImageView) AppHost.musicPage(main).getView().findViewById(R.id.lb_title_right)).getDrawable();
        assertFalse(indicator.isRunning());
        // The speaker's next key, in its Bluetooth mode, plays the phone's next song.
        speaker.pressKey(0x83);
        AppHost.idle(300);
        assertTrue(AppContent.getInstance().getMusicServic().isPlay());
        assertTrue(indicator.isRunning());
    }

    /**
     * Fails rather than returning null, so a test that calls it needs the selector to be on the
     * screen.
     */
    static AudioSelectFragment selector(LbMainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AudioSelectFragment) {
                return (AudioSelectFragment) fragment;
            }
        }
        throw new AssertionError("no selector");
    }

    /**
     * The adapter position picks the tile even when the grid's child order differs, and the click
     * goes to the item's inner layout, which holds the listener being tested.
     */
    public static void tapTile(LbMainActivity main, int tile) {
        RecyclerView grid = AppHost.musicPage(main).getView().findViewById(R.id.lb_auido_type);
        grid.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.lb_audio_item_ly).performClick();
        // Every tap is followed by 300 ms of idle so the page switch finishes before any check.
        AppHost.idle(300);
    }

    /**
     * Returns null when no tip is shown and fails when two are, so a caller gets one tip or none.
     */
    private static PermissinsTipsDialog tips(FragmentManager manager) {
        PermissinsTipsDialog shown = null;
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof PermissinsTipsDialog) {
                assertNull("a second tip", shown);
                shown = (PermissinsTipsDialog) fragment;
            }
        }
        return shown;
    }
}
