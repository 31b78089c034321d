/*
 * String keys carried by EventMessage on EventBus to report recording list updates, playback
 * commands and playback state changes.
 */
package com.tordavio.tordavio_v3.linkbluetooth.recuitl;

public class RecordMessageCoder {
    /**
     * Posted with the new RecordFileBean when a recording is added to the front of the playlist.
     */
    public static final String UP_LIST_DATA="UP_LIST_DATA";
    public static final String RECORD_PLAY_AND_PAUSE="RECORD_PLAY_AND_PAUSE"; /*播放/暂停当前列表歌曲*/
    public static final String RECORD_NEXT_PLAY="RECORD_NEXT_PLAY"; /*播放下一首*/
    public static final String RECORD_PREVIOUS_PLAY="RECORD_PREVIOUS_PLAY";   /*播放上一首*/

    public static final String PLAY_STATE_FINISH="PLAY_STATE_FINISH"; /*播放歌曲完成*/
    public static final String PLAY_STATE_START="PLAY_STATE_START";  /*开始播放*/
    public static final String PLAY_STATE_FAIL="PLAY_STATE_FAIL";  /*播放失败*/
    public static final String PLAY_STATE_NEXT="PLAY_STATE_NEXT";  /*开始播放下一首*/
}
