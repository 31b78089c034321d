/*
 * Carries bytes between the library and the device; SCCRecCtr and SCCTimeCtrl send every command
 * through sendData(byte[], int).
 */
package com.tordavio.library.callback;

import java.io.InputStream;

public interface DataTransform {

    void readData(byte[] bytes);

    void sendOtaInfo(InputStream in, String sendWay, BluetoothOtaProgress callback, final int cb);

    void sendData(byte[] bytes, int cb);

    /**
     * This overload sends on a named channel.
     */
    void sendData(String channel, byte[] bytes, final int cb);
}
