/*
 * Declares adapter and connection control: turning Bluetooth on or off, timed search, connecting,
 * disconnecting either by index or without one (each returning a boolean), and listing bound
 * devices.
 */
package com.tordavio.library.callback;

import android.bluetooth.BluetoothDevice;

import com.tordavio.library.bean.ScancochipDevice;

import java.util.List;

public interface SCCDeviceControl {

    void openBluetooth();

    void closeBluetooth();

    void startSearch(long time);

    void stopSearch();

    void clean();

    void connect(BluetoothDevice device);

    boolean disconnect(int index);

    boolean disconnect();

    List<ScancochipDevice> getBoundDevice();

    void cleanAll();
}
