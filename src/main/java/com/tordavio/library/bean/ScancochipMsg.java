/*
 * Pairs a Bluetooth device with any payload object, such as a scan result or a status value. The
 * one-argument constructor leaves the payload null.
 */
package com.tordavio.library.bean;

import android.bluetooth.BluetoothDevice;

import java.io.Serializable;

/**
 * 信息结构封装：扫描到的设备信息或其他实时状态信息
 */
public class ScancochipMsg implements Serializable {
    private BluetoothDevice device;
    private Object obj;

    public ScancochipMsg(Object msg,BluetoothDevice device) {
        this.obj = msg;
        this.device = device;
    }

    public ScancochipMsg(BluetoothDevice device) {
        this.device = device;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }
}
