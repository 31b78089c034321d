/*
 * Tests the search and connection flow. LbMainActivity's More menu opens LbSeachActivity, which
 * scans over Bluetooth LE, lists advertising speakers, connects on a tap and then prompts for
 * audio pairing. Other tests cover location turned off, a connect that times out, the screen
 * ending mid-connect, a dropped link reconnecting, a swipe that disconnects, and the Bluetooth
 * permission request. Most tests start the app unconnected and let FakeSpeaker advertise once the
 * scan runs. Timer tests swap Rx's computation scheduler for a TestScheduler, which resetRx undoes
 * after each test.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LbSeachActivityTest {

    private Application app;
    private FakeSpeaker speaker;

    @Before
    public void phone() throws Exception {
        // The Application from AppHost.phone() is kept for reading strings and system services.
        app = AppHost.phone();
        speaker = new FakeSpeaker();
    }

    @After
    public void resetRx() {
        // Restores the computation scheduler and the error handler that the timeout tests replace.
        RxJavaPlugins.reset();
    }

    @Test
    public void findsTheSpeakerAndConnects() throws Exception {
        LbMainActivity main = AppHost.start();
        LbSeachActivity seach = openSearch(main);
        seach.findViewById(R.id.lb_seachbtn_btn).performClick();
        advertise();
        RecyclerView list = seach.findViewById(R.id.lb_seach_list);
        // Exactly one entry must appear after the speaker advertises.
        assertEquals(1, list.getAdapter().getItemCount());
        AppHost.idle(100);
        assertEquals("BT Speaker", ((TextView) seach.findViewById(R.id.lb_seach_item_tv)).getText().toString());
        seach.findViewById(R.id.lb_seach_item_ly).performClick();
        // Runs the pending transaction at once, so the "connect" fragment is already added before
        // the idle lets the connection finish.
        seach.getSupportFragmentManager().executePendingTransactions();
        assertTrue(seach.getSupportFragmentManager().findFragmentByTag("connect").isAdded());
        AppHost.idle(500);
        assertTrue(speaker.isConnected());
        // Once connected, the connect box is removed, the search screen finishes, Bluetooth
        // settings are started and the speaker has received 0x08.
        assertNull(seach.getSupportFragmentManager().findFragmentByTag("connect"));
        assertTrue(seach.isFinishing());
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(seach).getNextStartedActivity().getAction());
        assertTrue(speaker.hasReceived(0x08));
        // The prompt to pair the speaker's audio opens the phone's Bluetooth settings.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only the dialog whose message is a2dp_dialog_content gets its positive button
            // pressed. Other shown dialogs are left alone.
            if (dialog instanceof AlertDialog && app.getString(R.string.a2dp_dialog_content)
                    .equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString())) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        AppHost.idle(100);
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        main.findViewById(R.id.menu_bottom_more).performClick();
        AppHost.idle(100);
        // The More menu then shows the speaker's name and the lb_bat_4 battery drawable.
        assertEquals("BT Speaker", ((TextView) main.findViewById(R.id.lb_more_connected_tv)).getText().toString());
        ImageView battery = main.findViewById(R.id.lb_more_elect_img);
        assertEquals(R.drawable.lb_bat_4, shadowOf(battery.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void listsOnlySpeakersThatAdvertiseTheRemote() throws Exception {
        LbSeachActivity seach = openSearch(AppHost.start());
        seach.findViewById(R.id.lb_seachbtn_btn).performClick();
        advertise();
        // A second device named Headset, with other advertising bytes, is fed to every registered
        // LE scan callback.
        android.bluetooth.BluetoothDevice other = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:FF");
        shadowOf(other).setName("Headset");
        for (BluetoothAdapter.LeScanCallback scan : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks()) {
            scan.onLeScan(other, -60, new byte[]{2, 1, 6});
        }
        RecyclerView list = seach.findViewById(R.id.lb_seach_list);
        // The count stays at 1, so the Headset was not listed.
        assertEquals(1, list.getAdapter().getItemCount());
        // The scan image stops the scan: no LE callback may stay registered, and the start button
        // shows again.
        seach.findViewById(R.id.lb_seachbtn_img).performClick();
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
        assertEquals(View.VISIBLE, seach.findViewById(R.id.lb_seachbtn_btn).getVisibility());
    }

    @Test
    public void withLocationOffAsksToTurnItOn() {
        // Location is reported off before the search screen opens.
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        LbSeachActivity seach = openSearch(AppHost.start());
        seach.findViewById(R.id.lb_seachbtn_btn).performClick();
        // The latest dialog must be the location tip. Its positive button opens the location
        // settings, and no scan has been started.
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.switch_gps_tips), ((TextView) tip.findViewById(android.R.id.message)).getText().toString());
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(seach).getNextStartedActivity().getAction());
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void aConnectThatTimesOutEndsWithItsMessageAndTheRetryConnects() throws Exception {
        TestScheduler clock = new TestScheduler();
        // From here on, every Rx computation timer waits on clock until the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // An unreachable speaker never completes the connect, so only the timeout can end it.
        speaker.reachable = false;
        LbMainActivity main = AppHost.start();
        LbSeachActivity seach = openSearch(main);
        seach.findViewById(R.id.lb_seachbtn_btn).performClick();
        advertise();
        AppHost.idle(100);
        seach.findViewById(R.id.lb_seach_item_ly).performClick();
        AppHost.idle(1000);
        // The timer fires on a worker thread, as Rx's computation timer does on a phone.
        Thread timer = new Thread(() -> clock.advanceTimeBy(8, TimeUnit.SECONDS));
        timer.start();
        timer.join();
        // Once 8 seconds have passed, the connect box must be gone and the latest toast must read
        // disconnect_request.
        AppHost.idle(100);
        assertNull(seach.getSupportFragmentManager().findFragmentByTag("connect"));
        assertEquals(app.getString(R.string.disconnect_request), ShadowToast.getTextOfLatestToast());
        // The speaker back in reach: the link that never came up does not stand in front of the new one.
        speaker.reachable = true;
        seach.findViewById(R.id.lb_seach_item_ly).performClick();
        AppHost.idle(500);
        assertTrue(speaker.isConnected());
        // The retry must succeed: the speaker receives 0x03, and a press on the remote's play key
        // sends 0x19 with 0x81.
        assertTrue(speaker.hasReceived(0x03));
        main.findViewById(R.id.menu_bottom_remote).performClick();
        AppHost.idle(100);
        View play = main.findViewById(R.id.remote_play);
        // The drag starts and ends at the centre, so it is a press and release on the play key
        // with no movement.
        AppHost.drag(play, play.getWidth() / 2f, play.getHeight() / 2f, play.getWidth() / 2f, play.getHeight() / 2f);
        assertTrue(speaker.hasReceived(0x19, 0x81));
    }

    @Test
    public void aScreenEndedWhileConnectingLeavesNoTimeoutBehind() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        List<Throwable> crashes = new ArrayList<>();
        // Errors Rx cannot deliver are collected in this list instead of going to the default
        // handler, so any left by the ended screen show up here.
        RxJavaPlugins.setErrorHandler(crashes::add);
        speaker.reachable = false;
        LbMainActivity main = AppHost.start();
        tapConnectionRow(main);
        // The screen is kept as a controller so the test can drive it through pause, stop and
        // destroy.
        ActivityController<LbSeachActivity> screen = Robolectric.buildActivity(LbSeachActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        screen.get().findViewById(R.id.lb_seachbtn_btn).performClick();
        advertise();
        AppHost.idle(100);
        screen.get().findViewById(R.id.lb_seach_item_ly).performClick();
        AppHost.idle(1000);
        // The system ends the screen while its connecting box is up.
        screen.pause().stop().destroy();
        // Advancing past the timeout after the destroy must raise no error; crashes.toString()
        // lists any that did, as the failure message.
        clock.advanceTimeBy(8, TimeUnit.SECONDS);
        AppHost.idle(100);
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void aDroppedLinkReconnectsToTheSavedSpeaker() {
        LbMainActivity main = AppHost.startConnected(speaker);
        // Clearing the earlier messages means hasReceived below counts only what was sent after
        // the link dropped.
        speaker.received.clear();
        speaker.dropLink();
        AppHost.idle(500);
        assertTrue(speaker.isConnected());
        // Connected anew: the first queries again.
        assertTrue(speaker.hasReceived(0x03));
        // The main activity's own state must also report connected again.
        assertTrue(main.gVariable.isBluetoothConnectState());
    }

    @Test
    public void swipingTheRowDisconnectsAndStopsReconnecting() {
        LbMainActivity main = AppHost.startConnected(speaker);
        main.findViewById(R.id.menu_bottom_more).performClick();
        AppHost.idle(100);
        View row = main.findViewById(R.id.lb_more_bt_swipe_ly);
        // A drag from the middle to x = 10 swipes the row left to uncover its disconnect button.
        AppHost.drag(row, row.getWidth() / 2f, row.getHeight() / 2f, 10, row.getHeight() / 2f);
        main.findViewById(R.id.lb_more_bt_disconn).performClick();
        AppHost.idle(1000);
        assertFalse(speaker.isConnected());
        // Disconnecting empties the saved RECONNECT_ADDRESS, and the row then shows the
        // not-connected text. After a second's idle the speaker must still be disconnected.
        assertEquals("", AppContent.getInstance().getString("RECONNECT_ADDRESS"));
        assertEquals(app.getString(R.string.lb_more_a2dp_notconnect_tv), ((TextView) main.findViewById(R.id.lb_more_connected_tv)).getText().toString());
    }

    @Test
    public void asksForTheBluetoothPermissionsBeforeSearching() {
        // Both Bluetooth permissions are denied before the app starts, so tapping the row must ask
        // for them.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        LbMainActivity main = AppHost.start();
        tapConnectionRow(main);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        assertTrue(java.util.Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.BLUETOOTH_SCAN));
        // Granting them lets the tap go on to start LbSeachActivity.
        AppHost.answerPermissions(main, true);
        assertEquals(LbSeachActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static void tapConnectionRow(LbMainActivity main) {
        main.findViewById(R.id.menu_bottom_more).performClick();
        AppHost.idle(100);
        View row = main.findViewById(R.id.lb_more_bt_swipe_ly);
        // The drag starts and ends at the same point, 20 pixels in, so it acts as a tap on the row
        // and does not swipe it open.
        AppHost.drag(row, 20, row.getHeight() / 2f, 20, row.getHeight() / 2f);
    }

    private static LbSeachActivity openSearch(LbMainActivity main) {
        tapConnectionRow(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails early if the row started anything other than LbSeachActivity.
        assertEquals(LbSeachActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LbSeachActivity.class, intent).setup().get();
    }

    /** The scan starts on a worker thread; the speaker advertises once it runs. */
    private void advertise() throws InterruptedException {
        // Tries up to 100 times, 10 ms apart, about one second in all. It stops as soon as
        // advertise() returns true; if it never does, the test goes on with no speaker advertised.
        for (int i = 0; i < 100 && !speaker.advertise(); i++) {
            Thread.sleep(10);
        }
    }
}
