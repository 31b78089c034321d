package com.tordavio.library.business;

import com.tordavio.library.callback.BluetoothOtaProgress;

import java.io.InputStream;

/**
 * Firmware upgrade commands; the data is read from a stream and progress is reported through the
 * callback.
 */
public interface SancochipDeviceOta extends ISCCBase {

    void isStartUpOta(int cb);

    void isStartUpOta(int way, int cb);

    /**
     * The mcu string names the target part of the upgrade.
     */
    void sendUpData(InputStream in, String mcu, BluetoothOtaProgress callback);

    void sendUpData(InputStream in, String mcu, BluetoothOtaProgress callback, int cb);

    void stopUpgrade();

    void stopUpgrade(int cb);
}
