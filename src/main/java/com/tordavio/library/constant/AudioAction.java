/*
 * String keys for microphone and tone settings, each holding its own constant name as its value.
 * Mic volume, echo, repeat count, delay time, treble and bass come first.
 */
package com.tordavio.library.constant;

public class AudioAction {

    public static final String DEVICE_MIC_VOLUME = "DEVICE_MIC_VOLUME";

    public static final String DEVICE_MIC_ECHO = "DEVICE_MIC_ECHO";
    public static final String DEVICE_MIC_REPEAT_CNT = "DEVICE_MIC_REPEAT_CNT";

    public static final String DEVICE_MIC_DELAY_TIME = "DEVICE_MIC_DELAY_TIME";
    public static final String DEVICE_MIC_TREBLE = "DEVICE_MIC_TREBLE";
    public static final String DEVICE_MIC_BASS = "DEVICE_MIC_BASS";

    /**
     * These speaker treble and bass keys are separate from the mic treble and bass keys above, so
     * their strings must stay distinct.
     */
    public static final String DEVICE_VOLUME_TREBLE = "DEVICE_VOLUME_TREBLE";
    public static final String DEVICE_VOLUME_BASS = "DEVICE_VOLUME_BASS";
}
