/*
 * Command contract for the device's audio settings. Each setting has a setter and a getter, and
 * each comes in a form with an extra int index and a form without it. The shown implementation
 * passes that index to the transport's send and uses 0 when it is omitted.
 */
package com.tordavio.library.business;

/**
 * 音量调节
 */
public interface IAudio extends ISCCBase {
    /**
     * Each of the first ten settings, treble through feedback, pairs a value setter and a
     * no-argument getter with overloads that add the index.
     */
    void setVolumeTreble(int value);
    void setVolumeTreble(int value,int index);
    void getVolumeTreble();
    void getVolumeTreble(int index);
    void setVolumeBass(int value);
    void setVolumeBass(int value,int index);
    void getVolumeBass();
    void getVolumeBass(int index);
    void setMicVolume(int value);
    void setMicVolume(int value,int index);
    void getMicVolume();
    void getMicVolume(int index);
    void setMicEcho(int value);
    void setMicEcho(int value,int index);
    void getMicEcho();
    void getMicEcho(int index);
    void setMicRepeatCount(int value);
    void setMicRepeatCount(int value,int index);
    void getMicRepeatCount();
    void getMicRepeatCount(int index);
    void setMicDelayTime(int value);
    void setMicDelayTime(int value,int index);
    void getMicDelayTime();
    void getMicDelayTime(int index);
    void setMicTreble(int value);
    void setMicTreble(int value,int index);
    void getMicTreble();
    void getMicTreble(int index);
    void setMicBass(int value);
    void setMicBass(int value,int index);
    void getMicBass();
    void getMicBass(int index);
    void setMicWet(int value);
    void setMicWet(int value,int index);
    void getMicWet();
    void getMicWet(int index);
    void setMicFeedBack(int value);
    void setMicFeedBack(int value,int index);
    void getMicFeedBack();
    void getMicFeedBack(int index);
    /**
     * The last four settings use a different shape: the setter comes as a one-int form and a
     * no-argument form, and only the getter has an index overload.
     */
    void setMicVoiceRemove(int value);
    void setMicVoiceRemove();
    void getMicVoiceRemove(int index);
    void getMicVoiceRemove();
    void setMicPri(int value);
    void setMicPri();
    void getMicPri(int index);
    void getMicPri();
    void setMusic3d(int value);
    void setMusic3d();
    void getMusic3d(int index);
    void getMusic3d();
    void setDacLoud(int value);
    void setDacLoud();
    void getDacLoud(int index);
    void getDacLoud();

}
