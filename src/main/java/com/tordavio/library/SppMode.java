/*
 * Abstract base for classic Bluetooth (SPP) connections. Subclasses supply reading and both send
 * variants, and every device-control method has an empty default, so a subclass overrides only
 * what its link needs. The parser and callback are injected through setters and kept in private
 * fields.
 */
package com.tordavio.library;

import android.bluetooth.BluetoothDevice;

import com.tordavio.library.bean.ScancochipDevice;
import com.tordavio.library.callback.DataTransform;
import com.tordavio.library.callback.SCCBluetoothCallback;
import com.tordavio.library.callback.SCCDeviceControl;
import com.tordavio.library.ctrl.ParseData;

import java.util.List;

/**
 *Description 传统蓝牙连接类，给应用层使用的接口，继承DataTransform数据传输接口，SCCDeviceControl设备控制
 **/
public abstract class SppMode implements DataTransform,SCCDeviceControl {

    private ParseData parseData;
    private SCCBluetoothCallback bluetoothCallback;

    public void setParseData(ParseData parseData) {
        this.parseData = parseData;
    }

    public void setBluetoothCallback(SCCBluetoothCallback bluetoothCallback){
        this.bluetoothCallback = bluetoothCallback;
    }

    @Override
    public abstract void readData(byte[] data);
    @Override
    public abstract void sendData(byte[] data, int index);

    @Override
    public abstract void sendData(String channel, byte[] value, int index);

    public void setCustomNotify() {

    }

    @Override
    public void openBluetooth() {

    }

    @Override
    public void closeBluetooth() {

    }

    @Override
    public void clean() {

    }

    @Override
    public void cleanAll() {

    }

    @Override
    public void startSearch(long timeCount) {

    }

    @Override
    public void stopSearch() {

    }

    @Override
    public List<ScancochipDevice> getBoundDevice() {
        // The default returns null rather than an empty list, so callers must check for null.
        return null;
    }

    @Override
    public void connect(BluetoothDevice device) {

    }

    @Override
    public boolean disconnect(int deviceIndex) {
        // The default reports a successful disconnect without doing anything.
        return true;
    }
}
