/*
 * Receives upgrade progress as an int; sendUpData takes it as its callback.
 */
package com.tordavio.library.callback;

public interface BluetoothOtaProgress {
    void onProgress(int progress);
}
