/*
 * Receives connection state changes, service discovery and scan results, with scan results
 * arriving as ScancochipDevice rather than a raw BluetoothDevice.
 */
package com.tordavio.library.callback;

import android.bluetooth.BluetoothDevice;

import com.tordavio.library.bean.ScancochipDevice;

public interface SCCBluetoothCallback {
    void connectState(int sta, BluetoothDevice device);

    void onServicesDiscovered(BluetoothDevice device);

    void onScan(ScancochipDevice device);
}
