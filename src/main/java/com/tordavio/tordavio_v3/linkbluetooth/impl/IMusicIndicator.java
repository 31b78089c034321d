/*
 * Shows or hides an indicator at a given list position.
 */
package com.tordavio.tordavio_v3.linkbluetooth.impl;

public interface IMusicIndicator {
    void setIndicatorState(int position, boolean isVisible);
}
