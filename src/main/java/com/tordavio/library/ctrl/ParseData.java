/*
 * Turns each raw packet from a Bluetooth device into an in-process broadcast, so receivers get
 * typed values rather than bytes. Resolve looks up the command in the first byte and decodes the
 * rest into a flag, an int, a string, an int array or a map. It wraps the result with the sending
 * device in a ScancochipMsg and sends it under an action named for the command. Multi-packet lists
 * for music and FM are passed packet by packet to the MusicParse and FmParse singletons, and only
 * the final packet is broadcast. The broadcast manager is the only state kept per object.
 */
package com.tordavio.library.ctrl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordavio.library.bean.ScancochipMsg;
import com.tordavio.library.constant.EqAction;
import com.tordavio.library.constant.SancochipProtocol;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class ParseData {
    private static ParseData instance;

    /**
     * Replaces the class-wide shared reference; the constructor never sets it, so it stays null
     * until this is called.
     */
    public static void setInstance(ParseData instance) {
        ParseData.instance = instance;
    }

    /**
     * Sends intents to receivers registered with the same manager in this process, not
     * system-wide.
     */
    private LocalBroadcastManager localBroadcast;

    public ParseData(Context context){
        localBroadcast = LocalBroadcastManager.getInstance(context);
    }

    /**
     * Expects data[0] to be the command byte and any payload to follow it; an empty array throws
     * NegativeArraySizeException on the next line before anything is sent. Commands that read
     * data[1] or more need at least that many bytes, or an ArrayIndexOutOfBoundsException escapes.
     * A protocol with no case in the switch sends nothing.
     */
    public void Resolve(byte[] data, BluetoothDevice device) throws UnsupportedEncodingException {
        // Sized for the payload after the command byte; most cases fill it from index 1, and
        // BT_FM_LIST replaces it with a shorter array.
        byte[] valueData = new byte[data.length - 1];
        Intent intent = new Intent();

        SancochipProtocol.Protocol protocol = SancochipProtocol.Protocol.getByValue(data[0]);

        // An unknown command byte is not dropped: the whole array, command byte included, goes out
        // under DEVICE_CUSTOM_CTRL.
        if (protocol == null){
            intent.setAction("DEVICE_CUSTOM_CTRL");
            intent.putExtra("DEVICE_CUSTOM_CTRL", new ScancochipMsg(data,device));
            localBroadcast.sendBroadcast(intent);
            return;
        }

        switch(protocol) {
            case BT_HANDSHAKE:
                intent.setAction("DEVICE_HANDSHAKE");
                // Every byte after the command is passed on unsigned, so 0xFF arrives as 255.
                System.arraycopy(data, 1, valueData, 0, valueData.length);
                intent.putExtra("DEVICE_HANDSHAKE",new ScancochipMsg(byteToIntArray(valueData),device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_ACK:
                intent.setAction("DEVICE_ACK");
                // Only the exact byte 0x55 counts as true; any other value, 0x01 included, gives
                // false.
                if (data[1] == 0x55)
                    intent.putExtra("DEVICE_ACK",new ScancochipMsg(true,device));
                else
                    intent.putExtra("DEVICE_ACK",new ScancochipMsg(false,device));

                localBroadcast.sendBroadcast(intent);
                break;
            case BT_CFG:
                intent.setAction("DEVICE_CONFIGRATION");
                System.arraycopy(data, 1, valueData, 0, valueData.length);
                intent.putExtra("DEVICE_CONFIGRATION",new ScancochipMsg(byteToIntArray(valueData),device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_HEARTBEAT:
                System.arraycopy(data, 1, valueData, 0, valueData.length);
                intent.setAction("DEVICE_HEARTBEAT");
                intent.putExtra("DEVICE_HEARTBEAT",new ScancochipMsg(byteToIntArray(valueData),device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_PRODUCE_NAME:
                System.arraycopy(data, 1, valueData, 0, valueData.length);
                // Decodes with the platform default charset and keeps every payload byte, so any
                // trailing zero bytes stay in the string.
                String produce_name = new String(valueData);
                intent.setAction("DEVICE_PRODUCE_NAME");
                intent.putExtra("DEVICE_PRODUCE_NAME",new ScancochipMsg(produce_name,device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_SOFTWARE_VER:
                System.arraycopy(data, 1, valueData, 0, valueData.length);
                Map<String,Object> version = new HashMap<>();
                // The company and chip bytes are boxed as signed Byte values, not ints.
                version.put("company", valueData[0]);
                version.put("chip", valueData[1]);
                // Joins the two bytes as text before parsing, so bytes 2 and 10 give "2.10" and
                // then 2.1f, the same float that bytes 2 and 1 give; sdk_version_string keeps the
                // two apart.
                version.put("sdk_version_value",Float.parseFloat(valueData[2] + "." + valueData[3]));
                version.put("sdk_version_string",valueData[2] + "." + valueData[3]);
                // Reads payload bytes 4 and 5 as one unsigned big-endian number, so 0x01 then 0x2C
                // gives 256 + 44 = 300 and version_string becomes "2.10.300" for the example
                // above. The packet needs at least seven bytes.
                int version_value = ((valueData[4] & 0xff) << 8) + (valueData[5] & 0xff);
                version.put("version_value",version_value);
                version.put("version_string",valueData[2] + "." + valueData[3] + "." + version_value);
                intent.setAction("DEVICE_SOFTWARE_VERSION");
                intent.putExtra("DEVICE_SOFTWARE_VERSION",new ScancochipMsg(version,device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_DC_STATUS:
                intent.setAction("DEVICE_DC_STATUS");
                // Shared pattern for status flags: only 1 is true, and 0 or any other value is
                // false.
                if (data[1] == 1)
                    intent.putExtra("DEVICE_DC_STATUS",new ScancochipMsg(true,device));
                else
                    intent.putExtra("DEVICE_DC_STATUS",new ScancochipMsg(false,device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_DEV_VOLTAGE:
                intent.setAction("DEVICE_VOLTAGE");
                // The cast sign-extends, so bytes from 0x80 up come out negative; 0xF0 gives -16,
                // not 240.
                intent.putExtra("DEVICE_VOLTAGE",new ScancochipMsg((int)data[1],device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_DEV_RSSI:
                intent.setAction("DEVICE_RSSI");
                // Signed like the voltage, so 0xC4 arrives as -60.
                intent.putExtra("DEVICE_RSSI",new ScancochipMsg((int)data[1],device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_SYSTEM_TIME:
                System.arraycopy(data, 1, valueData, 0, valueData.length);
                intent.setAction("DEVICE_SYSTEM_TIME");
                intent.putExtra("DEVICE_SYSTEM_TIME",new ScancochipMsg(byteToIntArray(valueData),device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_ALARM_TIME:
                System.arraycopy(data, 1, valueData, 0, valueData.length);
                intent.setAction("DEVICE_ALARM_TIME");
                intent.putExtra("DEVICE_ALARM_TIME",new ScancochipMsg(byteToIntArray(valueData),device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_ALARM_STATUS:
                intent.setAction("DEVICE_ALARM_STATUS");
                if (data[1] == 1)
                    intent.putExtra("DEVICE_ALARM_STATUS",new ScancochipMsg(true,device));

                else
                    intent.putExtra("DEVICE_ALARM_STATUS",new ScancochipMsg(false,device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_LAMP_STATUS:
                intent.setAction("DEVICE_LAMP_STATUS");
                if (data[1] == 1)
                    intent.putExtra("DEVICE_LAMP_STATUS",new ScancochipMsg(true,device));
                else
                    intent.putExtra("DEVICE_LAMP_STATUS",new ScancochipMsg(false,device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_RGB_MODE:
                intent.setAction("DEVICE_LAMP_RGB_MODE");
                if (data[1] == 1)
                    intent.putExtra("DEVICE_LAMP_RGB_MODE",new ScancochipMsg(true,device));
                else
                    intent.putExtra("DEVICE_LAMP_RGB_MODE",new ScancochipMsg(false,device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_RGBW_VAL:
                System.arraycopy(data, 1, valueData, 0, valueData.length);
                intent.setAction("DEVICE_LAMP_RGBW_VAL");
                intent.putExtra("DEVICE_LAMP_RGBW_VAL",new ScancochipMsg(byteToIntArray(valueData),device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_RHYTHM_STATUS:
                intent.setAction("DEVICE_RHYTHM_STATUS");
                if (data[1] == 1)
                    intent.putExtra("DEVICE_RHYTHM_STATUS",new ScancochipMsg(true,device));
                else
                    intent.putExtra("DEVICE_RHYTHM_STATUS",new ScancochipMsg(false,device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_SCENE_MODE:
                intent.setAction("DEVICE_LAMP_SCENE_MODE");
                intent.putExtra("DEVICE_LAMP_SCENE_MODE",new ScancochipMsg((int)data[1],device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_A2DP_STATUS:
                intent.setAction("DEVICE_A2DP_STATUS");
                if (data[1] == 1)
                    intent.putExtra("DEVICE_A2DP_STATUS",new ScancochipMsg(true,device));
                else
                    intent.putExtra("DEVICE_A2DP_STATUS",new ScancochipMsg(false,device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_DEVICE_STATUS:
                // The action name differs from the protocol name; receivers must listen for
                // DEVICE_MODE_ONLINE.
                System.arraycopy(data, 1, valueData, 0, valueData.length);
                intent.setAction("DEVICE_MODE_ONLINE");
                intent.putExtra("DEVICE_MODE_ONLINE",new ScancochipMsg(byteToIntArray(valueData),device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_WORK_MODE:
                System.arraycopy(data, 1, valueData, 0, valueData.length);
                intent.setAction("DEVICE_WORK_MODE");
                intent.putExtra("DEVICE_WORK_MODE",new ScancochipMsg(byteToIntArray(valueData),device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_VOLUME:
                System.arraycopy(data, 1, valueData, 0, valueData.length);
                intent.setAction("DEVICE_VOLUME");
                intent.putExtra("DEVICE_VOLUME",new ScancochipMsg(byteToIntArray(valueData),device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_MUTE_STATUS:
                intent.setAction("DEVICE_MUTE_STATUS");
                if (data[1] == 1)
                    intent.putExtra("DEVICE_MUTE_STATUS",new ScancochipMsg(true,device));
                else
                    intent.putExtra("DEVICE_MUTE_STATUS",new ScancochipMsg(false,device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_SET_KEY_VAL:
                System.arraycopy(data, 1, valueData, 0, valueData.length);
                intent.setAction("DEVICE_SET_KEY_VAL");
                intent.putExtra("DEVICE_SET_KEY_VAL",new ScancochipMsg(byteToIntArray(valueData),device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_MUSIC_LIST:
                intent.setAction("DEVICE_MUSIC_LIST");
                // data[1] is the packet stage and the list bytes start at index 2; a packet
                // shorter than two bytes throws here.
                int length = data.length - 2;
                byte[] ListData = new byte[length];
                System.arraycopy(data, 2, ListData, 0, length);
                // Stage values with no case fall through and do nothing. Stage 4 is ignored for
                // the music list, though BT_MUSIC_NAME and BT_FM_LIST broadcast on it.
                switch (data[1]) {
                    case 1://第一包
                        MusicParse.getInstance().parseStart(ListData);
                        break;
                    case 2://中间包
                        MusicParse.getInstance().parseMiddle(ListData);
                        break;
                    case 5://全部接收完成
                        // The completion broadcast carries only the action and no extra.
                        localBroadcast.sendBroadcast(intent);
                        break;
                }
                break;
            case BT_MUSIC_NAME:
                intent.setAction("DEVICE_MUSIC_NAME");
                // Reuses length and ListData, which are declared in the BT_MUSIC_LIST case; switch
                // cases share one scope, so removing or moving that declaration breaks this case
                // at compile time.
                length = data.length - 2;
                ListData = new byte[length];
                System.arraycopy(data, 2, ListData, 0, length);
                switch (data[1]) {
                    case 1://第一包
                        MusicParse.getInstance().parseStart(ListData);
                        break;
                    case 2://中间包
                        MusicParse.getInstance().parseMiddle(ListData);
                        break;
                    case 4://传送完成
                    case 5://全部接收完成
                        localBroadcast.sendBroadcast(intent);
                        break;
                }
                break;
            case BT_MUSIC_INFO:
                intent.setAction("DEVICE_MUSIC_INFO");
                int[] MusicInfo = new int[4];
                // Four unsigned big-endian 16-bit values taken from bytes 1 to 8, so the packet
                // needs at least nine bytes; 0x00 then 0x05 gives 5, and 0x12 then 0x34 gives
                // 4660.
                MusicInfo[0] = ((data[1] & 0xff) << 8) + (data[2] & 0xff);
                MusicInfo[1] = ((data[3] & 0xff) << 8) + (data[4] & 0xff);
                MusicInfo[2] = ((data[5] & 0xff) << 8) + (data[6] & 0xff);
                MusicInfo[3] = ((data[7] & 0xff) << 8) + (data[8] & 0xff);
                intent.putExtra("DEVICE_MUSIC_INFO",new ScancochipMsg(MusicInfo,device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_PLAY_MUSICID:
                intent.setAction("DEVICE_PLAY_MUSICID");
                // MusicID is declared here and reused by the following three cases for their own
                // 16-bit values, which are not music ids.
                int MusicID = ((data[1] & 0xff) << 8) + (data[2] & 0xff);
                intent.putExtra("DEVICE_PLAY_MUSICID",new ScancochipMsg(MusicID,device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_PLAY_MUSIC_TOTAL:
                // Same unsigned big-endian decoding as the id, e.g. 0x01 then 0x00 gives 256.
                MusicID = ((data[1] & 0xff) << 8) + (data[2] & 0xff);
                intent.setAction("DEVICE_PLAY_MUSIC_TOTAL");
                intent.putExtra("DEVICE_PLAY_MUSIC_TOTAL",new ScancochipMsg(MusicID,device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_PLAY_CUR_TIME:
                MusicID = ((data[1] & 0xff) << 8) + (data[2] & 0xff);
                intent.setAction("DEVICE_PLAY_CUR_TIME");
                intent.putExtra("DEVICE_PLAY_CUR_TIME",new ScancochipMsg(MusicID,device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_PLAY_TOTAL_TIME:
                MusicID = ((data[1] & 0xff) << 8) + (data[2] & 0xff);
                intent.setAction("DEVICE_PLAY_TOTAL_TIME");
                intent.putExtra("DEVICE_PLAY_TOTAL_TIME",new ScancochipMsg(MusicID,device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_PLAY_STATUS:
                System.arraycopy(data, 1, valueData, 0, valueData.length);
                intent.setAction("DEVICE_PLAY_STATUS");
                intent.putExtra("DEVICE_PLAY_STATUS",new ScancochipMsg(byteToIntArray(valueData),device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_EQ_MODE:
                intent.setAction("DEVICE_EQ_MODE");
                switch (data[1]){
                    // The constant is cast to byte because data[1] is a byte; without the cast a
                    // value above 127 could never equal a signed byte here.
                    case (byte) EqAction.EQ_IS_CUSTOM:
                        // The custom array starts at index 1, so its first element is the mode
                        // byte itself and the band values follow it.
                        System.arraycopy(data, 1, valueData, 0, valueData.length);
                        // Same action as the preset case but a different extra key, so receivers
                        // must check for both DEVICE_EQ_CUSTOM_MODE and DEVICE_EQ_MODE.
                        intent.putExtra("DEVICE_EQ_CUSTOM_MODE",new ScancochipMsg(byteToIntArray(valueData),device));
                        break;
                    default:
                        // Preset modes are sent as a sign-extended int.
                        intent.putExtra("DEVICE_EQ_MODE",new ScancochipMsg((int)data[1],device));
                        break;
                }
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_REP_MODE:
                intent.setAction("DEVICE_REP_MODE");
                intent.putExtra("DEVICE_REP_MODE",new ScancochipMsg((int)data[1],device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_FM_TOTAL_CH:
                intent.setAction("DEVICE_FM_TOTAL_CH");
                intent.putExtra("DEVICE_FM_TOTAL_CH",new ScancochipMsg((int)data[1],device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_FM_CUR_CH:
                intent.setAction("DEVICE_FM_CUR_CH");
                intent.putExtra("DEVICE_FM_CUR_CH",new ScancochipMsg((int)data[1],device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_FM_FREQ:
                // Unsigned big-endian, e.g. 0x03 then 0xF9 gives 1017.
                int value = ((data[1] & 0xff) << 8) + (data[2] & 0xff);
                // The value is in tenths of a MHz and is broadcast as it is, e.g. 1017 for 101.7.
                float freq = value;
                intent.setAction("DEVICE_FM_CURRENT_FREQ");
                intent.putExtra("DEVICE_FM_CURRENT_FREQ",new ScancochipMsg(freq,device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_FM_LIST:
                // Unlike the shared payload array, this one skips both the command byte and the
                // stage byte, matching the music list layout.
                valueData = new byte[data.length - 2];
                System.arraycopy(data, 2, valueData, 0, valueData.length);
                intent.setAction("DEVICE_FM_LIST");
                // Stages 1 and 2 are passed to FmParse and send nothing; stages 4 and 5 send a
                // broadcast with no extra.
                switch (data[1]){
                    case 1://第一包
                        FmParse.getInstance().parseStart(valueData);
                        break;
                    case 2://中间包
                        FmParse.getInstance().parseMid(valueData);
                        break;
                    case 4://传送完成
                    case 5://全部接收完成
                        localBroadcast.sendBroadcast(intent);
                        break;
                }
                break;
            case BT_FM_SEEK_STATUS:
                // The action is DEVICE_FM_SEARCH, not a name taken from the protocol constant.
                intent.setAction("DEVICE_FM_SEARCH");
                intent.putExtra("DEVICE_FM_SEARCH",new ScancochipMsg((int)data[1],device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_LIST_OVER:
                intent.setAction("DEVICE_LIST_OVER");
                // Carries only the device, with no value from the packet.
                intent.putExtra("DEVICE_LIST_OVER",new ScancochipMsg(device));
                localBroadcast.sendBroadcast(intent);
                break;
            case BT_SHAKE:
                intent.setAction("DEVICE_SHAKE");
                intent.putExtra("DEVICE_SHAKE",new ScancochipMsg((int)data[1],device));
                localBroadcast.sendBroadcast(intent);
                break;
        }
    }

    /**
     * Masks each byte with 0xff so values come out in 0 to 255, e.g. 0x80 gives 128 instead of
     * -128; an empty input gives an empty array.
     */
    private int[] byteToIntArray(byte[] data){
        int[] outData = new int[data.length];
        for (int i = 0;i<outData.length;i++)
            outData[i] = (data[i] & 0xff);
        return outData;
    }
}
