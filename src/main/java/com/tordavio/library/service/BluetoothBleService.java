/*
 * Gives Android BLE scanning, connection and write access through a bound SCCCommunication
 * service, behind the BleMode operations. The constructor binds the service, and on connection the
 * service receives the stored scan callback and this object as its write callback. Connection also
 * starts a send loop on mHandler. Most writes are queued as channel/data/index entries, and the
 * loop sends them one at a time, waiting until the service reports completion through isSuccess or
 * a 3s timeout passes. Scans use the adapter's LE scan with a delayed stop and pass each result to
 * the registered callback, and cleanAll stops the loop and unbinds.
 */
package com.tordavio.library.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordavio.library.BleMode;
import com.tordavio.library.bean.MessageQueue;
import com.tordavio.library.bean.ScancochipDevice;
import com.tordavio.library.callback.BlueToothWriteCallback;
import com.tordavio.library.callback.BluetoothOtaProgress;
import com.tordavio.library.callback.SCCBluetoothCallback;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ble蓝牙连接
 */
@SuppressWarnings("unused")
public class BluetoothBleService extends BleMode implements BlueToothWriteCallback {

    /**
     * Lookup table indexed by a 4-bit value 0–15, used by bytesToHex.
     */
    final static char[] hexArray = "0123456789ABCDEF".toCharArray();
    /**
     * A Handler built with no Looper argument attaches to the constructing thread's Looper, so
     * this class must be created on a thread that has one, such as the main thread.
     */
    private Handler scanHandler = new Handler();
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothManager mBluetoothManager;
    private Context mContext;
    private SCCCommunication mService;
    private SCCBluetoothCallback bluetoothCallback;
    private BluetoothGatt mBluetoothGatt;
    /**
     * Pending writes in send order; sendData adds entries and sendRunnable takes them from index
     * 0.
     */
    private List<MessageQueue> messageQueueList = new ArrayList<>();
    /**
     * Gate for the send loop; it starts true so the first queued entry goes out as soon as the
     * loop runs.
     */
    private boolean isSuccess = true;

    public BluetoothBleService(Context context) {
        mContext = context;
        mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Without a manager there is no adapter and no service binding, so every method that needs
        // mService does nothing.
        if (mBluetoothManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mBluetoothAdapter = mBluetoothManager.getAdapter();
        } else {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        Intent gattServiceIntent = new Intent(context, SCCCommunication.class);
        // Binding is asynchronous; mService stays null until onServiceConnected, so calls made
        // before then are dropped or only queued.
        context.bindService(gattServiceIntent, mConnection, Context.BIND_AUTO_CREATE);
    }

    public void setBluetoothCallback(SCCBluetoothCallback bluetoothCallback) {
        // The callback is kept as well as forwarded, so onServiceConnected can pass it on if it is
        // set before the service binds.
        this.bluetoothCallback = bluetoothCallback;
        if (mService != null) {
            mService.setBluetoothCallback(bluetoothCallback);
        }
    }

    public ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mService = ((SCCCommunication.CommIBinder) service).getCommunicationService();
            if (mService != null) {
                mService.initialize(mContext);
                if (bluetoothCallback != null) {
                    mService.setBluetoothCallback(bluetoothCallback);
                }
                // Registering this object lets the service report write completion through
                // isSuccess, which opens the send gate.
                mService.setWriteCallback(BluetoothBleService.this);
                // Starts the self-reposting send loop, which runs from here until cleanAll removes
                // it.
                mHandler.post(sendRunnable);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("SERVICE_SUCCESS"));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // The send loop keeps polling but skips sending while mService is null, so queued
            // entries wait for a rebind.
            mService = null;
        }
    };

    /**
     * 蓝牙扫索结果回调
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            ScancochipDevice scancochipDevice = new ScancochipDevice();
            scancochipDevice.setDevice(device);
            scancochipDevice.setRssi(rssi);
            scancochipDevice.setScanRecord(scanRecord);
            // bluetoothCallback must be set before a scan starts, because it is dereferenced here
            // without a check.
            bluetoothCallback.onScan(scancochipDevice);
        }
    };

    @Override
    public void sendData(byte[] data, int index) {
        // Once more than 20 entries are pending, all of them are dropped before the new one is
        // added; with 21 pending, the queue holds only the new entry afterwards.
        if(messageQueueList.size() > 20){
            messageQueueList.clear();
        }
        // Unlike the channel overload, this one queues nothing while the service is unbound.
        if (mService != null) {
            MessageQueue messageQueue = new MessageQueue("FFF1", data, index);
            messageQueueList.add(messageQueue);
            Log.e("TAG", "sendData: "+Arrays.toString(data) );
        }
    }

    @Override
    public void readData(byte[] data) {

    }

    @Override
    public void sendData(String channel, byte[] data, int index) {
        if(messageQueueList.size() > 20){
            messageQueueList.clear();
        }
        // Channel names are mapped to characteristic ids, and any other string is used as the id
        // itself; these entries are queued even while the service is unbound.
        switch (channel) {
            case "TEST_BOX":
                MessageQueue messageQueue_FFFE = new MessageQueue("FFFE", data, index);
                messageQueueList.add(messageQueue_FFFE);
                break;
            case "BT_OTA_CTRL":
                MessageQueue messageQueue_FFF8 = new MessageQueue("FFF8", data, index);
                messageQueueList.add(messageQueue_FFF8);
                break;
            case "BT_OTA_SEND":
                if (mService != null) {
                    // OTA data goes straight to the service, skipping the queue and the completion
                    // gate.
                    mService.writeCharacteristicIndex("FFF9", data, index);
                }
                break;
            default:
                MessageQueue messageQueue = new MessageQueue(channel, data, index);
                messageQueueList.add(messageQueue);
                break;
        }
    }

    @Override
    public void sendOtaInfo(InputStream inputStream, String sendWay, BluetoothOtaProgress otaProgress, int index) {
        if (mService != null) {
            // This object is passed as the write callback, so OTA progress can also drive the
            // isSuccess gate.
            mService.prepareOtaData(inputStream, sendWay, otaProgress, index, this);
        }
    }

    @Override
    public void startSearch(long timeout) {
        // The stop is scheduled before the scan starts, so the scan ends after timeout
        // milliseconds even if stopSearch is never called.
        scanHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
            }
        }, timeout);
        mBluetoothAdapter.startLeScan(mLeScanCallback);
    }

    @Override
    public void stopSearch() {
        mBluetoothAdapter.stopLeScan(mLeScanCallback);
    }

    @Override
    public void connect(BluetoothDevice device) {
        if (mService != null) {
            mService.connect(device);
        }
    }

    @Override
    public boolean disconnect(int index) {
        return mService != null && mService.disConnectIndex(index);
    }

    @Override
    public boolean disconnect() {
        // Targets connection index 0.
        return disconnect(0);
    }

    @Override
    public void openBluetooth() {
        if (mBluetoothAdapter == null) {
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }
    }

    @Override
    public void closeBluetooth() {
        if (mBluetoothAdapter == null) {
            return;
        }
        if (mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.disable();
        }
    }

    public void setCustomNotify(String channel, int index) {
        if (mService != null) {
            // Turns notifications on for the given channel on the connection at index.
            mService.setNotificationIndex(channel, index, true);
        }
    }


    @Override
    public void clean() {

    }

    /**
     * Stops the send loop and unbinds the service bound in the constructor.
     */
    @Override
    public void cleanAll() {
        // Removes only pending runs of sendRunnable; entries already queued stay in the list.
        mHandler.removeCallbacks(sendRunnable);
        if (mBluetoothManager != null) {
            // Unbinds only when the constructor reached bindService, which needs a non-null
            // manager.
            mContext.unbindService(mConnection);
        }
    }

    @Override
    public List<ScancochipDevice> getBoundDevice() {
        return null;
    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message reopens the gate; sendRunnable uses message 1 as its 3s timeout.
            isSuccess = true;
        }
    };
    // Sends the head of the queue once the previous write is acknowledged (or after a 3s timeout), polling every 30ms
    private Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            // Sends only when an entry is waiting, the service is bound and the last write has
            // completed or timed out.
            if(messageQueueList.size() > 0 && mService != null && isSuccess){
                MessageQueue queue = messageQueueList.get(0);
                Log.e("TAG", "sendRunnable: "+ Arrays.toString(queue.getData()));
                Log.e("TAG", "发送的数据: "+ bytesToHex(queue.getData()));
                mService.writeCharacteristicIndex(queue.getChnl(), queue.getData(), queue.getIndex());
                // The head is removed even if the write fails, so it is never retried.
                messageQueueList.remove(0);
                isSuccess = false;
                // Clearing the earlier timeout before scheduling a new one keeps one 3s deadline
                // per write, counted from the latest send.
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1,3000);
            }
            // Reposts itself every 30ms whether or not it sent anything.
            mHandler.postDelayed(sendRunnable,30);
        }
    };

    @Override
    public void isSuccess(boolean isSuccess) {
        // Called by the service; true lets the next queued entry go out on the next 30ms poll.
        this.isSuccess = isSuccess;
    }

    private class sendThread implements Runnable {

        @Override
        public void run() {
            // Loops without end; it sleeps 30ms only after a send and sets no timeout, so only
            // isSuccess reopens the gate.
            while (true) {
                if (messageQueueList.size() > 0 && mService != null) {
                    if (isSuccess) {
                        MessageQueue queue = messageQueueList.get(0);
                        mService.writeCharacteristicIndex(queue.getChnl(), queue.getData(), queue.getIndex());
                        messageQueueList.remove(0);
                        isSuccess = false;
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }


    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking turns the signed byte into 0–255, so -1 becomes 255 and maps to "FF" rather
            // than giving a negative index.
            int v = bytes[j] & 0xFF;
            // The high nibble comes first: 0x3A gives 3, then the low nibble gives A, producing
            // "3A".
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }


}
