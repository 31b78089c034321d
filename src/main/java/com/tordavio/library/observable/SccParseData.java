/*
 * Turns raw notification packets from a Bluetooth LE device into local broadcasts for the rest of
 * the app. The constructor registers the instance with the given notify subject, which then pushes
 * maps to notifyMessage, and only maps whose channel equals the FF2 constant are decoded. resolve
 * reads the first byte as the command and checks the packet against that command's minimum length.
 * It then unpacks the payload into a boolean, int, float, int array, string or map and wraps it
 * with the sending device in a ScancochipMsg or a HashMap. Each result goes out through
 * LocalBroadcastManager under an action string that is also the extra key, and bytes with no known
 * command go out whole. Music and FM lists arrive over several packets and are handed to the
 * objects from MusicParse.getInstance() and FmParse.getInstance(), with one broadcast at the end.
 */
package com.tordavio.library.observable;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordavio.library.bean.ScancochipMsg;
import com.tordavio.library.constant.SancochipProtocol;
import com.tordavio.library.ctrl.FmParse;
import com.tordavio.library.ctrl.MusicParse;
import com.tordavio.library.service.SCCCommunication;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no per-packet state of its own; each call to resolve builds a fresh Intent and a fresh
 * body buffer.
 */
public class SccParseData implements SccNotifyObserver {

    private SccNotifySubject manage;
    /**
     * Broadcasts stay inside this app's process, so receivers must register with the same
     * LocalBroadcastManager to see the actions sent here.
     */
    private LocalBroadcastManager localBroadcast;

    /**
     * Registers this instance with the subject, then fetches the LocalBroadcastManager for the
     * context; every decoded packet is sent through that manager.
     */
    public SccParseData(SccNotifySubject subject, Context context) {
        manage = subject;
        //注册观察者
        manage.registerObserver(this);
        //初始化广播
        localBroadcast = LocalBroadcastManager.getInstance(context);
    }

    @Override
    public void notifyMessage(Map message) {
        // The map is expected to hold a "channl" entry, since equals is called on its value;
        // packets from any other channel are ignored with no broadcast. The "data" entry is cast
        // to byte[] and "device" to BluetoothDevice.
        if (message.get("channl").equals(SCCCommunication.UUID_FF2_BLE)) {
            BluetoothDevice device = (BluetoothDevice) message.get("device");
            try {
                resolve((byte[]) message.get("data"), device);
            } catch (UnsupportedEncodingException e) {
                // A decode exception is only printed; the packet is dropped.
                e.printStackTrace();
            }
        }

    }

    /**
     * Upper-case digit table indexed by a 4-bit value from 0 to 15.
     */
    final static char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * byte数组转十六进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        // Two characters per byte, high nibble first. For {0x0A, 0xFF} the result is "0AFF".
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF stops sign extension, so 0xFF gives index 15 for both nibbles and
            // never a negative index.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 解析方法
     *
     * @param data
     * @throws UnsupportedEncodingException
     */
    private void resolve(byte[] data, BluetoothDevice device) throws UnsupportedEncodingException {
        // Null or empty input is dropped before data[0] is read.
        if (data == null || data.length == 0) {
            return;
        }
        // Payload without the command byte, of length data.length - 1, which is zero for a
        // one-byte packet; only the cases that copy into it read it.
        byte[] bodyArray = new byte[data.length - 1];
        Intent intent = new Intent();
        // The first byte picks the command; a null from getByValue sends the packet down the
        // custom-control branch at the end.
        SancochipProtocol.Protocol protocol = SancochipProtocol.Protocol.getByValue(data[0]);

        // Every packet, known or not, is logged in hex at error level before the length check.
        Log.e("TAG", "接收到的数据: "+bytesToHex(data));

        // Known commands shorter than their minimum are dropped silently, which keeps every fixed
        // index read below, from data[1] up to data[8], in range. Unknown commands skip this check
        // because they are forwarded whole.
        if (protocol != null && data.length < minLength(protocol)) {
            return;
        }

        //已知协议指令处理
        if(protocol != null){
            // Each case sets the action, puts the decoded value under the same key and sends it.
            // Action names do not always follow the enum name: BT_DEVICE_STATUS goes out as
            // DEVICE_MODE_ONLINE and BT_REC_INFO as REC_INFO.
            switch (protocol){
                case BT_ACK:{
                    intent.setAction("DEVICE_ACK");
                    // The acknowledgement is true only for the byte 0x55; any other value,
                    // including 0x01, is sent as false.
                    if(data[1] == (byte)0x55){
                        intent.putExtra("DEVICE_ACK",new ScancochipMsg(true,device));
                    }else {
                        intent.putExtra("DEVICE_ACK",new ScancochipMsg(false,device));
                    }
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_CFG:{
                    intent.setAction("DEVICE_CONFIGRATION");
                    // The payload is widened byte by byte to unsigned ints from 0 to 255. Since
                    // this command's minimum length is 1, a bare command byte sends an empty
                    // array.
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    intent.putExtra("DEVICE_CONFIGRATION",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                // Heartbeat bytes are passed on as unsigned ints without interpretation.
                case BT_HEARTBEAT:{
                    System.arraycopy(data ,1 ,bodyArray ,0 ,data.length - 1);
                    intent.setAction("DEVICE_HEARTBEAT");
                    intent.putExtra("DEVICE_HEARTBEAT",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_PRODUCE_NAME:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    // Decoded with the platform default charset, which is UTF-8 on Android. No
                    // bytes are trimmed, so any trailing zero bytes remain as characters in the
                    // string.
                    String str = new String(bodyArray);
                    intent.setAction("DEVICE_PRODUCE_NAME");
                    intent.putExtra("DEVICE_PRODUCE_NAME",new ScancochipMsg(str,device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                // Version bytes are sent as an unsigned int array, one element per payload byte.
                case BT_SOFTWARE_VER:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    intent.setAction("DEVICE_SOFTWARE_VERSION");
                    intent.putExtra("DEVICE_SOFTWARE_VERSION",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_DC_STATUS:{
                    intent.setAction("DEVICE_DC_STATUS");
                    // This status flag and the ones below are true only for exactly 0x01; 0x00 and
                    // every other value read as false.
                    if(data[1] == 0x01){
                        intent.putExtra("DEVICE_DC_STATUS",new ScancochipMsg(true,device));
                    }else {
                        intent.putExtra("DEVICE_DC_STATUS",new ScancochipMsg(false,device));
                    }
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_DEV_VOLTAGE:{
                    intent.setAction("DEVICE_VOLTAGE");
                    // The cast keeps the byte's sign, so raw values 0x80 to 0xFF arrive as -128 to
                    // -1, not 128 to 255.
                    intent.putExtra("DEVICE_VOLTAGE",new ScancochipMsg((int) data[1],device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_DEV_RSSI:{
                    intent.setAction("DEVICE_RSSI");
                    intent.putExtra("DEVICE_RSSI",new ScancochipMsg((int) data[1],device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_SYSTEM_TIME:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    intent.setAction("DEVICE_SYSTEM_TIME");
                    intent.putExtra("DEVICE_SYSTEM_TIME",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                // Alarm time is passed on as raw unsigned bytes; the order of its fields is left
                // to the receiver.
                case BT_ALARM_TIME:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    intent.setAction("DEVICE_ALARM_TIME");
                    intent.putExtra("DEVICE_ALARM_TIME",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_ALARM_STATUS:{
                    intent.setAction("DEVICE_ALARM_STATUS");
                    if(data[1] == 0x01){
                        intent.putExtra("DEVICE_ALARM_STATUS",new ScancochipMsg(true,device));
                    }else {
                        intent.putExtra("DEVICE_ALARM_STATUS",new ScancochipMsg(false,device));
                    }
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_LAMP_STATUS:{
                    intent.setAction("DEVICE_LAMP_STATUS");
                    if(data[1] == 0x01){
                        intent.putExtra("DEVICE_LAMP_STATUS",new ScancochipMsg(true,device));
                    }else {
                        intent.putExtra("DEVICE_LAMP_STATUS",new ScancochipMsg(false,device));
                    }
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_RGB_MODE:{
                    intent.setAction("DEVICE_LAMP_RGB_MODE");
                    if(data[1] == 0x01){
                        intent.putExtra("DEVICE_LAMP_RGB_MODE",new ScancochipMsg(true,device));
                    }else {
                        intent.putExtra("DEVICE_LAMP_RGB_MODE",new ScancochipMsg(false,device));
                    }
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_RGBW_VAL:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    intent.setAction("DEVICE_LAMP_RGBW_VAL");
                    intent.putExtra("DEVICE_LAMP_RGBW_VAL",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_RHYTHM_STATUS:{
                    intent.setAction("DEVICE_RHYTHM_STATUS");
                    if(data[1] == 0x01){
                        intent.putExtra("DEVICE_RHYTHM_STATUS",new ScancochipMsg(true,device));
                    }else {
                        intent.putExtra("DEVICE_RHYTHM_STATUS",new ScancochipMsg(false,device));
                    }
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_SCENE_MODE:{
                    intent.setAction("DEVICE_LAMP_SCENE_MODE");
                    // The scene number uses the same signed cast as voltage and RSSI.
                    intent.putExtra("DEVICE_LAMP_SCENE_MODE",new ScancochipMsg((int) data[1],device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_A2DP_STATUS:{
                    intent.setAction("DEVICE_A2DP_STATUS");
                    if(data[1] == 0x01){
                        intent.putExtra("DEVICE_A2DP_STATUS",new ScancochipMsg(true,device));
                    }else {
                        intent.putExtra("DEVICE_A2DP_STATUS",new ScancochipMsg(false,device));
                    }
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_DEVICE_STATUS:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    // Status bytes go out as unsigned ints under the DEVICE_MODE_ONLINE action.
                    intent.setAction("DEVICE_MODE_ONLINE");
                    intent.putExtra("DEVICE_MODE_ONLINE",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_WORK_MODE:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    intent.setAction("DEVICE_WORK_MODE");
                    intent.putExtra("DEVICE_WORK_MODE",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_VOLUME:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    intent.setAction("DEVICE_VOLUME");
                    intent.putExtra("DEVICE_VOLUME",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_MUTE_STATUS:{
                    intent.setAction("DEVICE_MUTE_STATUS");
                    if(data[1] == 0x01){
                        intent.putExtra("DEVICE_MUTE_STATUS",new ScancochipMsg(true,device));
                    }else {
                        intent.putExtra("DEVICE_MUTE_STATUS",new ScancochipMsg(false,device));
                    }
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_SET_KEY_VAL:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    intent.setAction("DEVICE_SET_KEY_VAL");
                    intent.putExtra("DEVICE_SET_KEY_VAL",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_MUSIC_LIST: {
                    intent.setAction("DEVICE_MUSIC_LIST");
                    // The body starts after the packet-type byte at data[1]; a minimum length of 2
                    // lets it be empty.
                    byte[] tempByte = new byte[data.length - 2];
                    System.arraycopy(data, 2, tempByte, 0, data.length - 2);
                    // data[1]: 1 起始包, 2 中间包, 4 结束包, 5 单包
                    switch (data[1]) {
                        // Start and middle packets only feed MusicParse and broadcast nothing. A
                        // list reaches receivers only with an end (4) or single (5) packet, and
                        // any other type byte is ignored.
                        case 1:
                            MusicParse.getInstance().parseStart(tempByte);
                            break;
                        case 4:
                            intent.putExtra("DEVICE_MUSIC_LIST",new ScancochipMsg(MusicParse.getInstance().parseFinish(tempByte),device));
                            localBroadcast.sendBroadcast(intent);
                            break;
                        case 2:
                            MusicParse.getInstance().parseMiddle(tempByte);
                            break;
                        case 5:
                            intent.putExtra("DEVICE_MUSIC_LIST",new ScancochipMsg(MusicParse.getInstance().onePacketData(tempByte),device));
                            localBroadcast.sendBroadcast(intent);
                            break;
                    }
                }
                break;
                case BT_MUSIC_NAME: {
                    intent.setAction("DEVICE_MUSIC_NAME");
                    // Song names use the same packet-type scheme and the same
                    // MusicParse.getInstance() object as the music list, so receivers tell the two
                    // apart only by the action.
                    byte[] tempByte = new byte[data.length - 2];
                    System.arraycopy(data, 2, tempByte, 0, data.length - 2);
                    switch (data[1]) {
                        case 1:
                            MusicParse.getInstance().parseStart(tempByte);
                            break;
                        case 4:
                            intent.putExtra("DEVICE_MUSIC_NAME",new ScancochipMsg(MusicParse.getInstance().parseFinish(tempByte),device));
                            localBroadcast.sendBroadcast(intent);
                            break;
                        case 2:
                            MusicParse.getInstance().parseMiddle(tempByte);
                            break;

                        case 5:
                            intent.putExtra("DEVICE_MUSIC_NAME",new ScancochipMsg(MusicParse.getInstance().onePacketData(tempByte),device));
                            localBroadcast.sendBroadcast(intent);
                            break;
                    }
                }
                break;
                case BT_MUSIC_INFO: {
                    intent.setAction("DEVICE_MUSIC_INFO");
                    // Four unsigned 16-bit big-endian values from bytes 1 to 8; the minimum length
                    // of 9 guarantees data[8]. For bytes 0x01 0x2C the value is 256 + 44 = 300.
                    int[] bodyInt = new int[]{
                            ((data[1] & 0xFF) << 8) + (data[2]&0xFF),
                            ((data[3] & 0xFF) << 8) + (data[4]&0xFF),
                            ((data[5] & 0xFF) << 8) + (data[6]&0xFF),
                            ((data[7] & 0xFF) << 8) + (data[8]&0xFF),
                    };
                    intent.putExtra("DEVICE_MUSIC_INFO",new ScancochipMsg(bodyInt,device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_PLAY_MUSICID: {
                    Map<String , Object> body = new HashMap<>();
                    intent.setAction("DEVICE_PLAY_MUSICID");
                    // The track id is unsigned 16-bit, from 0 to 65535. work_submode is added only
                    // when a fourth byte exists and is stored as a signed Byte, so receivers must
                    // check for the key before reading it.
                    body.put("music_id",((data[1] & 0xFF) << 8) + (data[2]&0xFF));
                    if(data.length >= 4)body.put("work_submode",data[3]);
                    intent.putExtra("DEVICE_PLAY_MUSICID",new ScancochipMsg(body,device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_PLAY_MUSIC_TOTAL: {
                    int val = ((data[1] & 0xFF) << 8) + (data[2]&0xFF);
                    intent.setAction("DEVICE_PLAY_MUSIC_TOTAL");
                    // A fourth byte, when present, becomes a second array element, promoted with
                    // its sign, so 0xFF becomes -1 while the total stays unsigned. For example,
                    // 0x00 0x20 0x02 after the command gives {32, 2}, and without the third
                    // payload byte it gives {32}.
                    if(data.length > 3)intent.putExtra("DEVICE_PLAY_MUSIC_TOTAL",new ScancochipMsg(new int[]{val,data[3]},device));
                    else intent.putExtra("DEVICE_PLAY_MUSIC_TOTAL",new ScancochipMsg(new int[]{val},device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_PLAY_CUR_TIME: {
                    // Current position as one unsigned 16-bit value; 0x01 0x00 gives 256.
                    int val = ((data[1] & 0xFF) << 8) + (data[2]&0xFF);
                    intent.setAction("DEVICE_PLAY_CUR_TIME");
                    intent.putExtra("DEVICE_PLAY_CUR_TIME",new ScancochipMsg(val,device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_PLAY_TOTAL_TIME: {
                    // Total time is decoded the same way as the current position, as one unsigned
                    // 16-bit value.
                    int val = ((data[1] & 0xFF) << 8) + (data[2]&0xFF);
                    intent.setAction("DEVICE_PLAY_TOTAL_TIME");
                    intent.putExtra("DEVICE_PLAY_TOTAL_TIME",new ScancochipMsg(val,device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_PLAY_STATUS:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    intent.setAction("DEVICE_PLAY_STATUS");
                    intent.putExtra("DEVICE_PLAY_STATUS",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                    // Logs the same unsigned values that were broadcast, converting the body a
                    // second time.
                    Log.e("TAG", "resolve BT_PLAY_STATUS : "+ Arrays.toString(byteToIntArray(bodyArray)) );
                }
                break;
                case BT_EQ_MODE: {
                    intent.setAction("DEVICE_EQ_MODE");
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    intent.putExtra("DEVICE_EQ_MODE",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_REP_MODE:{
                    intent.setAction("DEVICE_REP_MODE");
                    intent.putExtra("DEVICE_REP_MODE", new ScancochipMsg((int) data[1],device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_FM_TOTAL_CH:{
                    intent.setAction("DEVICE_FM_TOTAL_CH");
                    intent.putExtra("DEVICE_FM_TOTAL_CH", new ScancochipMsg((int) data[1],device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_FM_CUR_CH:{
                    intent.setAction("DEVICE_FM_CUR_CH");
                    intent.putExtra("DEVICE_FM_CUR_CH", new ScancochipMsg((int) data[1],device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                // The frequency is a 16-bit big-endian value in tenths, broadcast as it is. For
                // example, 0x03 0xAD gives 941 (94.1 MHz).
                case BT_FM_FREQ: {
                    int frequency = ((data[1] & 0xFF) << 8) + (data[2] & 0xFF);
                    float freq = frequency;
                    intent.setAction("DEVICE_FM_CURRENT_FREQ");
                    intent.putExtra("DEVICE_FM_CURRENT_FREQ", new ScancochipMsg(freq,device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_FM_LIST: {
                    // FM list packets carry the same type byte at data[1] as the music lists but
                    // feed FmParse through its own start, middle, end and single-packet methods.
                    // Only types 4 and 5 broadcast, and other type bytes are ignored.
                    byte[] fmParse = new byte[data.length - 2];
                    System.arraycopy(data, 2, fmParse, 0, data.length - 2);
                    intent.setAction("DEVICE_FM_LIST");
                    switch (data[1]) {
                        case 1:
                            FmParse.getInstance().parseStart(fmParse);
                            break;
                        case 2:
                            FmParse.getInstance().parseMid(fmParse);
                            break;
                        case 4:
                            intent.putExtra("DEVICE_FM_LIST",new ScancochipMsg(FmParse.getInstance().parseEnd(fmParse),device));
                            localBroadcast.sendBroadcast(intent);
                            break;
                        case 5:
                            intent.putExtra("DEVICE_FM_LIST",new ScancochipMsg(FmParse.getInstance().parseStartAndEnd(fmParse),device));
                            localBroadcast.sendBroadcast(intent);
                            break;
                    }
                }
                break;
                case BT_FM_SEEK_STATUS:{
                    intent.setAction("DEVICE_FM_SEARCH");
                    intent.putExtra("DEVICE_FM_SEARCH", new ScancochipMsg((int) data[1],device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                // Carries only the device. The default minimum length of 1 lets a bare command
                // byte through.
                case BT_LIST_OVER:
                    intent.setAction("DEVICE_LIST_OVER");
                    intent.putExtra("DEVICE_LIST_OVER", new ScancochipMsg(device));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_SHAKE:{
                    intent.setAction("DEVICE_SHAKE");
                    intent.putExtra("DEVICE_SHAKE",new ScancochipMsg((int) data[1],device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                //*****************************声音调节部分*****************************************
                case BT_VOLUME_TREBLE:{
                    // Every sound setting in this block is sent as an unsigned int array of the
                    // whole payload, so receivers read index 0 for a single-byte value.
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    intent.setAction("DEVICE_VOLUME_TREBLE");
                    intent.putExtra("DEVICE_VOLUME_TREBLE",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_VOLUME_BASS:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    intent.setAction("DEVICE_VOLUME_BASS");
                    intent.putExtra("DEVICE_VOLUME_BASS",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_MIC_VOLUME:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    intent.setAction("DEVICE_MIC_VOLUME");
                    intent.putExtra("DEVICE_MIC_VOLUME",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_MIC_ECHO:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    intent.setAction("DEVICE_MIC_ECHO");
                    intent.putExtra("DEVICE_MIC_ECHO",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_MIC_REPEAT_CNT:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    intent.setAction("DEVICE_MIC_REPEAT_CNT");
                    intent.putExtra("DEVICE_MIC_REPEAT_CNT",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_MIC_DELAY_TIME:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    intent.setAction("DEVICE_MIC_DELAY_TIME");
                    intent.putExtra("DEVICE_MIC_DELAY_TIME",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_MIC_TREBLE:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    intent.setAction("DEVICE_MIC_TREBLE");
                    intent.putExtra("DEVICE_MIC_TREBLE",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;
                case BT_MIC_BASS:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    intent.setAction("DEVICE_MIC_BASS");
                    intent.putExtra("DEVICE_MIC_BASS",new ScancochipMsg(byteToIntArray(bodyArray),device));
                    localBroadcast.sendBroadcast(intent);
                }
                break;

                // *********************************录音部分**********************************************
                case BT_REC_INFO: {
                    // A minimum length of 3 guarantees bodyArray[0] and bodyArray[1]. The
                    // recording cases send a HashMap, not a ScancochipMsg, with the device stored
                    // under "device" inside it, and the byte values are boxed as signed Bytes.
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    Map<String, Object> body = new HashMap<>();
                    body.put("device", device);
                    body.put("rec_dev", bodyArray[0]);
                    body.put("rec_sta", bodyArray[1]);
                    intent.setAction("REC_INFO");
                    // HashMap implements Serializable, so this cast picks the Serializable
                    // overload of putExtra.
                    intent.putExtra("REC_INFO", (Serializable) body);
                    localBroadcast.sendBroadcast(intent);
                }
                break;

                case BT_FILE_OPT:{
                    Map<String, Object> body = new HashMap<>();
                    // data[1] is skipped. Index and length are unsigned big-endian pairs at bytes
                    // 2-3 and 4-5, state is the raw byte at 6, and the minimum length of 7 covers
                    // them all. Payload bytes 00 00 05 00 10 01 give index 5, len 16 and state 1.
                    int val_index = ((data[2] & 0xFF)<<8) + (data[3] & 0xFF);
                    int val_len = ((data[4] & 0xFF)<<8) + (data[5] & 0xFF);
                    body.put("device", device);
                    body.put("index", val_index);
                    body.put("len", val_len);
                    body.put("state", data[6]);
                    intent.setAction("REC_FILE_OPT");
                    intent.putExtra("REC_FILE_OPT", (Serializable) body);
                    localBroadcast.sendBroadcast(intent);
                }
                break;

                case BT_VOICE_SUBMODE:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    Map<String, Object> body = new HashMap<>();
                    // Only the first payload byte is read; a minimum length of 2 ensures it
                    // exists.
                    body.put("voice_submode", bodyArray[0]);
                    body.put("device", device);
                    intent.setAction("REC_VOICE_SUBMODE");
                    intent.putExtra("REC_VOICE_SUBMODE", (Serializable) body);
                    localBroadcast.sendBroadcast(intent);
                }
                break;

                case BT_CFG_APPSET:{
                    System.arraycopy(data, 1, bodyArray, 0, data.length - 1);
                    Map<String, Object> body = new HashMap<>();
                    // As with the voice submode, only the first payload byte is sent, under the
                    // key "rec".
                    body.put("rec", bodyArray[0]);
                    body.put("device", device);
                    intent.setAction("REC_CFG_APPSET");
                    intent.putExtra("REC_CFG_APPSET", (Serializable) body);
                    localBroadcast.sendBroadcast(intent);
                }
                break;
            }
        } else {  //自定义功能控制模块处理
            // Unknown packets are forwarded untouched, command byte included, and no length rule
            // applies to them.
            intent.setAction("DEVICE_CUSTOM_CTRL");
            intent.putExtra("DEVICE_CUSTOM_CTRL",new ScancochipMsg(data,device));
            localBroadcast.sendBroadcast(intent);
        }
    }

    /**
     * 各协议指令解析所需的最小数据长度(含指令字节)
     */
    private static int minLength(SancochipProtocol.Protocol protocol) {
        // Smallest packet length, command byte included, that each case in resolve needs before
        // reading fixed offsets. A new case that reads a fixed index needs an entry here, or a
        // short packet can read past the end of the array.
        switch (protocol) {
            case BT_MUSIC_INFO:
                // The command byte plus four 16-bit values.
                return 9;
            case BT_FILE_OPT:
                // Command, one skipped byte, the index and length pairs and the state byte.
                return 7;
            case BT_PLAY_MUSICID:
            case BT_PLAY_MUSIC_TOTAL:
            case BT_PLAY_CUR_TIME:
            case BT_PLAY_TOTAL_TIME:
            case BT_FM_FREQ:
            case BT_REC_INFO:
                // These cases read data[1] and data[2]; BT_REC_INFO reads the same two bytes
                // through bodyArray. BT_PLAY_MUSICID and BT_PLAY_MUSIC_TOTAL read a fourth byte
                // only when it is present.
                return 3;
            case BT_ACK:
            case BT_DC_STATUS:
            case BT_DEV_VOLTAGE:
            case BT_DEV_RSSI:
            case BT_ALARM_STATUS:
            case BT_LAMP_STATUS:
            case BT_RGB_MODE:
            case BT_RHYTHM_STATUS:
            case BT_SCENE_MODE:
            case BT_A2DP_STATUS:
            case BT_MUTE_STATUS:
            case BT_MUSIC_LIST:
            case BT_MUSIC_NAME:
            case BT_REP_MODE:
            case BT_FM_TOTAL_CH:
            case BT_FM_CUR_CH:
            case BT_FM_LIST:
            case BT_FM_SEEK_STATUS:
            case BT_SHAKE:
            case BT_VOICE_SUBMODE:
            case BT_CFG_APPSET:
                // These cases read data[1], including the multi-packet lists, whose packet-type
                // byte sits there.
                return 2;
            default:
                // All other commands copy whatever payload exists, which may be none, so the
                // non-empty check in resolve is enough.
                return 1;
        }
    }

    /**
     * Masks each byte with 0xFF so every value reads from 0 to 255: {0x7F, 0x80} becomes {127,
     * 128}, not {127, -128}. The output has the input's length, so an empty input gives an empty
     * array.
     */
    private int[] byteToIntArray(byte[] dataBytes) {
        int[] tmp = new int[dataBytes.length];
        for (int i = 0; i < tmp.length; ++i) {
            byte b = dataBytes[i];
            tmp[i] = b & 0xFF;
        }
        return tmp;
    }



}
