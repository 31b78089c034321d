/*
 * Declares firmware-upgrade operations: starting an upgrade for a given way, streaming the image
 * from an InputStream with progress reported through BluetoothOtaProgress, and stopping it.
 */
package com.tordavio.library.business;

import com.tordavio.library.callback.BluetoothOtaProgress;

import java.io.InputStream;

public interface SancochipDeviceOta extends ISCCBase {

    void isStartUpOta(int way);

    void isStartUpOta(int way, int cb);

    /**
     * The sendWay string picks the packet size (OtaModeAction.ONE_PACK_*).
     */
    void sendUpData(InputStream in, String sendWay, BluetoothOtaProgress callback);

    void sendUpData(InputStream in, String sendWay, BluetoothOtaProgress callback, int cb);

    void stopUpgrade();

    void stopUpgrade(int cb);
}
