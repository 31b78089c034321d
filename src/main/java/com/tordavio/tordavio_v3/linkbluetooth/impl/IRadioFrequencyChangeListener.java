/*
 * Frequency callbacks; IRadioFrequencyChangeImpl relays both overloads as EventBus events.
 */
package com.tordavio.tordavio_v3.linkbluetooth.impl;

public interface IRadioFrequencyChangeListener {
    void currentFrqListener(String name, float frq);
    void currentFrqListener(String name, float frq, boolean isPlay);
}
