package com.tordavio.standin;

import android.media.AudioManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

/**
 * Stand-in for the phone's audio output under Robolectric, whose AudioManager reports no output
 * sample rate (MusicServic.init parses it). It reports the rate a phone's output runs at.
 */
@Implements(AudioManager.class)
public class ShadowDeviceAudio extends ShadowAudioManager {

    /**
     * Fixed rate; other keys give null, unlike AudioManager.
     */
    @Implementation
    protected String getProperty(String key) {
        return AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE.equals(key) ? "48000" : null;
    }
}
