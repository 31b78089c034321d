/*
 * Runs classic Bluetooth as an SppMode with a single RFCOMM socket. connect opens the socket to
 * the serial port profile UUID on a background thread and stores it in mSocket only once it is
 * connected. sendData writes each frame straight to that socket's output stream, and disconnect
 * closes it and clears the field. mSocket is the only connection state, so sends and disconnects
 * before a connect finishes do nothing, and the device index passed to each call never selects
 * anything.
 */
package com.tordavio.library.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.tordavio.library.SppMode;
import com.tordavio.library.callback.BluetoothOtaProgress;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * 传统蓝牙(SPP)连接: one RFCOMM socket; frames are written to it as they are sent.
 */
public class BluetoothSppService extends SppMode {

    /**
     * Well-known serial port profile UUID; the device's RFCOMM service record is looked up by it.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothSocket mSocket;

    public BluetoothSppService(Context context) {
        // The context is not kept, and the adapter is used only to cancel discovery; it is null on
        // hardware without Bluetooth.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Opens the socket on its own thread, because connecting blocks.
     */
    @Override
    public void connect(final BluetoothDevice device) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A running discovery scan slows an RFCOMM connect, so it is stopped first.
                    mBluetoothAdapter.cancelDiscovery();
                    BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    socket.connect();
                    // Assigned only after connect returns, so a failed attempt leaves whatever
                    // socket was stored before.
                    mSocket = socket;
                } catch (IOException e) {
                    // A failure is only logged; no callback runs and no state changes.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void readData(byte[] data) {

    }

    /**
     * Frames sent before the socket is open are dropped.
     */
    @Override
    public void sendData(byte[] data, int index) {
        if (mSocket == null) {
            return;
        }
        try {
            // The frame goes out as given, with no framing added, and the index is not used.
            mSocket.getOutputStream().write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * SPP has one channel, so the name is not used.
     */
    @Override
    public void sendData(String channel, byte[] value, int index) {
        sendData(value, index);
    }

    /**
     * Upgrades go over BLE only.
     */
    @Override
    public void sendOtaInfo(InputStream in, String sendWay, BluetoothOtaProgress callback, int cb) {

    }

    @Override
    public boolean disconnect(int deviceIndex) {
        if (mSocket == null) {
            // False when no socket is stored, which includes while a connect is still running.
            return false;
        }
        try {
            mSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Cleared even when close threw, so later sends are dropped and a second disconnect
        // returns false.
        mSocket = null;
        return true;
    }

    @Override
    public boolean disconnect() {
        // Index 0 is passed, but disconnect(int) ignores it and closes the single socket.
        return disconnect(0);
    }
}
