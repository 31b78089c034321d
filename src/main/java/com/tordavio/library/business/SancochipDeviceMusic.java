/*
 * Declares music playback operations: track lists and names, the current track with its time and
 * state, repeat mode, rhythm state, switching source between SD card, USB and Bluetooth, and next
 * or previous steps with short and long presses. Most come in a plain and a cb overload;
 * getTotalRec has only the cb form, and getSpecifyMusicName has no cb form.
 */
package com.tordavio.library.business;

public interface SancochipDeviceMusic extends ISCCBase {

    /**
     * Argument order differs between overloads: here folder comes after start and num, while
     * setCurrentPlayNum and getSpecifyMusicName put folder first.
     */
    void getMusicList(int start, int num, int folder, int cb);

    void getRepMode();

    void getRepMode(int cb);

    void getMusicList(int start, int cb);

    void getMusicList(int start, int num, int cb);

    void getPlayState();

    void getPlayState(int cb);

    void setCurrentPlayNum(int index);

    void setCurrentPlayNum(int index, int cb);

    void setCurrentPlayNum(int folder, int index, int cb);

    void getTotalTrack();

    void getTotalTrack(int cb);

    void getRhythmState();

    void getRhythmState(int cb);

    /**
     * Rhythm state is set with a boolean rather than an int.
     */
    void setRhythmState(boolean sta);

    void setRhythmState(boolean sta, int cb);

    void getSpecifyMusicName(int index);

    void getSpecifyMusicName(int folder, int index);

    void getMusicInfo();

    void getMusicInfo(int cb);

    void setRepMode(int value);

    void setRepMode(int value, int cb);

    void setSdCardMode();

    void setSdCardMode(int cb);

    void setUsbMode();

    void setUsbMode(int cb);

    void setBluetoothMode();

    void setBluetoothMode(int cb);

    void nextMusic();

    void nextMusic(int cb);

    void nextMusicLongDown();

    void nextMusicLongDown(int cb);

    void nextMusicLongUp();

    void nextMusicLongUp(int cb);

    void prevMusic();

    void prevMusic(int cb);

    void prevMusicLongDown();

    void prevMusicLongDown(int cb);

    void prevMusicLongUp();

    void prevMusicLongUp(int cb);

    void stopPlay();

    void stopPlay(int cb);

    void playState();

    void playState(int cb);

    void getCurrentPlayMusic();

    void getCurrentPlayMusic(int cb);

    void getCurrentPlayNum();

    void getCurrentPlayNum(int cb);

    void getCurrentPlayTime();

    void getCurrentPlayTime(int cb);

    void getTotalRec(int cb);

    void getCurrentPlayTotalTime();

    void getCurrentPlayTotalTime(int cb);
}
