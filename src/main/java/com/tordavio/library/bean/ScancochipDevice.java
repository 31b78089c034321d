/*
 * Parcelable description of a scanned Bluetooth device: the device object, its name and MAC,
 * signal strength, a spare text field and the raw scan record. writeToParcel writes rssi as a
 * one-element int array, then name, MAC and spare as a four-element string array, then the scan
 * record, and the Parcel constructor reads them back in that order. The BluetoothDevice itself is
 * not written, so a copy made from a parcel has a null device and keeps only the MAC. Two
 * instances are equal when their MACs are equal.
 */
package com.tordavio.library.bean;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * ScancochipDevice 蓝牙设备描述类
 * 		属性：
 *      device  蓝牙设备对象
 *      rssi    rssi信号强度
 *      spare   扩展字段，一般表示已搜索设备
 */
public class ScancochipDevice implements Parcelable {

    private BluetoothDevice device;
    private String deviceName;
    private String mac;
    private int rssi;
    private String spare;
    private byte[] scanRecord;

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
        // The MAC is taken from the device here, which keeps the two in step. A null device throws
        // NullPointerException.
        this.mac = device.getAddress();
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getSpare() {
        return spare;
    }

    public void setSpare(String spare) {
        this.spare = spare;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

    public static Parcelable.Creator<ScancochipDevice> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<ScancochipDevice> CREATOR = new Creator<ScancochipDevice>() {
        @Override
        public ScancochipDevice createFromParcel(Parcel in) {
            return new ScancochipDevice(in);
        }

        @Override
        public ScancochipDevice[] newArray(int size) {
            return new ScancochipDevice[size];
        }
    };

    public ScancochipDevice() {
    }

    /**
     * Reads an int array of length 1, a string array of length 4 and the scan record, in the order
     * writeToParcel writes them.
     */
    protected ScancochipDevice(Parcel in) {
        int[] ints = new int[1];
        // readIntArray and readStringArray need arrays of the length that was written, so changing
        // the array sizes on one side without the other breaks reading.
        in.readIntArray(ints);
        this.setRssi(ints[0]);
        String[] strings = new String[4];
        in.readStringArray(strings);
        this.deviceName = strings[0];
        this.mac = strings[1];
        this.setSpare(strings[2]);
        this.setScanRecord(in.createByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        int[] ints = new int[]{this.getRssi()};
        dest.writeIntArray(ints);
        // The fourth slot is written as null so that the string array keeps the length of four
        // that the reader expects.
        String[] strings = new String[]{deviceName, mac, this.getSpare(), null};
        dest.writeStringArray(strings);
        dest.writeByteArray(this.getScanRecord());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScancochipDevice that = (ScancochipDevice) o;
        // Only the MAC decides equality, so the same device seen again with a different RSSI or
        // scan record counts as equal.
        return mac.equals(that.mac);
    }

    @Override
    public String toString() {
        return "ScancochipDevice{" +
                "deviceName='" + deviceName + '\'' +
                ", mac='" + mac + '\'' +
                ", rssi=" + rssi +
                ", spare='" + spare + '\'' +
                '}';
    }
}
