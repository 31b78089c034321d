/*
 * JUnit tests under Robolectric that bind SCCCommunication in-process, connect BluetoothCtrl to a
 * FakeSpeaker, and check results through the local broadcasts, connection callbacks and the bytes
 * the speaker records. Each test drives a control object obtained from SCCControler, advances the
 * main looper with idle, and then inspects the broadcasts the receiver has collected. The upgrade
 * tests also wait in real time, because their blocks are sent from a sleeping thread.
 */
package com.tordavio.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcel;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordavio.library.bean.MusicNameInfo;
import com.tordavio.library.bean.ScancochipDevice;
import com.tordavio.library.bean.ScancochipMsg;
import com.tordavio.library.business.SCCFmCtrl;
import com.tordavio.library.business.SCCMusicCtrl;
import com.tordavio.library.business.SCCOtaCtrl;
import com.tordavio.library.callback.SCCBluetoothCallback;
import com.tordavio.library.constant.SCCAction;
import com.tordavio.library.ctrl.BluetoothCtrl;
import com.tordavio.library.service.SCCCommunication;
import com.tordavio.standin.FakeSpeaker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The library joined as the app joins it (initControl, getBTController, setDeviceCtrl), talking
 * to the stand-in speaker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SCCControlerTest {

    /**
     * Every broadcast action a test inspects; the receiver only sees actions listed here.
     */
    private static final String[] ACTIONS = {"DEVICE_VOLUME", "DEVICE_WORK_MODE", "DEVICE_PLAY_STATUS",
            "DEVICE_SET_KEY_VAL", "DEVICE_MUSIC_LIST", "DEVICE_MUSIC_NAME", "DEVICE_LIST_OVER",
            "DEVICE_FM_CURRENT_FREQ", "DEVICE_UPGRADE_SUCC", "DEVICE_UPGRADE_FINAL_RESULT", "DEVICE_UPGRADE_FAILED_RETRY"};

    /**
     * Filled by the connection callback, one entry per reported state, in order.
     */
    private final List<Integer> states = new ArrayList<>();
    private final List<Intent> broadcasts = new ArrayList<>();
    private final List<ScancochipDevice> scanned = new ArrayList<>();
    private Application app;
    private FakeSpeaker speaker;
    private BluetoothCtrl controller;
    private SCCOtaCtrl ota;
    private byte[] firmware;
    private InputStream firmwareStream;

    /** Streams the firmware once the speaker accepts the upgrade, as OtaActivity does. */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast is kept, and payloads and payloadsOf filter them by action
            // afterwards.
            broadcasts.add(intent);
            if (intent.getAction().equals("DEVICE_UPGRADE_SUCC")) {
                // firmwareStream is read when the broadcast arrives, not in upgrade, so a test can
                // swap the stream in between.
                ota.sendUpData(firmwareStream, "ONE_PACK_20_BYTE", progress -> { });
            }
        }
    };

    @Before
    public void connect() {
        app = RuntimeEnvironment.getApplication();
        SCCCommunication service = Robolectric.setupService(SCCCommunication.class);
        // Makes bindService for SCCCommunication resolve to this service's binder, so the library
        // connects without a real service start.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SCCCommunication.class), service.onBind(null));
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(action);
        }
        // Registered before initControl, so no early broadcast is missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter);
        speaker = new FakeSpeaker();
        SCCControler.getInstance().initControl(app, 1, new SCCBluetoothCallback() {
            @Override
            public void connectState(int sta, BluetoothDevice device) {
                states.add(sta);
            }

            @Override
            public void onServicesDiscovered(BluetoothDevice device) {
            }

            @Override
            public void onScan(ScancochipDevice device) {
                scanned.add(device);
            }
        });
        controller = SCCControler.getInstance().getBTController();
        // Lets the binding finish before connect is called.
        idle();
        controller.connect(speaker.getDevice());
        idle();
        // Setup itself must leave exactly one state entry, the 0 from this connect.
        assertEquals(Arrays.asList(0), states);
    }

    @After
    public void unregister() {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
    }

    @Test
    public void disconnectsAreReported() {
        controller.disconnect();
        idle();
        controller.connect(speaker.getDevice());
        idle();
        speaker.dropLink();
        idle();
        // Disconnect, reconnect and the dropped link each add one entry after the 0 from setup.
        assertEquals(Arrays.asList(0, 1, 0, 1), states);
    }

    /** The second command goes out only once the first write's result has reopened the queue. */
    @Test
    public void volumeSetThenQueriedComesBack() {
        controller.setVolume(23);
        controller.getVolume();
        idle();
        List<Object> volumes = payloads("DEVICE_VOLUME");
        assertEquals(2, volumes.size());
        // Both the set and the query produce a DEVICE_VOLUME broadcast, and the second must carry
        // 23.
        assertArrayEquals(new int[]{23}, (int[]) volumes.get(1));
    }

    @Test
    public void modeSwitchIsReported() {
        controller.switchMode(SCCAction.SWITCH_FM);
        idle();
        assertArrayEquals(new int[]{3}, (int[]) payloads("DEVICE_WORK_MODE").get(0));
        assertArrayEquals(new int[]{3, 1}, (int[]) payloads("DEVICE_PLAY_STATUS").get(0));
    }

    @Test
    public void keysGoBothWays() {
        controller.shortPress(SCCAction.KEY_VOL_UP);
        // A key pressed on the speaker travels the other way, arriving as DEVICE_SET_KEY_VAL.
        speaker.pressKey(0x81);
        idle();
        // The command bytes shortPress is expected to put on the link.
        assertTrue(speaker.hasReceived(0x19, 0x87));
        assertArrayEquals(new int[]{51}, (int[]) payloads("DEVICE_VOLUME").get(0));
        assertArrayEquals(new int[]{0x81}, (int[]) payloads("DEVICE_SET_KEY_VAL").get(0));
    }

    /** Names span several packets, and packets of several tracks arrive before any is delivered. */
    @Test
    public void musicListReturnsTrackNames() {
        SCCMusicCtrl music = SCCControler.getInstance().setDeviceCtrl(new SCCMusicCtrl());
        music.setUsbMode();
        music.getMusicList(1, 3);
        music.getSpecifyMusicName(2);
        idle();
        List<String> names = new ArrayList<>();
        for (Object track : payloads("DEVICE_MUSIC_LIST")) {
            names.add(((Map) track).get("track") + " " + ((Map) track).get("name"));
        }
        // The tracks must arrive whole and in order, although each name spans packets.
        assertEquals(Arrays.asList("1 Morning.mp3", "2 Harbour Lights.mp3", "3 Blue Road.mp3"), names);
        // One end-of-list broadcast for the whole range.
        assertEquals(1, payloads("DEVICE_LIST_OVER").size());
        // the last one: entering USB mode, the speaker first reports its current track
        List<Object> named = payloads("DEVICE_MUSIC_NAME");
        MusicNameInfo name = (MusicNameInfo) named.get(named.size() - 1);
        assertEquals(2, name.getTrack());
        assertEquals("Harbour Lights.mp3", name.getMusicName());
    }

    @Test
    public void fmFrequencyIsReported() {
        SCCFmCtrl fm = SCCControler.getInstance().setDeviceCtrl(new SCCFmCtrl());
        fm.setCurrPoint(98.5f);
        idle();
        // 98.5 is sent to the speaker in tenths, and the broadcast reports the frequency in the
        // same tenths.
        assertEquals(985, speaker.fmTenths);
        assertEquals(985f, (Float) payloads("DEVICE_FM_CURRENT_FREQ").get(0), 0f);
        // a low-band frequency whose float lies just under its decimal value
        fm.setCurrPoint(76.7f);
        idle();
        // 76.7f is stored as about 76.69999695, and ten times that truncates to 766, so 767 shows
        // the value is rounded.
        assertEquals(767, speaker.fmTenths);
    }

    /** A scanned device goes through a Bundle whole, and is found again in the scan list by its address. */
    @Test
    public void scannedDeviceTravelsInABundle() {
        controller.startSearch(1000);
        assertTrue(speaker.advertise());
        ScancochipDevice found = scanned.get(0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("device", found);
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ScancochipDevice back = parcel.readBundle(ScancochipDevice.class.getClassLoader()).getParcelable("device");
        parcel.recycle();
        assertEquals(found.getRssi(), back.getRssi());
        assertArrayEquals(found.getScanRecord(), back.getScanRecord());
        // The round-tripped copy is a new object, so indexOf finds it only through equals.
        assertEquals(0, scanned.indexOf(back));
    }

    /** cleanAll releases the link: the service is unbound and the send queue stops. */
    @Test
    public void cleanAllReleasesTheService() {
        controller.cleanAll();
        controller.getVolume();
        idle();
        // The one unbound connection is the library's service binding.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        // A command after cleanAll yields no broadcast, because the queue has stopped.
        assertTrue(payloads("DEVICE_VOLUME").isEmpty());
    }

    @Test
    public void upgradeReachesItsFinalResult() throws InterruptedException {
        // 300 bytes do not fill whole blocks, so a short last block is sent.
        upgrade(300);
        ScancochipMsg result = (ScancochipMsg) awaitBroadcast("DEVICE_UPGRADE_FINAL_RESULT").getSerializableExtra("DEVICE_UPGRADE_FINAL_RESULT");
        assertEquals(true, result.getObj());
        // Every byte must reach the speaker's image in its original order.
        assertArrayEquals(firmware, speaker.otaImage.toByteArray());
    }

    /** A file of whole blocks ends after its last block, with no empty block after it. */
    @Test
    public void upgradeOfWholeBlocksEndsAfterTheLast() throws InterruptedException {
        upgrade(420);
        ScancochipMsg result = (ScancochipMsg) awaitBroadcast("DEVICE_UPGRADE_FINAL_RESULT").getSerializableExtra("DEVICE_UPGRADE_FINAL_RESULT");
        assertEquals(true, result.getObj());
        int blocks = 0;
        for (byte[] frame : speaker.otaReceived) {
            blocks += frame[0] == 0x05 ? 1 : 0;
        }
        // 420 bytes are expected to be exactly two full blocks, so an extra empty block would make
        // this three.
        assertEquals(2, blocks);
    }

    /** A firmware file that cannot be read is not sent: the upgrade ends as failed. */
    @Test
    public void unreadableFirmwareIsNotSent() throws InterruptedException {
        upgrade(300);
        // Swapped after upgrade has started but before any idle delivers DEVICE_UPGRADE_SUCC, so
        // the receiver streams this one.
        firmwareStream = new InputStream() {
            @Override
            public int available() {
                return 300;
            }

            @Override
            public int read() throws IOException {
                throw new IOException("read error");
            }
        };
        ScancochipMsg result = (ScancochipMsg) awaitBroadcast("DEVICE_UPGRADE_FINAL_RESULT").getSerializableExtra("DEVICE_UPGRADE_FINAL_RESULT");
        assertEquals(false, result.getObj());
        // A failed read must not leave any partial image on the speaker.
        assertEquals(0, speaker.otaImage.size());
    }

    /** Block 1 fails its check every time: after four resends the upgrade stops and offers a retry. */
    @Test
    public void rejectedBlockEndsInRetry() throws InterruptedException {
        speaker.otaRejectBlock = 1;
        upgrade(230);
        assertTrue(awaitBroadcast("DEVICE_UPGRADE_FAILED_RETRY").getBooleanExtra("isRetry", false));
        idle();
        // After the retry offer, the last frame the speaker received must be the single byte
        // shown.
        assertArrayEquals(new byte[]{0x02}, speaker.otaReceived.get(speaker.otaReceived.size() - 1));
        // No final result reaches the speaker.
        assertNull(speaker.otaResult);
    }

    private void upgrade(int size) {
        firmware = new byte[size];
        for (int i = 0; i < size; i++) {
            // i·7 modulo 256 differs for each i below 256, so a dropped or shifted byte changes
            // the image.
            firmware[i] = (byte) (i * 7);
        }
        firmwareStream = new ByteArrayInputStream(firmware);
        ota = SCCControler.getInstance().setDeviceCtrl(new SCCOtaCtrl());
        ota.isStartUpOta(3);
    }

    /** Blocks are sent from a thread that sleeps between writes, so this waits in real time too. */
    private Intent awaitBroadcast(String action) throws InterruptedException {
        // Up to 300 rounds of 10 ms real sleep plus 30 ms looper time, about 3 s real and 9 s
        // simulated.
        for (int i = 0; i < 300 && payloadsOf(action).isEmpty(); i++) {
            Thread.sleep(10);
            shadowMainLooper().idleFor(Duration.ofMillis(30));
        }
        List<Intent> found = payloadsOf(action);
        // The action must have been broadcast exactly once.
        assertEquals(1, found.size());
        return found.get(0);
    }

    private List<Intent> payloadsOf(String action) {
        List<Intent> found = new ArrayList<>();
        for (Intent intent : broadcasts) {
            if (intent.getAction().equals(action)) {
                found.add(intent);
            }
        }
        return found;
    }

    private List<Object> payloads(String action) {
        List<Object> found = new ArrayList<>();
        for (Intent intent : payloadsOf(action)) {
            // Each message is stored under an extra named after its own action.
            ScancochipMsg msg = (ScancochipMsg) intent.getSerializableExtra(action);
            assertNotNull(msg);
            found.add(msg.getObj());
        }
        return found;
    }

    /** The send queue polls every 30 ms, so time is advanced rather than run to the end. */
    private void idle() {
        // 500 ms covers about 16 polls of the 30 ms queue.
        shadowMainLooper().idleFor(Duration.ofMillis(500));
    }
}
