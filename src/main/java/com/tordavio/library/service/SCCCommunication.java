/*
 * Manages BLE connections in a bound service. The client binds, calls initialize and sets its
 * callbacks, then connects devices that are addressed by their position in gattList. Each
 * connection goes through a fixed chain of GATT callbacks: connected, service discovery, FFF2
 * notifications on, then FFF8. The device is reported connected only after that, and a failed
 * discovery or FFF2 start ends in a disconnect. Writes and notification switches find the
 * characteristic from its four-hex-digit short name, so an unknown index or a missing service
 * makes the call do nothing. User callbacks run through mHandler, never on the GATT callback
 * thread.
 */
package com.tordavio.library.service;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.tordavio.library.callback.BlueToothWriteCallback;
import com.tordavio.library.callback.BluetoothOtaProgress;
import com.tordavio.library.callback.DataTransform;
import com.tordavio.library.callback.SCCBluetoothCallback;
import com.tordavio.library.constant.ScancochipUUID;
import com.tordavio.library.observable.SccNotifyManage;
import com.tordavio.library.observable.SccOtaParseData;
import com.tordavio.library.observable.SccParseData;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Bound service that does the GATT work: connects, turns on the FFF0 service's notifications,
 * writes by the characteristic's short name and hands every notification to SccNotifyManage.
 * Results are handed on through the main thread, after the call that caused them has returned.
 */
public class SCCCommunication extends Service {

    /**
     * Short names of the notifying characteristics: command replies and OTA replies.
     */
    public static final String UUID_FF2_BLE = "FFF2";
    public static final String UUID_FF8_BLE = "FFF8";
    /**
     * Standard client characteristic configuration descriptor; the device starts sending
     * notifications only after this is written.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final IBinder mBinder = new CommIBinder();
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * service.
     */
    private Handler mHandler = new Handler();
    /**
     * Open connections; the index passed with each call selects one.
     */
    private List<BluetoothGatt> gattList = new ArrayList<>();
    /**
     * Connections that came up. Disconnecting one that never did reports nothing, so it is closed
     * and dropped when the next connect starts, instead of staying in front of the new one.
     */
    private List<BluetoothGatt> upList = new ArrayList<>();
    private SCCBluetoothCallback bluetoothCallback;
    private BlueToothWriteCallback writeCallback;
    private SccNotifyManage notifyManage;
    private SccOtaParseData otaParseData;

    /**
     * Returned from onBind so a client in the same process can cast the binder and call the
     * service directly.
     */
    public class CommIBinder extends Binder {
        public SCCCommunication getCommunicationService() {
            return SCCCommunication.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Creates the notification subject and the two parsers that register with it.
     */
    public void initialize(Context context) {
        // Must run before any notification arrives and before any FFF8 write or prepareOtaData
        // call, since those read notifyManage and otaParseData.
        notifyManage = new SccNotifyManage();
        new SccParseData(notifyManage, context);
        otaParseData = new SccOtaParseData(notifyManage, context);
    }

    public void setBluetoothCallback(SCCBluetoothCallback bluetoothCallback) {
        this.bluetoothCallback = bluetoothCallback;
    }

    public void setWriteCallback(BlueToothWriteCallback writeCallback) {
        this.writeCallback = writeCallback;
    }

    public void connect(BluetoothDevice device) {
        for (BluetoothGatt gatt : gattList) {
            if (!upList.contains(gatt)) {
                gatt.close();
            }
        }
        // The remaining handles keep their order, so live indices can shift down. Example:
        // gattList [A, B] with only B up becomes [B], and the new device then gets index 1.
        gattList.retainAll(upList);
        // autoConnect is false, so this is a direct attempt; the handle is listed before any
        // callback, at the last index.
        gattList.add(device.connectGatt(this, false, mGattCallback));
    }

    /**
     * The connection is closed and reported when the device confirms the disconnect.
     */
    public boolean disConnectIndex(int index) {
        // An index at or past the end returns false and touches no connection.
        if (index >= gattList.size()) {
            return false;
        }
        // This only requests the disconnect; onConnectionStateChange later closes the handle and
        // removes it from both lists, shifting later indices down.
        gattList.get(index).disconnect();
        return true;
    }

    public void writeCharacteristicIndex(String chnl, byte[] data, int index) {
        // Null for an unknown index, before service discovery has finished, or for an unknown
        // short name; the write is then dropped without notice.
        BluetoothGattCharacteristic characteristic = getCharacteristic(index, chnl);
        if (characteristic == null) {
            return;
        }
        if (chnl.equals(UUID_FF8_BLE)) {
            // Each FFF8 write is passed to the OTA parser with its index before the bytes are set.
            otaParseData.checkComm(data, index);
        }
        characteristic.setValue(data);
        // The boolean result is not used; the outcome arrives later in onCharacteristicWrite and
        // goes to writeCallback.
        gattList.get(index).writeCharacteristic(characteristic);
    }

    public void setNotificationIndex(String chnl, int index, boolean enable) {
        if (index < gattList.size()) {
            setNotification(gattList.get(index), chnl, enable);
        }
    }

    public void prepareOtaData(InputStream stream, String sendWay, BluetoothOtaProgress callback, int index, DataTransform transform) {
        otaParseData.prepareOtaData(stream, sendWay, callback, index, transform);
    }

    private BluetoothGattCharacteristic getCharacteristic(int index, String chnl) {
        if (index >= gattList.size()) {
            return null;
        }
        // getService returns null until service discovery has completed on this handle.
        BluetoothGattService service = gattList.get(index).getService(UUID.fromString(ScancochipUUID.SERVICE_UUID));
        if (service == null) {
            return null;
        }
        // Expands a short name into the Bluetooth base UUID: "FFF8" becomes
        // 0000fff8-0000-1000-8000-00805f9b34fb.
        return service.getCharacteristic(UUID.fromString("0000" + chnl.toLowerCase(Locale.US) + "-0000-1000-8000-00805f9b34fb"));
    }

    private boolean setNotification(BluetoothGatt gatt, String chnl, boolean enable) {
        // The handle's position in gattList serves as its index.
        BluetoothGattCharacteristic characteristic = getCharacteristic(gattList.indexOf(gatt), chnl);
        // Enabling notifications locally only routes them to this app; the descriptor write below
        // is what asks the device to send them.
        if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, enable)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor == null) {
            return false;
        }
        descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        // Completion arrives in onDescriptorWrite, which drives the next setup step.
        return gatt.writeDescriptor(descriptor);
    }

    /**
     * "0000fff2-0000-..." gives "FFF2".
     */
    private static String getChnl(BluetoothGattCharacteristic characteristic) {
        // Characters 4 to 8 of the UUID string are the 16-bit short name.
        return characteristic.getUuid().toString().substring(4, 8).toUpperCase(Locale.US);
    }

    /**
     * Connect state in the codes the callback expects: 0 connected, 1 disconnected.
     */
    private void postConnectState(final int state, final BluetoothDevice device) {
        // For state 0, onServicesDiscovered is called before connectState.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (bluetoothCallback != null) {
                    if (state == 0) {
                        bluetoothCallback.onServicesDiscovered(device);
                    }
                    bluetoothCallback.connectState(state, device);
                }
            }
        });
    }

    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Listed as up before discovery, so a later connect keeps this handle even if setup
            // then fails.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                upList.add(gatt);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The handle is closed only here, on the confirmed disconnect, and it is dropped
                // from both lists so that later indices move down by one.
                gatt.close();
                gattList.remove(gatt);
                upList.remove(gatt);
                postConnectState(1, gatt.getDevice());
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // The disconnect leads back into onConnectionStateChange, which reports state 1.
            if (status != BluetoothGatt.GATT_SUCCESS || !setNotification(gatt, UUID_FF2_BLE, true)) {
                gatt.disconnect();
            }
        }

        /**
         * A link takes one request at a time, so FFF8 is turned on once FFF2 is; the device counts
         * as connected after that, because commands may be sent from then on.
         */
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            String chnl = getChnl(descriptor.getCharacteristic());
            // After FFF2 is on, FFF8 is requested and its own onDescriptorWrite finishes setup; if
            // that request cannot start, this falls through and reports connected with FFF2 alone.
            if (chnl.equals(UUID_FF2_BLE) && setNotification(gatt, UUID_FF8_BLE, true)) {
                return;
            }
            // Reached for FFF8's write, or for FFF2's when FFF8 could not be requested; descriptor
            // writes on other characteristics report nothing.
            if (chnl.equals(UUID_FF2_BLE) || chnl.equals(UUID_FF8_BLE)) {
                postConnectState(0, gatt.getDevice());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final int status) {
            // writeCallback receives true only for GATT_SUCCESS.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (writeCallback != null) {
                        writeCallback.isSuccess(status == BluetoothGatt.GATT_SUCCESS);
                    }
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The notification subject receives this map under the keys "channl", "data" and
            // "device", delivered on mHandler's thread.
            final Map<String, Object> map = new HashMap<>();
            map.put("channl", getChnl(characteristic));
            map.put("data", characteristic.getValue());
            map.put("device", gatt.getDevice());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyManage.setData(map);
                }
            });
        }
    };
}
