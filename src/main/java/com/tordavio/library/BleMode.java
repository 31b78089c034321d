/*
 * Abstract base for the BLE transport that joins the data-transfer and device-control contracts
 * and leaves reading and both send variants to subclasses.
 */
package com.tordavio.library;

import com.tordavio.library.callback.DataTransform;
import com.tordavio.library.callback.SCCDeviceControl;

public abstract class BleMode implements DataTransform,SCCDeviceControl {

    @Override
    public abstract void readData(byte[] data);

    @Override
    public abstract void sendData(byte[] data, int index);

    @Override
    public abstract void sendData(String channel, byte[] value, int index);
}
