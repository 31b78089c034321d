/*
 * Takes a broadcast manager, a key byte and a device, but parseKeyValue does nothing with them.
 */
package com.tordavio.library.observable;

import android.bluetooth.BluetoothDevice;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SccParseKey {
    public void parseKeyValue(LocalBroadcastManager localBroadcast, byte key, BluetoothDevice device){
    }
}
