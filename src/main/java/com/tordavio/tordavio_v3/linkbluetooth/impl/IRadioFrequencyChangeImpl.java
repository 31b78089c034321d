package com.tordavio.tordavio_v3.linkbluetooth.impl;

import android.os.Bundle;

import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;
import com.tordavio.tordavio_v3.linkbluetooth.message.FmMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns frequency callbacks into EventMessage events on the default EventBus, so receivers must
 * check the action string.
 */
public class IRadioFrequencyChangeImpl implements IRadioFrequencyChangeListener {
    @Override
    public void currentFrqListener(String name, float frq, boolean isPlay) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putFloat("frq", frq);
        bundle.putBoolean("playState", isPlay);
        // Posted with CURRENT_FRQ_CHANGE_DATA, which separates it from the two-argument overload's
        // event.
        EventBus.getDefault().post(new EventMessage(FmMessage.CURRENT_FRQ_CHANGE_DATA, bundle));
    }

    @Override
    public void currentFrqListener(String name, float frq) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putFloat("frq", frq);
        EventBus.getDefault().post(new EventMessage(FmMessage.CURRENT_FRQ_CHANGE, bundle));
    }
}
