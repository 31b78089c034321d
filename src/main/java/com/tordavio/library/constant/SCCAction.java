/*
 * Shared control constants: integer shake types, integer mode-switch codes, string keys for device
 * events, and byte key codes for button actions. Mode codes 0 to 6 and 0xFF repeat ModeArgument's
 * values, with 7 and 8 added. Function keys run 0x01 to 0x17, digits 0x20 to 0x2B and audio
 * effects 0x2C to 0x2F. 0x80, 0xA0 and 0xC0 are named as short-press and long-press values.
 */
package com.tordavio.library.constant;

public class SCCAction {


    /**
     * Shake types are 1 to 3, and no constant uses 0.
     */
    public static final int SHAKE_MUSIC_OR_FM = 0x01;
    public static final int SHAKE_COLOR = 0x02;
    public static final int SHAKE_SCHEMA = 0x03;
    public static final int SWITCH_BT = 0;
    public static final int SWITCH_USB = 1;
    public static final int SWITCH_SD = 2;
    public static final int SWITCH_FM = 3;
    public static final int SWITCH_AUX = 4;
    public static final int SWITCH_SPDIF = 5;
    public static final int SWITCH_SPEECH = 6;
    /**
     * Cloud music and speech music take 7 and 8, extending the mode list past ModeArgument, which
     * stops at 6.
     */
    public static final int SWITCH_CLOUD_MUSIC = 0x07;
    public static final int SWITCH_SPEECH_MUSIC = 0x08;
    /**
     * 0xFF stays 255 as an int, while a byte read as 0xFF is -1, so mask the byte with 0xFF before
     * comparing.
     */
    public static final int SWITCH_SHUTDOWN = 0xFF;

    /**
     * 设备握手
     */
    public static final String DEVICE_HANDSHAKE = "DEVICE_HANDSHAKE";
    /**
     * DEVICE_ACK
     */
    public static final String DEVICE_ACK = "DEVICE_ACK";
    /**
     * 设备配置
     */
    public static final String DEVICE_CONFIGRATION = "DEVICE_CONFIGRATION";
    /**
     * 设备自定义控制
     */
    public static final String DEVICE_CUSTOM_CTRL = "DEVICE_CUSTOM_CTRL";
    /**
     * DEVICE_LIST_OVER
     */
    public static final String DEVICE_LIST_OVER = "DEVICE_LIST_OVER";
    /**
     * 服务成功
     */
    public static final String SERVICE_SUCCESS = "SERVICE_SUCCESS";
    /**
     * 心跳包
     */
    public static final String DEVICE_HEARTBEAT = "DEVICE_HEARTBEAT";
    /**
     * 设备名称
     */
    public static final String DEVICE_PRODUCE_NAME = "DEVICE_PRODUCE_NAME";
    /**
     * 软件版本
     */
    public static final String DEVICE_SOFTWARE_VERSION = "DEVICE_SOFTWARE_VERSION";
    /**
     * DEVICE_DC_STATUS
     */
    public static final String DEVICE_DC_STATUS = "DEVICE_DC_STATUS";
    /**
     * 设备电压
     */
    public static final String DEVICE_VOLTAGE = "DEVICE_VOLTAGE";
    /**
     * 设备RSSI
     */
    public static final String DEVICE_RSSI = "DEVICE_RSSI";
    /**
     * 播放状态
     */
    public static final String DEVICE_PLAY_STATUS = "DEVICE_PLAY_STATUS";
    /**
     * 蓝牙写入状态
     */
    public static final String BLUETOOTH_WRITE_STATE = "BLUETOOTH_WRITE_STATE";
    /**
     * 设备工作模式
     */
    public static final String DEVICE_WORK_MODE = "DEVICE_WORK_MODE";
    /**
     * 设备A2DP状态
     */
    public static final String DEVICE_A2DP_STATUS = "DEVICE_A2DP_STATUS";
    /**
     * DEVICE_VOLUME
     */
    public static final String DEVICE_VOLUME = "DEVICE_VOLUME";
    /**
     * 静音状态
     */
    public static final String DEVICE_MUTE_STATUS = "DEVICE_MUTE_STATUS";
    /**
     * 部分设备支持游戏模式
     */
    public static final String DEVICE_SET_KEY_VAL = "DEVICE_SET_KEY_VAL";
    /**
     * 应用是否在线
     */
    public static final String DEVICE_MODE_ONLINE = "DEVICE_MODE_ONLINE";
    /**
     * 设备摇一摇
     */
    public static final String DEVICE_SHAKE = "DEVICE_SHAKE";


    /*****************************************
     ****************** key值 *****************
     *****************************************/
    public static final byte KEY_PLAYANDPAUSE = 0x01;
    public static final byte KEY_PREV_FORWARD = 0x02;
    public static final byte KEY_NEXT_REWIND = 0x03;
    public static final byte KEY_PREV = 0x04;
    public static final byte KEY_NEXT = 0x05;
    public static final byte KEY_VOL_DOWN = 0x06;
    public static final byte KEY_VOL_UP = 0x07;
    public static final byte KEY_SWITCH_MODE = 0x08;
    public static final byte KEY_SWITCH_PREVDIR = 0x09;
    public static final byte KEY_SWITCH_NEXTDIR = 0x0A;
    public static final byte KEY_FM_NEXT = 0x0B;
    public static final byte KEY_FM_PREV = 0x0C;
    public static final byte KEY_EQ = 0x0D;
    public static final byte KEY_REP = 0x0E;
    public static final byte KEY_USB_SD = 0x0F;
    public static final byte KEY_FM_SEARCH = 0x10;
    public static final byte KEY_POWER = 0x11;
    public static final byte KEY_MUTE = 0x12;
    public static final byte KEY_STOP = 0x13;
    /**
     * The cast is required because 0xC0 (192) exceeds the byte maximum of 127, so the stored value
     * is -64.
     */
    public static final byte KEY_LONG_PRESS_VALUE_UP = (byte) 0xC0;
    /**
     * KEY_VOICE resumes the function range at 0x14, right after 0x13 for KEY_STOP.
     */
    public static final byte KEY_VOICE = 0x14;
    public static final byte KEY_RECORD = 0x15;
    public static final byte KEY_DELETE = 0x16;
    public static final byte KEY_REC_PLAY = 0x17;

    /**
     * Digit keys map by offset, so KEY_NUM0 plus n gives digit n. For example, 0x20 + 7 = 0x27 =
     * KEY_NUM7. KEY_NUM_10N and KEY_NUM_100N follow at offsets 10 and 11.
     */
    public static final byte KEY_NUM0 = 0x20;
    public static final byte KEY_NUM1 = 0x21;
    public static final byte KEY_NUM2 = 0x22;
    public static final byte KEY_NUM3 = 0x23;
    public static final byte KEY_NUM4 = 0x24;
    public static final byte KEY_NUM5 = 0x25;
    public static final byte KEY_NUM6 = 0x26;
    public static final byte KEY_NUM7 = 0x27;
    public static final byte KEY_NUM8 = 0x28;
    public static final byte KEY_NUM9 = 0x29;
    public static final byte KEY_NUM_10N = 0x2A;
    public static final byte KEY_NUM_100N = 0x2B;

    /**
     * 0xA0 is stored as -96 and 0x80 as -128, so these never equal the int literals 0xA0 or 0x80
     * unless the byte is masked first.
     */
    public static final byte KEY_LONG_PRESS_VALUE_DOWN = (byte) 0xA0;
    /**
     * 0x80 sets only the top bit, which none of the codes 0x01 to 0x2F use. If it is combined with
     * a code, as in 0x80 | 0x05 = 0x85, the two stay apart.
     */
    public static final byte KEY_SHORT_PRESS_VALUE_BASE = (byte) 0x80;
    /**
     * These four audio-effect codes continue the 0x2x range right after KEY_NUM_100N at 0x2B.
     */
    public static final byte KEY_VOICE_RMV = 0x2C;
    public static final byte KEY_MIC_PRI = 0x2D;
    public static final byte KEY_MUSIC_3D = 0x2E;
    public static final byte KEY_DAC_LOUD = 0x2F;

}
