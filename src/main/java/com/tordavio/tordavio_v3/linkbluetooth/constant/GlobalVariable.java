/*
 * Keeps the app's shared mutable state for the speaker link: connection and mute flags, volume,
 * audio source and EQ settings, lighting colour and brightness, three alarm slots, and FM
 * frequency lists, plus tables of integer audio and device mode codes. Most fields are public and
 * unsynchronized, so every holder of the same instance reads and writes them directly, and the few
 * getter/setter pairs touch those same fields. The constructor fills the alarm list, and
 * getVersion must run before fileName, sdkVersion and version hold anything read from the bundled
 * version asset.
 */
package com.tordavio.tordavio_v3.linkbluetooth.constant;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tordavio.tordavio_v3.linkbluetooth.activity.modle.Alarm;
import com.tordavio.tordavio_v3.linkbluetooth.modle.Contacts;
import com.tordavio.tordavio_v3.linkbluetooth.modle.FmFavMode;
import com.tordavio.tordavio_v3.linkbluetooth.modle.FmSearchMode;
import com.tordavio.tordavio_v3.linkbluetooth.modle.MP3Info;
import com.tordavio.tordavio_v3.linkbluetooth.modle.SDCardMusicInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class GlobalVariable {

    /**
     * Stays 0, like sdkVersion below, until getVersion reads the version asset.
     */
    public int version;

    public float sdkVersion;

    /**
     * Private and reached only through isPlayed and setPlayed, unlike the public isOnlinePlayed
     * beside it.
     */
    private boolean isPlayed = false;

    public boolean isOnlinePlayed = false;
    /**
     * 系统设置界面的 EQ 数据
     */
    public int currentEqMode = 0;
    /**
     * Eight custom EQ bands, the same length as each preset below; the starting values equal
     * EQ_NORMAL element by element.
     */
    public int[] eqCustomData = new int[]{12, 12, 12, 12, 12, 12, 12, 12};

    public String modeName;
    /**
     * 多媒体模块
     */
    public boolean sdCardOnline = false;
    public boolean USBOnline = false;
    /**
     * These three are ints rather than booleans, and their default 0 equals DEVICE_NO_EXIST below.
     */
    public int AUXOnline = 0;
    public int spdifOnline = 0;
    public int micOnline = 0;
    public boolean isClickTf = true;
    public String deviceMusicModeName = "";
    public boolean isRequesting = false;
    /**
     * 音频模块选择:0是本地，1是网络收听，2是语音播报，3是录音播放
     */
    public static final int AUDIO_NATIVE = 0;
    /**
     * Several codes in this group share values: AUDIO_NATIVE and AUDIO_SELECT are 0,
     * AUDIO_WEB_MUSIC and AUDIO_UDISK are 1, AUDIO_SDCARD and AUDIO_RECORD are 3, and AUDIO_SPDIF,
     * AUDIO_WARN and AUDIO_SPEECH are 6. A value alone cannot tell these apart, and a switch
     * cannot list two of them as separate cases because duplicate case labels do not compile.
     */
    public static final int AUDIO_WEB_MUSIC = 1;
    public static final int AUDIO_SPEAKE = 2;
    public static final int AUDIO_SDCARD = 3;
    public static final int AUDIO_UDISK = 1;
    public static final int AUDIO_RECORD = 3;
    public static final int AUDIO_FM = 4;
    public static final int AUDIO_AUX = 5;
    public static final int AUDIO_SPDIF = 6;
    public static final int AUDIO_WARN = 6;
    public static final int AUDIO_SELECT = 0;
    public static final int AUDIO_SPEECH = 6;
    /**
     * 主板发给桥接板的模式状态
     */
    public static final int DEVICE_AUDIO_NATIVE = 0;
    /**
     * Codes run from 0 to 11 in order for the main audio modes, and from 12 to 17 for speaker, mic
     * and Bluetooth modes, except DEVICE_BT_WARN.
     */
    public static final int DEVICE_AUDIO_UDISK = 1;
    public static final int DEVICE_AUDIO_SDCARD = 2;
    public static final int DEVICE_AUDIO_FM = 3;
    public static final int DEVICE_AUDIO_AUX = 4;
    public static final int DEVICE_AUDIO_SPDIF = 5;
    public static final int DEVICE_AUDIO_SPEECH = 6;
    public static final int DEVICE_AUDIO_WEB = 7;
    public static final int DEVICE_AUDIO_SPEECH_MUSIC = 8;
    public static final int DEVICE_AUDIO_SPDIF_COAXIAL = 9; //同轴
    public static final int DEVICE_AUDIO_HDMI = 10;
    public static final int DEVICE_AUDIO_IDLE = 11;
    public static final int DEVICE_BT_SPEAKE = 16;
    /**
     * Shares 7 with DEVICE_AUDIO_WEB, so a received 7 matches both constants.
     */
    public static final int DEVICE_BT_WARN = 7;
    public static final int DEVICE_BT_RECORD = 17;
    public static final int DEVICE_AUDIO_SPEAKER = 12;
    public static final int DEVICE_AUDIO_MIC_RECORD = 13;
    public static final int DEVICE_AUDIO_MIC_USB = 14;
    public static final int DEVICE_AUDIO_MIC_TF = 15;
    //设备存在   1是存在  0是不存在

    public static final int DEVICE_NO_EXIST = 0;//设备不存在
    public static final int DEVICE_EXIST = 1; //设备存在

    /**
     * MP3扫描的结果
     */
    public List<MP3Info> nativeMusic;

    /**
     * sd卡里的音频文件
     */
    public List<SDCardMusicInfo> sdCardList;

    /**
     * usb音频文件
     */
    public List<SDCardMusicInfo> usbList;
    /**
     * 是否静音
     */
    private boolean isMute = false;
    /**
     * //系统音量
     */
    public int mVolume = 0;
    /**
     * 蓝牙连接状态 true 连接了
     */
    private boolean isBluetoothConnectState = false;
    /**
     * 音箱当前的模式，我也不知道这个模式数字代表什么
     */
    public int currentMode = -1;
    public List<Contacts> contacts = new ArrayList<Contacts>();
    /**
     * EQ 预设
     */
    public static final int[] EQ_CLASSICAL = {16, 15, 14, 13, 11, 12, 15, 15};
    /**
     * As with every preset here, final fixes only the array reference; because the arrays are
     * static, writing an element would change that preset for all code reading it.
     */
    public static final int[] EQ_JAZZ = {8, 7, 17, 20, 11, 10, 10, 15};
    public static final int[] EQ_POP = {11, 11, 12, 13, 14, 14, 11, 11};
    public static final int[] EQ_ROCK = {18, 13, 15, 14, 9, 14, 17, 17};
    public static final int[] EQ_NORMAL = {12, 12, 12, 12, 12, 12, 12, 12};
    public static final int[] EQ_VILLAGE = {8, 9, 14, 15, 15, 13, 9, 8};
    /**
     * rgb模式，默认为常亮
     */
    public int rgbMode = 1;
    /**
     * 灯光亮度
     */
    public int light = 127;
    /**
     * 灯是否打开
     */
    public boolean lampSw = true;
    /**
     * //颜色rgba
     */
    public float[] rgbsColor = {255, 0, 0, 0};
    /**
     * 亮度rgba
     */
    public float[] rgbsLight = {255, 255, 127, 255};
    /**
     * pickview 上圆点所在的角度
     */
    public float degree = 0;
    /**
     * 颜色角度
     */
    public final int[] pickerDegrees = {0, 215, 155, 100, 45, 260};
    /**
     * 时钟数据
     */
    public List<Alarm> alarmsList = new ArrayList<Alarm>();
    public int UsbAndTfPlayMode = 0;
    /**
     * FM数据
     */
    public float currentFmPoint = 992;
    /**
     * Both FM lists start empty and non-null, and their setters can replace them.
     */
    public List<FmFavMode> fmFavList = new ArrayList<FmFavMode>();
    public List<FmSearchMode> fmSearchList = new ArrayList<FmSearchMode>();
    /**
     * 蓝牙连接的设备
     */
    public BluetoothDevice connectedDevice = null;

    /**
     * 版本文件中的文件名
     */
    public String fileName = "";
    /**
     * 是否需要升级
     */
    public boolean isNeedUp = false;


    public int currentMusicMode = 0;
    /**
     * 音频模式过来的相关状态
     */
    /**
     * 能否播放设备音乐
     */
    public boolean musicModeState = false;

    public boolean isDevicePlay = false;
    public boolean isA2dp = false;



    public int motherboardVoltage = 5;

    /**
     * 语音播放 是哪个action解析出来的
     */
    public String cacheVoiceAction = null;
    /**
     * A boxed Float, unlike the primitive currentFmPoint, so it can also hold null.
     */
    public Float cacheFmPoint = 0.0f;
    /**
     * 当前屏幕是哪个fragment
     * 0是audio界面，1是时钟界面。2灯光界面，3系统设置。
     */
    public int mainCurrentView = 0;

    /**
     * 0:告警信息不存在，1：告警信息存在
     */
    public int isShoutExist = 0;
    /**
     * 哪个告警的音频
     */
    public int warnIndex = -1;

    public GlobalVariable() {
        // Seeds exactly three Alarm entries, so indexes 0 to 2 of alarmsList exist from
        // construction on.
        alarmsList.add(new Alarm());
        alarmsList.add(new Alarm());
        alarmsList.add(new Alarm());
    }

    public boolean isPlayed(){

        return isPlayed;
    }
    public void setPlayed(boolean isPlay){
        isPlayed = isPlay;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }
    /**
     * mVolume is public too, so this getter and direct field access see the same value, and
     * setVolume applies no range check.
     */
    public int getVolume(){

        return mVolume;
    }
    public void setVolume(int volume){
        mVolume = volume;
    }

    public boolean isBluetoothConnectState() {
        return isBluetoothConnectState;
    }

    public void setBluetoothConnectState(boolean bluetoothConnectState) {
        isBluetoothConnectState = bluetoothConnectState;
    }

    public List<FmFavMode> getFmFavList() {
        return fmFavList;
    }

    public void setFmFavList(List<FmFavMode> fmFavList) {
        // Replaces the list reference, so code still holding the previous list keeps seeing the
        // old contents.
        this.fmFavList = fmFavList;
    }

    public List<FmSearchMode> getFmSearchList() {
        return fmSearchList;
    }

    public void setFmSearchList(List<FmSearchMode> fmSearchList) {
        this.fmSearchList = fmSearchList;
    }

    public void getVersion(Context context) {
        StringBuffer mStringBuffer = new StringBuffer();

        try {
            // Opens version.sccd from the app's assets.
            InputStream mInputStream = context.getResources().getAssets().open("version.sccd");
            Reader mInputStreamReader = new InputStreamReader(mInputStream);
            BufferedReader mBuffer = new BufferedReader(mInputStreamReader);
            String readLine = null;
            // Lines are joined without separators; line breaks in JSON are only whitespace between
            // tokens, so the joined text parses the same.
            while ((readLine = mBuffer.readLine()) != null) {
                mStringBuffer.append(readLine);
            }
            mInputStreamReader.close();
            mBuffer.close();
            mInputStream.close();
            // Fields are assigned in the order fileName, sdkVersion, version. Only IOException is
            // caught, so if parsing fails or a missing number cannot be unboxed, the exception
            // leaves this method and any fields already set keep their new values.
            JSONObject jsonObjectJSON = JSON.parseObject(mStringBuffer.toString());
            fileName = jsonObjectJSON.getString("fileName");
            sdkVersion = jsonObjectJSON.getFloat("sdkVersion");
            version = jsonObjectJSON.getInteger("version");
        } catch (IOException e) {
            // Read errors happen before parsing, so on this path fileName, sdkVersion and version
            // keep their previous values.
            e.printStackTrace();
        }
    }
}
