/*
 * String keys for music playback updates, each valued as its own name. They cover play list,
 * repeat mode, track info and name, total and current play time, track ID, track count and rhythm
 * status. Three small integer codes for play, stop and pause sit beside them.
 */
package com.tordavio.library.constant;

public class MusicModeAction {

    /**
     * 收到播放列表消息
     */
    public static final String DEVICE_MUSIC_LIST = "DEVICE_MUSIC_LIST";
    /**
     * 重复模式
     */
    public static final String DEVICE_REP_MODE = "DEVICE_REP_MODE";
    /**
     * 音乐信息
     */
    public static final String DEVICE_MUSIC_INFO = "DEVICE_MUSIC_INFO";
    /**
     * DEVICE_MUSIC_NAME
     */
    public static final String DEVICE_MUSIC_NAME = "DEVICE_MUSIC_NAME";
    /**
     * DEVICE_PLAY_TOTAL_TIME
     */
    public static final String DEVICE_PLAY_TOTAL_TIME = "DEVICE_PLAY_TOTAL_TIME";
    /**
     * DEVICE_PLAY_MUSICID
     */
    public static final String DEVICE_PLAY_MUSICID = "DEVICE_PLAY_MUSICID";
    /**
     * DEVICE_PLAY_MUSIC_TOTAL
     */
    public static final String DEVICE_PLAY_MUSIC_TOTAL = "DEVICE_PLAY_MUSIC_TOTAL";
    /**
     * DEVICE_PLAY_CUR_TIME
     */
    public static final String DEVICE_PLAY_CUR_TIME = "DEVICE_PLAY_CUR_TIME";

    public static final String DEVICE_RHYTHM_STATUS = "DEVICE_RHYTHM_STATUS";

    /**
     * Play, stop and pause are 0, 1 and 2. They are separate from SCCAction's byte key codes,
     * where 0x01 is play/pause.
     */
    public static final int KEY_PLAY = 0x00;
    public static final int KEY_STOP = 0x01;
    public static final int KEY_PAUSE = 0x02;


}
