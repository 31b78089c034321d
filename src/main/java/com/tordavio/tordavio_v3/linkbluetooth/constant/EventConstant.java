/*
 * Defines the string event identifiers for actions parsed from Bluetooth data: calls, music
 * control and play order, lighting, alarms, volume, FM, source modes and a no-match marker. Each
 * value is exactly its field's name, and all values are distinct, so events can be compared with
 * equals or used as switch labels.
 */
package com.tordavio.tordavio_v3.linkbluetooth.constant;

/**
 * Only the string value takes part in comparisons, so renaming a field while keeping its value
 * keeps matching intact, but editing a value breaks any code that compares against the old string.
 */
public class EventConstant {
    /**
     * 蓝牙解析出来的信息
     */
    public static final String TELEPHONE = "TELEPHONE";
    public static final String TELEPHONE_NO = "TELEPHONE_NO";
    public static final String TELEPHONE_INDEX = "TELEPHONE_INDEX";
    public static final String TELEPHONE_CODE = "TELEPHONE_CODE";
    /**
     * Spelled CONTCATS in both name and value, so code matching this event must use that same
     * spelling.
     */
    public static final String TELEPHONE_NO_CONTCATS = "TELEPHONE_NO_CONTCATS";

    public static final String TELEPHONE_CANCEL = "TELEPHONE_CANCEL";
    public static final String TELEPHONE_YES = "TELEPHONE_YES";
    public static final String MUSIC_PAUSE = "MUSIC_PAUSE";
    public static final String MUSIC_STOP = "MUSIC_STOP";
    public static final String MUSIC_PLAY = "MUSIC_PLAY";
    public static final String MUSIC_PREV = "MUSIC_PREV";
    public static final String MUSIC_NEXT = "MUSIC_NEXT";               //下一首
    public static final String OPENQA = "OPENQA";
    public static final String LIGHT_STATUS_ON = "LIGHT_STATUS_ON";        //灯光状态
    public static final String LIGHT_STATUS_OFF = "LIGHT_STATUS_OFF";
    public static final String LIGHT_BRIGHT_MINUS = "LIGHT_BRIGHT_MINUS";        //亮度-
    public static final String LIGHT_BRIGHT_PLUS = "LIGHT_BRIGHT_PLUS";          //亮度+
    public static final String LIGHT_BRIGHT_MIN = "LIGHT_BRIGHT_MIN";            //亮度最小
    public static final String LIGHT_BRIGHT_MAX = "LIGHT_BRIGHT_MAX";            //亮度最大
    public static final String ALARM_SET = "ALARM_SET";                          //闹钟设置
    public static final String VOLUME_CHANGE_MINUS = "VOLUME_CHANGE_MINUS";      //音量-
    public static final String VOLUME_CHANGE_PLUS = "VOLUME_CHANGE_PLUS";        //音量+
    public static final String VOLUME_CHANGE_MIN = "VOLUME_CHANGE_MIN";          //最小音量
    public static final String VOLUME_CHANGE_MAX = "VOLUME_CHANGE_MAX";          //最大音量
    public static final String FM_PLAY = "FM_PLAY";                              //FM 播放
    public static final String FM_CHANNEL_NEXT = "FM_CHANNEL_NEXT";              //下一个电台
    public static final String FM_CHANNEL_PREV = "FM_CHANNEL_PREV";              //上一个电台
    /**
     * The FM entries cover playback, stepping between channels, setting a frequency point, and
     * starting or stopping a search.
     */
    public static final String FM_SET_POINT = "FM_SET_POINT";                    //设置频点
    public static final String FM_SEARCH_START = "FM_SEARCH_START";              //FM开始搜台
    public static final String FM_SEARCH_STOP = "FM_SEARCH_STOP";              //FM停止搜台
    public static final String MUSIC_X = "MUSIC_X";

    /**
     * 蓝牙解析过来的灯光颜色
     */
    public static final String LIGHT_COLOR = "LIGHT_COLOR";
    /**
     * 蓝牙解析过来的音乐播放方式
     */
    public static final String MUSIC_PLAY_ORDER = "MUSIC_PLAY_ORDER";
    public static final String MUSIC_PLAY_SINGLE = "MUSIC_PLAY_SINGLE";
    /**
     * The value is spelled PALY, the same as the name, so matching must use that spelling.
     */
    public static final String MUSIC_PALY_RANDOM = "MUSIC_PALY_RANDOM";

    public static final String NATIVE_PLAY = "NATIVE_PLAY";
    public static final String ONLINE_RESOURCE = "ONLINE_RESOURCE";
    /**
     * 蓝牙解析过来的模式切换
     */
    public static final String DEVICE_MODE_CHANAGE = "DEVICE_MODE_CHANAGE";
    public static final String DEVICE_MODE_USB = "DEVICE_MODE_USB";
    public static final String DEVICE_MODE_TF = "DEVICE_MODE_TF";
    public static final String DEVICE_MODE_BLUETOOTH = "DEVICE_MODE_BLUETOOTH";
    public static final String DEVICE_MODE_FM = "DEVICE_MODE_FM";
    public static final String DEVICE_MODE_AUX = "DEVICE_MODE_AUX";
    public static final String DEVICE_MODE_SPD = "DEVICE_MODE_SPD";
    public static final String AUX_PLAY = "AUX_PLAY";

    /**
     * Shares no value with any other constant here, so it cannot be confused with a real event.
     */
    public static final String PARSE_NOTHING = "PARSE_NOTHING";
}
