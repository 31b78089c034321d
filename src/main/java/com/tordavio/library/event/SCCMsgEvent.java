/*
 * Plain message object that carries an action name, an int argument, any payload object and a
 * Bluetooth device. Each constructor fills a different subset of these, and every field can be
 * changed later through its setter.
 */
package com.tordavio.library.event;

import android.bluetooth.BluetoothDevice;

public class SCCMsgEvent {

    private String action;
    /**
     * Defaults to -1, so the no-argument, action-only and action/obj/device constructors all leave
     * it at -1.
     */
    private int arg = -1;
    private Object obj;
    private BluetoothDevice device;


    public SCCMsgEvent() {
    }


    public SCCMsgEvent(int arg, Object obj, BluetoothDevice device) {
        this.arg = arg;
        this.obj = obj;
        this.device = device;
    }

    public SCCMsgEvent(String action, int arg, BluetoothDevice device) {
        this.action = action;
        this.arg = arg;
        this.device = device;
    }

    public SCCMsgEvent(String action) {
        this.action = action;
    }

    public SCCMsgEvent(String action, Object obj, BluetoothDevice device) {
        this.action = action;
        this.obj = obj;
        this.device = device;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getArg() {
        return arg;
    }

    public void setArg(int arg) {
        this.arg = arg;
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
