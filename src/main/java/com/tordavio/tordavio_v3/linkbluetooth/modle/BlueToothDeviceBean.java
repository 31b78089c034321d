/*
 * Pairs a BluetoothDevice with a connection flag; the no-argument constructor leaves device null
 * and the flag false.
 */
package com.tordavio.tordavio_v3.linkbluetooth.modle;

import android.bluetooth.BluetoothDevice;

public class BlueToothDeviceBean {
    private BluetoothDevice device;
    private boolean isConnect=false;
    public BlueToothDeviceBean() {
    }

    public BlueToothDeviceBean(BluetoothDevice device, boolean isConnect) {
        this.device = device;
        this.isConnect = isConnect;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public boolean isConnect() {
        return isConnect;
    }

    /**
     * Only changes the stored flag; nothing in this class reads the device's real state.
     */
    public void setConnect(boolean connect) {
        isConnect = connect;
    }
}
