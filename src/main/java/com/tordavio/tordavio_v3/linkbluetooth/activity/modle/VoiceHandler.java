/*
 * Turns one voice-command message into device and phone actions: handlerMessage switches on the
 * event action string and does one of three things. It drives the lamp, volume or input mode
 * through SCCControler's controller objects, calls the phone's local or online music service, or
 * leaves an action name in the shared gVariable.cacheVoiceAction for device-side handling. Shared
 * state lives in LbMainActivity's gVariable (light, volume, music modes, colour arrays) and in
 * AppContent's saved data and services. The caller passes the current mode code and whether the
 * phone is playing, and gets back the possibly updated mode code. Brightness changes go through
 * sendLampLight, which clamps and saves the level before sendLampRGB scales each colour channel by
 * it.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity.modle;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.tordavio.library.SCCControler;
import com.tordavio.library.business.SCCFmCtrl;
import com.tordavio.library.business.SCCLampCtrl;
import com.tordavio.library.business.SCCLineOutCtrl;
import com.tordavio.library.business.SCCMusicCtrl;
import com.tordavio.library.business.SCCTimeCtrl;
import com.tordavio.library.ctrl.BluetoothCtrl;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.linkbluetooth.activity.LbMainActivity;
import com.tordavio.tordavio_v3.linkbluetooth.modle.MessageMode;
import com.tordavio.tordavio_v3.service.MusicServic;
import com.tordavio.tordavio_v3.service.OnlineMusicServic;

import java.util.Arrays;

public class VoiceHandler {

    /**
     * Source of the event action, device mode, light colour, alarm, media list and FM point that
     * handlerMessage reads.
     */
    private MessageMode mode;

    /**
     * Three states: true makes handlerMessage pause phone playback after the action; false skips
     * that pause. Branches that already drove the phone set it to null, which also skips the
     * pause.
     */
    private Boolean isPhonePlay = false;

    /**
     * Mode code as used here: 0 Bluetooth, 1 USB, 2 TF, 3 FM, 4 AUX, 5 SPDIF, -1 no mode. Only
     * DEVICE_MODE_CHANAGE, MUSIC_X and ONLINE_RESOURCE change it, and handlerMessage returns it.
     */
    private int cacheMode;

    /**
     * Holds the caller's mode and phone-play state; handlerMessage works on these copies, so the
     * caller must take the returned value to see a mode change.
     */
    public VoiceHandler(MessageMode mode, Boolean isPhonePlay, int cacheMode) {
        this.mode = mode;
        this.isPhonePlay = isPhonePlay;
        this.cacheMode = cacheMode;
    }

    /**
     * Runs at most one case for the event action, then applies the phone pause step. An unmatched
     * action changes nothing but can still pause the phone if isPhonePlay is true, and a null
     * action throws NullPointerException at the string switch. Example: cacheMode 2 with
     * DEVICE_MODE_FM returns 3.
     */
    public int handlerMessage() {
        switch (mode.getEventAction()) {
            case "LIGHT_STATUS_ON": //开灯
                SCCControler.getInstance().setDeviceCtrl(new SCCLampCtrl()).setLightSwitch(1, 0);
                break;
            case "LIGHT_STATUS_OFF"://关灯
                SCCControler.getInstance().setDeviceCtrl(new SCCLampCtrl()).setLightSwitch(0, 0);
                break;
            case "LIGHT_BRIGHT_PLUS": //亮度+
                // Steps by 51/2 = 25.5, so the float sum keeps the half step until sendLampLight
                // truncates it; from 100 this gives 125.5, stored as 125.
                sendLampLight(LbMainActivity.getInstance().gVariable.light + 51f / 2);
                break;
            case "LIGHT_BRIGHT_MINUS"://亮度-
                // From 20 this gives -5.5, which sendLampLight clamps to 0, so repeated minus can
                // go below the 25 that LIGHT_BRIGHT_MIN sets.
                sendLampLight(LbMainActivity.getInstance().gVariable.light - 51f / 2);
                break;
            case "LIGHT_BRIGHT_MIN"://亮度最小
                sendLampLight(25f);
                break;
            case "LIGHT_BRIGHT_MAX"://亮度最大
                sendLampLight(255f);
                break;
            // Unlike the brightness cases, nothing is passed to saveData here; only
            // gVariable.rgbsColor and the lamp output are updated.
            case "LIGHT_COLOR"://设置灯光颜色
                // Colour changes keep the stored brightness, since sendLampRGB scales by the
                // current light value.
                sendLampRGB(mode.getLightValue());
                break;
            case "VOLUME_CHANGE_PLUS": //音量+
                // Steps by 20 and clamps at 100 before sending, e.g. 90 becomes 110, then 100. The
                // stored value is updated first, so the next step starts from it.
                LbMainActivity.getInstance().gVariable.mVolume += 20;
                if (LbMainActivity.getInstance().gVariable.mVolume > 100) {
                    LbMainActivity.getInstance().gVariable.mVolume = 100;
                }
                SCCControler.getInstance().getBTController().setVolume(LbMainActivity.getInstance().gVariable.mVolume);
                break;
            case "VOLUME_CHANGE_MINUS"://音量-
                // The floor is 10, not 0: 25 minus 20 gives 5, which is raised to 10.
                LbMainActivity.getInstance().gVariable.mVolume -= 20;
                if (LbMainActivity.getInstance().gVariable.mVolume < 10) {
                    LbMainActivity.getInstance().gVariable.mVolume = 10;
                }
                SCCControler.getInstance().getBTController().setVolume(LbMainActivity.getInstance().gVariable.mVolume);
                break;
            case "VOLUME_CHANGE_MAX"://最大音量
                // Max and min write the same bounds the step cases clamp to, keeping
                // gVariable.mVolume equal to what the device was sent.
                BluetoothCtrl bluetoothCtrl = SCCControler.getInstance().getBTController();
                LbMainActivity.getInstance().gVariable.mVolume = 100;
                bluetoothCtrl.setVolume(100);
                break;
            case "VOLUME_CHANGE_MIN"://最小音量
                BluetoothCtrl bluetoothCtrl1 = SCCControler.getInstance().getBTController();
                LbMainActivity.getInstance().gVariable.mVolume = 10;
                bluetoothCtrl1.setVolume(10);
                break;
            case "DEVICE_MODE_CHANAGE"://模式切换
                // An unknown device mode matches no case and leaves cacheMode and the device as
                // they were. Only the Bluetooth switch resets currentMusicMode to 0 (local music)
                // and queues NATIVE_PLAY.
                switch (mode.getDeviceMode()) {
                    case "DEVICE_MODE_AUX"://切换到AUX
                        cacheMode = 4;
                        SCCControler.getInstance().setDeviceCtrl(new SCCLineOutCtrl()).setAuxMode();
                        break;
                    case "DEVICE_MODE_SPD"://切换到SPD
                        cacheMode = 5;
                        SCCControler.getInstance().setDeviceCtrl(new SCCLineOutCtrl()).setSpdifMode();
                        break;
                    case "DEVICE_MODE_BLUETOOTH"://切换到蓝牙
                        cacheMode = 0;
                        LbMainActivity.getInstance().gVariable.currentMusicMode = 0;
                        LbMainActivity.getInstance().gVariable.cacheVoiceAction = "NATIVE_PLAY";
                        SCCControler.getInstance().setDeviceCtrl(new SCCMusicCtrl()).setBluetoothMode();
                        break;
                    case "DEVICE_MODE_TF"://切换到TF
                        cacheMode = 2;
                        SCCControler.getInstance().setDeviceCtrl(new SCCMusicCtrl()).setSdCardMode();
                        break;
                    case "DEVICE_MODE_USB": //切换到USB
                        cacheMode = 1;
                        SCCControler.getInstance().setDeviceCtrl(new SCCMusicCtrl()).setUsbMode();
                        break;
                    case "DEVICE_MODE_FM":
                        cacheMode = 3;
                        SCCControler.getInstance().setDeviceCtrl(new SCCFmCtrl()).setFmMode();
                        break;
                }
                break;
            case "ALARM_SET":// 添加闹钟
                // Converts the message alarm with Alarm.alarm2data and sends it, then issues
                // getAlarmTime(0) on a second controller in the same step.
                SCCControler.getInstance().setDeviceCtrl(new SCCTimeCtrl()).setAlarmTime(Alarm.alarm2data(mode.getAlarm(), 2), 0);
                SCCControler.getInstance().setDeviceCtrl(new SCCTimeCtrl()).getAlarmTime(0);
                break;
            case "MUSIC_PLAY": //播放
            case "MUSIC_PAUSE": // 暂停
                // Chooses by the mode held before this message. For AUX/SPDIF, AUX_PLAY is queued
                // only when the phone is not playing. USB and TF queue MUSIC_PLAY and FM queues
                // FM_PLAY; these leave isPhonePlay as it is, so a playing phone is paused
                // afterwards.
                switch (cacheMode) {
                    case 4://AUX
                    case 5://SPDIF
                        //之前是AUX或SPDIF 要切换到AUX/SPDIF
                        if (!isPhonePlay) {
                            LbMainActivity.getInstance().gVariable.cacheVoiceAction = "AUX_PLAY";
                        }
                        break;
                    case 1://USB
                        LbMainActivity.getInstance().gVariable.cacheVoiceAction = "MUSIC_PLAY";
                        break;
                    case 2://TF
                        LbMainActivity.getInstance().gVariable.cacheVoiceAction = "MUSIC_PLAY";
                        break;
                    case 3://FM
                        LbMainActivity.getInstance().gVariable.cacheVoiceAction = "FM_PLAY";
                        break;
                    default://蓝牙或无模式 由手机处理
                        // For MUSIC_PLAY, pausePlay goes to the service matching currentMusicMode
                        // (0 local, 6 online); MUSIC_PAUSE reaches no call here. Either way
                        // isPhonePlay becomes null, so the closing pause step is skipped.
                        if (mode.getEventAction().equals("MUSIC_PLAY")) {
                            if (LbMainActivity.getInstance().gVariable.currentMusicMode == 0) {
                                AppContent.getInstance().getMusicServic().pausePlay();
                            } else if (LbMainActivity.getInstance().gVariable.currentMusicMode == 6) {
                                AppContent.getInstance().onlineServic.pausePlay();
                            }
                        }
                        isPhonePlay = null;
                        break;
                }
                break;
            case "MUSIC_X": //X音乐
            // Loads the message's media list into the online service and starts its first entry,
            // then sets music mode 6 and cacheMode 0. Later play-mode, next, previous and stop
            // commands therefore go to the online service, and the null isPhonePlay keeps the new
            // playback from being paused at once.
            case "ONLINE_RESOURCE": //云音乐
                //切换模式
                AppContent.getInstance().onlineServic.setSongsInfos(mode.getMediaList());
                AppContent.getInstance().onlineServic.playMusicIndex(0);
                LbMainActivity.getInstance().gVariable.currentMusicMode = 6;
                cacheMode = 0;
                isPhonePlay = null;
                break;
            case "MUSIC_PLAY_SINGLE":// 当前模式下单曲播放
                // The device handles it when a non-Bluetooth mode is cached and currentMode is not
                // -1. Otherwise the phone service for currentMusicMode switches play mode, e.g.
                // cacheMode 2 with currentMode -1 still goes to the phone. The random, order, next
                // and previous cases use the same test.
                if (cacheMode != 0 && LbMainActivity.getInstance().gVariable.currentMode != -1) {
                    //非蓝牙模式 交给设备处理
                    LbMainActivity.getInstance().gVariable.cacheVoiceAction = "MUSIC_PLAY_SINGLE";
                } else if (LbMainActivity.getInstance().gVariable.currentMusicMode == 0) {
                    AppContent.getInstance().getMusicServic().setPlayMode(MusicServic.SINGLE_MODE);
                } else if (LbMainActivity.getInstance().gVariable.currentMusicMode == 6) {
                    AppContent.getInstance().onlineServic.setPlayMode(OnlineMusicServic.SINGLE_MODE);
                }
                break;
            case "MUSIC_PLAY_RANDOM"://当前模式下随机播放
                if (cacheMode != 0 && LbMainActivity.getInstance().gVariable.currentMode != -1) {
                    //非蓝牙模式 交给设备处理
                    LbMainActivity.getInstance().gVariable.cacheVoiceAction = "MUSIC_PLAY_RANDOM";
                } else if (LbMainActivity.getInstance().gVariable.currentMusicMode == 0) {
                    AppContent.getInstance().getMusicServic().setPlayMode(MusicServic.RANDOM_MODE);
                } else if (LbMainActivity.getInstance().gVariable.currentMusicMode == 6) {
                    AppContent.getInstance().onlineServic.setPlayMode(OnlineMusicServic.RANDOM_MODE);
                }
                break;
            case "MUSIC_PLAY_ORDER": //当前模式下顺序播放
                if (cacheMode != 0 && LbMainActivity.getInstance().gVariable.currentMode != -1) {
                    //非蓝牙模式 交给设备处理
                    LbMainActivity.getInstance().gVariable.cacheVoiceAction = "MUSIC_PLAY_ORDER";
                } else if (LbMainActivity.getInstance().gVariable.currentMusicMode == 0) {
                    AppContent.getInstance().getMusicServic().setPlayMode(MusicServic.ORDER_MODE);
                } else if (LbMainActivity.getInstance().gVariable.currentMusicMode == 6) {
                    AppContent.getInstance().onlineServic.setPlayMode(OnlineMusicServic.ORDER_MODE);
                }
                break;
            case "MUSIC_NEXT": //下一首
                // On the phone path isPhonePlay is cleared, here and for previous, so the track
                // just changed is not paused by the closing step.
                if (cacheMode != 0 && LbMainActivity.getInstance().gVariable.currentMode != -1) {
                    //非蓝牙模式 交给设备处理
                    LbMainActivity.getInstance().gVariable.cacheVoiceAction = "MUSIC_NEXT";
                } else {
                    if (LbMainActivity.getInstance().gVariable.currentMusicMode == 0) {
                        AppContent.getInstance().getMusicServic().nextMusic(false);
                    } else if (LbMainActivity.getInstance().gVariable.currentMusicMode == 6) {
                        AppContent.getInstance().onlineServic.nextMusic(false);
                    }
                    isPhonePlay = null;
                }
                break;
            case "MUSIC_PREV"://上一首
                if (cacheMode != 0 && LbMainActivity.getInstance().gVariable.currentMode != -1) {
                    //非蓝牙模式 交给设备处理
                    LbMainActivity.getInstance().gVariable.cacheVoiceAction = "MUSIC_PREV";
                } else {
                    if (LbMainActivity.getInstance().gVariable.currentMusicMode == 0) {
                        AppContent.getInstance().getMusicServic().frontMusic();
                    } else if (LbMainActivity.getInstance().gVariable.currentMusicMode == 6) {
                        AppContent.getInstance().onlineServic.frontMusic();
                    }
                    isPhonePlay = null;
                }
                break;
            case "MUSIC_STOP"://停止播放
                // Cases 0 and -1 stop the phone service and skip the closing pause. FM queues
                // FM_PLAY rather than a stop, and every other mode queues MUSIC_STOP for the
                // device.
                switch (cacheMode) {
                    case 0://蓝牙模式
                    case -1://之前是无模式
                        if (LbMainActivity.getInstance().gVariable.currentMusicMode == 0) {
                            AppContent.getInstance().getMusicServic().stopPlay();
                        } else if (LbMainActivity.getInstance().gVariable.currentMusicMode == 6) {
                            AppContent.getInstance().onlineServic.stopPlay();
                        }
                        isPhonePlay = null;
                        break;
                    case 3://fm
                        LbMainActivity.getInstance().gVariable.cacheVoiceAction = "FM_PLAY";
                        break;
                    default:
                        LbMainActivity.getInstance().gVariable.cacheVoiceAction = "MUSIC_STOP";
                        break;
                }
                break;
            //FM相关
            case "FM_CHANNEL_NEXT": //FM下一个频点
                // FM commands are only queued; none of them checks cacheMode here.
                LbMainActivity.getInstance().gVariable.cacheVoiceAction = "FM_CHANNEL_NEXT";
                break;
            case "FM_CHANNEL_PREV"://FM上一个频点
                LbMainActivity.getInstance().gVariable.cacheVoiceAction = "FM_CHANNEL_PREV";
                break;
            case "FM_SET_POINT"://设置频点
                LbMainActivity.getInstance().gVariable.cacheVoiceAction = "FM_SET_POINT";
                // Stores the frequency as a Float in gVariable next to the queued FM_SET_POINT
                // action.
                LbMainActivity.getInstance().gVariable.cacheFmPoint = Float.valueOf(mode.getFmPoint());
                break;
            case "FM_SEARCH_START"://开始搜台
                LbMainActivity.getInstance().gVariable.cacheVoiceAction = "FM_SEARCH_START";
                break;
            case "FM_SEARCH_STOP"://停止搜台
                LbMainActivity.getInstance().gVariable.cacheVoiceAction = "FM_SEARCH_STOP";
                break;
        }
        //如果是手机播放 则按当前音乐模式暂停手机播放
        if (null != isPhonePlay && isPhonePlay) {
            if (LbMainActivity.getInstance().gVariable.currentMusicMode == 6) {
                AppContent.getInstance().onlineServic.pausePlay();
            } else if (LbMainActivity.getInstance().gVariable.currentMusicMode == 0) {
                AppContent.getInstance().getMusicServic().pausePlay();
            }
        }
        return cacheMode;
    }

    /**
     * Clamps to 0..255 and stores the truncated level. It then resends the active colour set
     * (rgbsLight when rgbMode is 0, else rgbsColor) so the lamp shows the new level, and persists
     * that array as JSON plus LAMP_LIGHT. The level must be stored before sendLampRGB, which reads
     * gVariable.light for its scale.
     */
    private void sendLampLight(float light) {
        if (light > 255) {
            light = 255;
        } else if (light < 0) {
            light = 0;
        }
        LbMainActivity.getInstance().gVariable.light = (int) light;
        if (LbMainActivity.getInstance().gVariable.rgbMode == 0) {
            // sendLampRGB also copies these values into rgbsColor, so in this mode rgbsColor ends
            // up equal to rgbsLight.
            sendLampRGB(LbMainActivity.getInstance().gVariable.rgbsLight);
            // Arrays.toString of a float array yields text such as [255.0, 0.0, 0.0, 0.0], which
            // fastjson parses back into a JSONArray for saving.
            JSONArray jsonArray = JSONArray.parseArray(Arrays.toString(LbMainActivity.getInstance().gVariable.rgbsLight));
            AppContent.getInstance().saveData("LIGHT_RGBS", jsonArray.toJSONString());
        } else {
            sendLampRGB(LbMainActivity.getInstance().gVariable.rgbsColor);
            JSONArray jsonArray = JSONArray.parseArray(Arrays.toString(LbMainActivity.getInstance().gVariable.rgbsColor));
            AppContent.getInstance().saveData("COLOR_RGBS", jsonArray.toJSONString());
        }
        AppContent.getInstance().saveData("LAMP_LIGHT", LbMainActivity.getInstance().gVariable.light);
    }

    /**
     * Scales each of the first four channels by light/255 and truncates, e.g. light 128 and
     * channel 200 give 0.50196 * 200 = 100.39, sent as 100; light 0 sends all zeros. The
     * assignment inside each argument also stores the unscaled value into rgbsColor. Both arrays
     * need at least four entries, or ArrayIndexOutOfBoundsException is thrown.
     */
    private void sendLampRGB(float[] rgbs) {
        // The 1f keeps the division in floating point; integer division would give 0 for every
        // light below 255.
        float val = LbMainActivity.getInstance().gVariable.light * 1f / (255f);
        Log.e("TAG", "sendLempRGB: " + val);
        SCCControler.getInstance().setDeviceCtrl(new SCCLampCtrl()).
                setRgbwVal(
                        (int) ((LbMainActivity.getInstance().gVariable.rgbsColor[0] = rgbs[0]) * val),
                        (int) ((LbMainActivity.getInstance().gVariable.rgbsColor[1] = rgbs[1]) * val),
                        (int) ((LbMainActivity.getInstance().gVariable.rgbsColor[2] = rgbs[2]) * val),
                        (int) ((LbMainActivity.getInstance().gVariable.rgbsColor[3] = rgbs[3]) * val),
                        0);
    }
}
