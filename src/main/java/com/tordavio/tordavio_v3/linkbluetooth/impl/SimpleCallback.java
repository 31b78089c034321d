/*
 * Single callback hook with no parameters and no result.
 */
package com.tordavio.tordavio_v3.linkbluetooth.impl;

public interface SimpleCallback {
    void callback();
}
