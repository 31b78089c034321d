/*
 * Plays the speaker end of the app's Bluetooth LE link under Robolectric: the constructor hooks
 * the shadow device so that accept builds the FFF0 service on the gatt the app connects with and
 * puts a Tap between the shadow and the app's callback. Tap copies each written value, logs FFF1
 * and FFF8 frames, buffers FFF9 data, and posts answer or ota to the main looper. These read and
 * change the public state fields and queue replies through sendOn, which delivers each one as
 * onCharacteristicChanged in its own looper turn. Tests drive the same paths with advertise,
 * pressKey, setMode, report, push and dropLink, and check received, otaReceived, otaImage and
 * otaResult.
 */
package com.tordavio.standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the speaker device, for tests and runs under Robolectric's Bluetooth shadows. It
 * answers the app's LE scan, accepts the GATT connection (service FFF0: FFF1 commands in, FFF2
 * replies out, FFF8 OTA control both ways, FFF9 OTA data in, FFFE test box) and answers each
 * frame the app writes with frames computed from its state below, one frame per looper turn.
 */
public class FakeSpeaker {

    public static final String ADDRESS = "11:22:33:44:55:66";
    /** Scan record: flags, then the complete name the app's search filters on. */
    private static final byte[] SCAN_RECORD = {2, 1, 6, 12, 9, 'B', 't', 'R', 'e', 'm', 'o', 't', 'e', 'P', 'r', 'o'};
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Bytes after [cmd, packet flag] in one notification (20-byte link packets). */
    private static final int PACKET = 18;
    private static final int SCAN_MILLIS = 1000;
    private static final int OTA_FIRST_REQUEST_MILLIS = 200;

    public String name = "BT Speaker";
    public int rssi = -50;
    /** 0 BT, 1 USB, 2 TF, 3 FM, 4 AUX, 5 SPDIF, 6-8 voice/cloud, 16 mic, 17 record. */
    public int mode = 0;
    public int volume = 50;
    public boolean playing = false;
    /** USB, TF, AUX, SPDIF, mic: 1 present, 0 absent. */
    public int[] online = {1, 1, 1, 1, 1};
    /** Index 11: shout (mic) present. */
    public int[] config = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1};
    /** Battery level 0-5. */
    public int voltage = 4;
    public int a2dp = 1;
    public int firmwareVersion = 1;
    /** 0-5 presets, 0xFF custom with eqBands. */
    public int eqMode = 0;
    public int[] eqBands = {12, 12, 12, 12, 12, 12, 12, 12};
    /** By command byte - 0x2B: treble, bass, mic volume, echo, repeat count, delay, mic treble, mic bass, wet, feedback. */
    public int[] sound = {8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    public int repMode = 0;
    public int mute, rhythm, lamp, rgbMode, scene, alarmOn;
    public byte[] rgbw = {0, 0, 0, 0};
    public byte[] systemTime = {24, 1, 1, 12, 0, 0};
    public List<String> usbTracks = new ArrayList<>(Arrays.asList("Morning.mp3", "Harbour Lights.mp3", "Blue Road.mp3"));
    public List<String> sdTracks = new ArrayList<>(Arrays.asList("Rain.mp3", "Northern Sky.mp3"));
    /** 1-based, in the list of the current mode. */
    public int track = 1;
    public int elapsed = 0;
    public int trackSeconds = 215;
    /** FM in tenths of a MHz: the tuned frequency, the stations a scan finds, the stored list. */
    public int fmTenths = 1015;
    public List<Integer> fmStations = new ArrayList<>(Arrays.asList(885, 951, 1015, 1062));
    public List<Integer> fmList = new ArrayList<>(fmStations);
    public boolean fmScanning;
    /** Slot records [slot + 1, on, hour, minute, days, 0, light/ring mode, 0, 0]. */
    public byte[][] alarms = {{1, 0, 7, 30, 0, 0, 3, 0, 0}, {2, 0, 8, 0, 0, 0, 3, 0, 0}, {3, 0, 9, 0, 0, 0, 3, 0, 0}};
    /** When false, the connection is never accepted. */
    public boolean reachable = true;
    /** OTA: start accepted, a block number that always fails its check, the image so far, the final check. */
    public boolean otaAccept = true;
    public int otaRejectBlock = -1;
    public final ByteArrayOutputStream otaImage = new ByteArrayOutputStream();
    public Boolean otaResult;

    /** Frames written by the app: commands (FFF1) and OTA control (FFF8). */
    public final List<byte[]> received = Collections.synchronizedList(new ArrayList<byte[]>());
    public final List<byte[]> otaReceived = Collections.synchronizedList(new ArrayList<byte[]>());

    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
    private final ByteArrayOutputStream otaBlock = new ByteArrayOutputStream();
    private final Runnable scanDone = this::finishScan;
    private int otaNext;
    private volatile BluetoothGatt gatt;
    private BluetoothGattCallback app;

    public FakeSpeaker() {
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public boolean isConnected() {
        return gatt != null;
    }

    /** Hands the scan record to every running legacy LE scan; false if none is running. */
    public boolean advertise() {
        // The callbacks are copied first, so a callback that stops its scan inside onLeScan does
        // not change the list being walked.
        List<BluetoothAdapter.LeScanCallback> scans = new ArrayList<>(shadowOf(adapter).getLeScanCallbacks());
        for (BluetoothAdapter.LeScanCallback scan : scans) {
            scan.onLeScan(device, rssi, SCAN_RECORD);
        }
        return !scans.isEmpty();
    }

    /** The speaker ends the link (out of range, switched off). */
    public void dropLink() {
        BluetoothGatt link = gatt;
        if (link != null) {
            link.disconnect();
        }
    }

    /** A key pressed on the speaker itself: reported as [19, key], then applied. */
    public void pressKey(int key) {
        send(0x19, key);
        applyKey(key);
    }

    /** A mode change on the speaker (ignored if that source is absent); reports mode and play state (and the track in USB/TF). */
    public void setMode(int newMode) {
        if (available(newMode)) {
            mode = newMode;
        }
        send(0x16, mode);
        sendStatus();
        sendMusicInfo();
    }

    /** Sends what a query [cmd] would get, e.g. after a test changed the state. */
    public void report(int cmd) {
        answer(new byte[]{(byte) cmd});
    }

    /** Sends a raw notification on FFF2. */
    public void push(int... frame) {
        send(frame);
    }

    public boolean hasReceived(int... frame) {
        byte[] wanted = bytes(frame);
        synchronized (received) {
            for (byte[] f : received) {
                if (Arrays.equals(f, wanted)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void accept(BluetoothGatt newGatt) {
        if (!reachable) {
            return;
        }
        BluetoothGattService service = new BluetoothGattService(uuid("FFF0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        addCharacteristic(service, "FFF1", BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
        addCharacteristic(service, "FFF2", BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        addCharacteristic(service, "FFF8", BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        addCharacteristic(service, "FFF9", BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
        addCharacteristic(service, "FFFE", BluetoothGattCharacteristic.PROPERTY_WRITE);
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(service.getCharacteristic(uuid("FFF2")));
        shadow.allowCharacteristicNotification(service.getCharacteristic(uuid("FFF8")));
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Tap());
        gatt = newGatt;
        // The shadow's connect() marks the link up and reports STATE_CONNECTED, so the app's
        // disconnect() is reported back as well.
        main.post(newGatt::connect);
    }

    private static void addCharacteristic(BluetoothGattService service, String chnl, int properties) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid(chnl), properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        service.addCharacteristic(characteristic);
    }

    private static UUID uuid(String chnl) {
        return UUID.fromString("0000" + chnl.toLowerCase() + "-0000-1000-8000-00805f9b34fb");
    }

    /** Sits between the shadow and the app's callback to see what the app writes. */
    private class Tap extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Only the current link clears gatt, so a late disconnect from an older gatt leaves a
            // newer link in place.
            if (newState == BluetoothProfile.STATE_DISCONNECTED && g == gatt) {
                gatt = null;
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        /** OTA data may come from the app's sending thread; it is kept in arrival order. */
        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] frame = characteristic.getValue().clone();
            // The 16-bit part of the UUID picks the channel:
            // "0000fff1-0000-1000-8000-00805f9b34fb" gives "fff1"; writes to FFFE match no case
            // and are only passed on.
            switch (characteristic.getUuid().toString().substring(4, 8)) {
                case "fff1":
                    received.add(frame);
                    main.post(() -> answer(frame));
                    break;
                case "fff8":
                    otaReceived.add(frame);
                    main.post(() -> ota(frame));
                    break;
                case "fff9":
                    synchronized (otaBlock) {
                        otaBlock.write(frame, 0, frame.length);
                    }
                    break;
            }
            app.onCharacteristicWrite(g, characteristic, status);
        }
    }

    /** Replies to one command frame [cmd] (query) or [cmd, value...] (set, then the new state). */
    private void answer(byte[] f) {
        int cmd = f[0] & 0xFF;
        switch (cmd) {
            case 0x01:
                send(f);
                break;
            case 0x02:
                send(0x02, 0x55);
                break;
            case 0x03:
                send(cmd, bytes(config));
                break;
            case 0x04:
                send(0x04, 1);
                break;
            case 0x05:
                send(cmd, name.getBytes(StandardCharsets.UTF_8));
                break;
            case 0x06:
                // company, chip, SDK version 1.0, firmware version (2 bytes)
                send(0x06, 0, 0, 1, 0, firmwareVersion >> 8, firmwareVersion);
                break;
            case 0x08:
                send(0x08, voltage);
                break;
            case 0x09:
                send(0x09, rssi);
                break;
            case 0x0A:
                name = new String(f, 1, f.length - 1, StandardCharsets.UTF_8);
                shadowOf(device).setName(name);
                break;
            case 0x0B:
                if (f.length > 1) {
                    systemTime = Arrays.copyOfRange(f, 1, f.length);
                }
                send(cmd, systemTime);
                break;
            case 0x0C:
                if (f.length > 1 && f[1] >= 1 && f[1] <= alarms.length) {
                    alarms[f[1] - 1] = Arrays.copyOfRange(f, 1, 10);
                    send(cmd, alarms[f[1] - 1]);
                } else {
                    for (byte[] alarm : alarms) {
                        send(cmd, alarm);
                    }
                }
                break;
            case 0x0D:
                if (f.length > 1 && f[1] >= 1 && f[1] <= alarms.length) {
                    alarms[f[1] - 1] = new byte[]{f[1], 0, 0, 0, 0, 0, 0, 0, 0};
                }
                break;
            case 0x0E:
                send(cmd, alarmOn = valueOr(f, alarmOn));
                break;
            case 0x0F:
                send(cmd, lamp = valueOr(f, lamp));
                break;
            case 0x10:
                send(cmd, rgbMode = valueOr(f, rgbMode));
                break;
            case 0x11:
                if (f.length > 1) {
                    rgbw = Arrays.copyOfRange(f, 1, f.length);
                }
                send(cmd, rgbw);
                break;
            case 0x12:
                send(cmd, rhythm = valueOr(f, rhythm));
                break;
            case 0x13:
                send(cmd, scene = valueOr(f, scene));
                break;
            case 0x14:
                send(cmd, a2dp);
                break;
            case 0x15:
                send(cmd, bytes(online));
                break;
            case 0x16:
                if (f.length > 1 && (f[1] & 0xFF) == 0xFF) {
                    main.post(this::dropLink);
                } else if (f.length > 1) {
                    setMode(f[1] & 0xFF);
                } else {
                    send(cmd, mode);
                }
                break;
            case 0x17:
                send(cmd, volume = valueOr(f, volume));
                break;
            case 0x18:
                send(cmd, mute = valueOr(f, mute));
                break;
            case 0x19:
                if (f.length > 1) {
                    applyKey(f[1] & 0xFF);
                }
                break;
            case 0x1A:
                if (f.length >= 5) {
                    for (int t = number(f, 1); t <= number(f, 3); t++) {
                        sendName(cmd, t);
                    }
                    send(0x29);
                }
                break;
            case 0x1B:
                sendName(cmd, f.length >= 3 ? number(f, 1) : track);
                break;
            case 0x1C:
                send(cmd, track >> 8, track, tracks().size() >> 8, tracks().size(), elapsed >> 8, elapsed, trackSeconds >> 8, trackSeconds);
                break;
            case 0x1D:
                if (f.length >= 3 && number(f, 1) >= 1 && number(f, 1) <= tracks().size()) {
                    track = number(f, 1);
                    elapsed = 0;
                    playing = true;
                    trackChanged();
                } else {
                    send(cmd, track >> 8, track);
                }
                break;
            case 0x1E:
                if (f.length > 1) {
                    send(cmd, tracks().size() >> 8, tracks().size(), f[1]);
                } else {
                    send(cmd, tracks().size() >> 8, tracks().size());
                }
                break;
            case 0x1F:
                send(cmd, elapsed >> 8, elapsed);
                break;
            case 0x20:
                send(cmd, trackSeconds >> 8, trackSeconds);
                break;
            case 0x21:
                sendStatus();
                break;
            case 0x22:
                if (f.length > 1 && (f[1] & 0xFF) == 0xFF) {
                    for (int i = 2; i < f.length && i - 2 < eqBands.length; i++) {
                        eqBands[i - 2] = f[i] & 0xFF;
                    }
                }
                eqMode = valueOr(f, eqMode);
                sendEq();
                break;
            case 0x23:
                send(cmd, repMode = valueOr(f, repMode));
                break;
            case 0x24:
                send(cmd, fmList.size());
                break;
            case 0x25:
                if (f.length > 1 && f[1] >= 1 && f[1] <= fmList.size()) {
                    fmTenths = fmList.get(f[1] - 1);
                    sendFrequency();
                }
                send(cmd, fmList.indexOf(fmTenths) + 1);
                break;
            case 0x26:
                // set in hundredths of a MHz, reported in tenths
                if (f.length >= 3) {
                    fmTenths = number(f, 1) / 10;
                }
                sendFrequency();
                break;
            case 0x27:
                sendFmList();
                break;
            case 0x28:
                send(cmd, fmScanning ? 1 : 0);
                break;
            case 0x2A:
                send(cmd, valueOr(f, 0));
                break;
            case 0x36:
                sendStatus();
                sendMusicInfo();
                break;
            default:
                if (cmd >= 0x2B && cmd <= 0x34) {
                    send(cmd, sound[cmd - 0x2B] = valueOr(f, sound[cmd - 0x2B]));
                } else if (cmd == 0 || cmd > 0x41) {
                    // not a protocol command: a custom one, echoed
                    send(f);
                }
                break;
        }
    }

    /** Key values: code in the low 5 bits, 0x80 short press, 0xA0/0xC0 long press down/up, 0xE0 held repeat. */
    private void applyKey(int value) {
        // For example, 0x81 gives key 1 with press 0x80, a short press that toggles play; 0xCB
        // gives key 0x0B with press 0xC0, a long-press release that seeks up to the next station;
        // values below 0x80 are dropped.
        int key = value & 0x1F;
        int press = value & 0xE0;
        if (value < 0x80) {
            return;
        }
        if (press == 0xC0 && (key == 0x0B || key == 0x0C)) {
            seek(key == 0x0B ? 1 : -1);
            return;
        }
        if (press != 0x80 && press != 0xE0) {
            return;
        }
        switch (key) {
            case 0x01:
                playing = !playing;
                sendStatus();
                break;
            case 0x02:
            case 0x04:
                step(-1);
                break;
            case 0x03:
            case 0x05:
                step(1);
                break;
            case 0x06:
                volume = Math.max(0, volume - 1);
                send(0x17, volume);
                break;
            case 0x07:
                volume = Math.min(100, volume + 1);
                send(0x17, volume);
                break;
            case 0x08:
                int[] order = {0, 1, 2, 3, 4, 5};
                int at = Math.max(0, Arrays.binarySearch(order, mode));
                for (int i = 1; i <= order.length; i++) {
                    if (available(order[(at + i) % order.length])) {
                        setMode(order[(at + i) % order.length]);
                        break;
                    }
                }
                break;
            case 0x0B:
                tune(1);
                break;
            case 0x0C:
                tune(-1);
                break;
            case 0x0D:
                eqMode = eqMode >= 5 ? 0 : eqMode + 1;
                sendEq();
                break;
            case 0x0E:
                repMode = (repMode + 1) % 4;
                send(0x23, repMode);
                break;
            case 0x0F:
                setMode(mode == 1 ? 2 : 1);
                break;
            case 0x10:
                if (fmScanning) {
                    main.removeCallbacks(scanDone);
                    finishScan();
                } else {
                    fmScanning = true;
                    send(0x28, 1);
                    main.postDelayed(scanDone, SCAN_MILLIS);
                }
                break;
            case 0x11:
                main.post(this::dropLink);
                break;
            case 0x12:
                mute = 1 - mute;
                send(0x18, mute);
                break;
            case 0x13:
                playing = false;
                sendStatus();
                break;
        }
    }

    private boolean available(int m) {
        switch (m) {
            case 1: return online[0] == 1;
            case 2: return online[1] == 1;
            case 4: return online[2] == 1;
            case 5: return online[3] == 1;
            case 16: return online[4] == 1;
            default: return m <= 8 || m == 17;
        }
    }

    private List<String> tracks() {
        return mode == 2 ? sdTracks : usbTracks;
    }

    /** Previous/next: the station step in FM, the track in USB/TF. */
    private void step(int direction) {
        if (mode == 3) {
            tune(direction);
        } else if ((mode == 1 || mode == 2) && !tracks().isEmpty()) {
            // Wraps within the list: with 3 tracks, track 1 and direction -1, floorMod(-1, 3) is
            // 2, so track becomes 3.
            track = Math.floorMod(track - 1 + direction, tracks().size()) + 1;
            elapsed = 0;
            trackChanged();
        }
    }

    private void tune(int direction) {
        fmTenths += direction;
        // Steps wrap around the 875 to 1080 band, so 1080 plus one step gives 875.
        fmTenths = fmTenths > 1080 ? 875 : fmTenths < 875 ? 1080 : fmTenths;
        sendFrequency();
    }

    private void seek(int direction) {
        List<Integer> sorted = new ArrayList<>(fmStations);
        Collections.sort(sorted);
        if (direction < 0) {
            Collections.reverse(sorted);
        }
        for (int station : sorted) {
            // Takes the first station strictly beyond the tuned one in the seek direction; with
            // none left it wraps to the lowest station going up or the highest going down, so 1062
            // seeking up over 885, 951, 1015, 1062 lands on 885.
            if (direction * (station - fmTenths) > 0) {
                fmTenths = station;
                sendFrequency();
                return;
            }
        }
        if (!sorted.isEmpty()) {
            fmTenths = sorted.get(0);
        }
        sendFrequency();
    }

    private void finishScan() {
        fmScanning = false;
        fmList = new ArrayList<>(fmStations);
        if (!fmList.isEmpty()) {
            fmTenths = fmList.get(0);
        }
        send(0x28, 0);
    }

    private void trackChanged() {
        send(0x1D, track >> 8, track);
        sendName(0x1B, track);
        sendStatus();
    }

    /** In USB/TF, what the medium reports when it starts or is asked [36]: track name, track info, repeat mode. */
    private void sendMusicInfo() {
        if (mode == 1 || mode == 2) {
            sendName(0x1B, track);
            answer(new byte[]{0x1C});
            send(0x23, repMode);
        }
    }

    private void sendStatus() {
        send(0x21, mode, playing ? 0 : 1);
    }

    private void sendEq() {
        if (eqMode == 0xFF) {
            byte[] body = new byte[eqBands.length + 1];
            body[0] = (byte) 0xFF;
            System.arraycopy(bytes(eqBands), 0, body, 1, eqBands.length);
            send(0x22, body);
        } else {
            send(0x22, eqMode);
        }
    }

    private void sendFrequency() {
        send(0x26, fmTenths >> 8, fmTenths);
    }

    /** [27, flag, count(2), points little-endian...], then list over. */
    private void sendFmList() {
        byte[] body = new byte[2 + 2 * fmList.size()];
        body[0] = (byte) (fmList.size() >> 8);
        body[1] = (byte) fmList.size();
        for (int i = 0; i < fmList.size(); i++) {
            // Each point is written low byte first: 1015 is 0x03F7, giving F7 then 03, while the
            // count before the points is written high byte first.
            body[2 + 2 * i] = (byte) (int) fmList.get(i);
            body[3 + 2 * i] = (byte) (fmList.get(i) >> 8);
        }
        sendPackets(0x27, body);
        send(0x29);
    }

    /** [cmd, flag, 1 (UTF-16LE), track(2), name...] for a track of the current mode. */
    private void sendName(int cmd, int t) {
        if (t < 1 || t > tracks().size()) {
            return;
        }
        byte[] text = tracks().get(t - 1).getBytes(StandardCharsets.UTF_16LE);
        byte[] body = new byte[3 + text.length];
        body[0] = 1;
        body[1] = (byte) (t >> 8);
        body[2] = (byte) t;
        System.arraycopy(text, 0, body, 3, text.length);
        sendPackets(cmd, body);
    }

    /** One packet flagged 5, or packets flagged 1 (first), 2 (middle), 4 (last). */
    private void sendPackets(int cmd, byte[] body) {
        if (body.length <= PACKET) {
            send(cmd, prepend(5, body));
            return;
        }
        for (int i = 0; i < body.length; i += PACKET) {
            // A 40-byte body goes out as 18 bytes flagged 1, 18 bytes flagged 2, then the last 4
            // bytes flagged 4.
            int flag = i == 0 ? 1 : i + PACKET >= body.length ? 4 : 2;
            send(cmd, prepend(flag, Arrays.copyOfRange(body, i, Math.min(body.length, i + PACKET))));
        }
    }

    /**
     * OTA control on FFF8: [01, mode] start, [05, n, crc] block n sent, [02, crc] file sent,
     * [02] stop. Replies [03, 1|0] start accepted, [05, n] block wanted next, [04, 1|0] result.
     */
    private void ota(byte[] f) {
        switch (f[0]) {
            case 0x01:
                otaNext = 0;
                otaImage.reset();
                otaResult = null;
                // Discards any FFF9 data left over from an earlier transfer, so the first block
                // holds only data written after this start.
                takeBlock();
                sendOn("FFF8", bytes(0x03, otaAccept ? 1 : 0));
                if (otaAccept) {
                    // the device asks for the first block once the app has had the start reply
                    main.postDelayed(() -> sendOn("FFF8", bytes(0x05, 0)), OTA_FIRST_REQUEST_MILLIS);
                }
                break;
            case 0x05:
                byte[] block = takeBlock();
                int n = f[1] & 0xFF;
                // A block counts only if its number matches the low byte of otaNext, is not
                // otaRejectBlock, and its CRC matches; otherwise otaNext stays the same, so the
                // reply asks for the same block again.
                if (n == (otaNext & 0xFF) && n != otaRejectBlock && crc16(block, block.length) == number(f, 2)) {
                    otaImage.write(block, 0, block.length);
                    otaNext++;
                }
                sendOn("FFF8", bytes(0x05, otaNext));
                break;
            case 0x02:
                if (f.length >= 3) {
                    otaResult = crc16(otaImage.toByteArray(), otaImage.size()) == number(f, 1);
                    sendOn("FFF8", bytes(0x04, otaResult ? 1 : 0));
                }
                break;
        }
    }

    private byte[] takeBlock() {
        synchronized (otaBlock) {
            byte[] block = otaBlock.toByteArray();
            otaBlock.reset();
            return block;
        }
    }

    /** CRC-16/CCITT-FALSE: polynomial 0x1021, start 0xFFFF. */
    private static int crc16(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    private static int valueOr(byte[] f, int current) {
        return f.length > 1 ? f[1] & 0xFF : current;
    }

    /** Big-endian 16-bit value at f[at]. */
    private static int number(byte[] f, int at) {
        return ((f[at] & 0xFF) << 8) | (f[at + 1] & 0xFF);
    }

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    private static byte[] prepend(int first, byte[] rest) {
        byte[] out = new byte[rest.length + 1];
        out[0] = (byte) first;
        System.arraycopy(rest, 0, out, 1, rest.length);
        return out;
    }

    private void send(int... frame) {
        sendOn("FFF2", bytes(frame));
    }

    private void send(int cmd, byte[] body) {
        sendOn("FFF2", prepend(cmd, body));
    }

    private void send(byte[] frame) {
        sendOn("FFF2", frame);
    }

    /** Each notification in its own looper turn, as a link delivers them. */
    private void sendOn(String chnl, byte[] frame) {
        main.post(() -> {
            BluetoothGatt link = gatt;
            if (link == null) {
                return;
            }
            BluetoothGattCharacteristic characteristic = link.getService(uuid("FFF0")).getCharacteristic(uuid(chnl));
            characteristic.setValue(frame);
            app.onCharacteristicChanged(link, characteristic, frame);
        });
    }
}
