/*
 * Runs a device upgrade over Bluetooth as an observer of a subject. It keeps only maps from one
 * channel and dispatches on the first byte the device sends. prepareOtaData loads the whole stream
 * into memory and computes a file CRC. Sending waits for the device's 0x05 request: each request
 * starts a thread that sends one 210-byte block in chunks, then a control frame with the packet
 * number and the block's CRC. A Handler reports progress and turns 5-second timeouts into failure.
 * progress, packetNumb and isStart are shared between the send threads and the callbacks, and
 * results go out as local broadcasts.
 */
package com.tordavio.library.observable;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordavio.library.bean.ScancochipMsg;
import com.tordavio.library.callback.BluetoothOtaProgress;
import com.tordavio.library.callback.DataTransform;
import com.tordavio.library.service.SCCCommunication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

public class SccOtaParseData implements SccNotifyObserver{
    private LocalBroadcastManager localBroadcast;
    private SccNotifySubject manage;
    /**
     * Starts at -1, which no masked request byte (0..255) can equal, so the first request always
     * takes the final branch of checkRequest.
     */
    private int packetNumb = -1;
    private byte[] crc = new byte[2];
    private byte[] fileData;
    /**
     * Index of the next 210-byte block; sendData copies from progress * 210 and increments it
     * after each block.
     */
    private int progress = 0;
    private String sendWay = "ONE_PACK_40_BYTE";
    private final static int UP_PROGRESS = 0;
    private final static int UP_SEND_TIMEOUT = 1;
    private final static int UP_RESULT_TIMEOUT = 2;
    private BluetoothOtaProgress callback;
    private DataTransform transform;
    private int whichDevice;

    /**
     * Stays 0 until the first block is sent, so earlier progress callbacks report 0.
     */
    private int sendDataLength = 0;
    private int repeatCount = 0;
    private boolean isStart = false;
    private BluetoothDevice device;
    public SccOtaParseData(SccNotifySubject subject, Context context) {
        manage = subject;
        // Registering here means notifyMessage can run as soon as the subject publishes data, even
        // before prepareOtaData.
        manage.registerObserver(this);
        localBroadcast = LocalBroadcastManager.getInstance(context);
    }

    @Override
    public void notifyMessage(Map data) {
        // The map must contain "channl", or chan is null and the equals call throws; "device" and
        // "data" are read only for the matching channel.
        Object chan = data.get("channl");
        if(chan.equals(SCCCommunication.UUID_FF8_BLE)){
            BluetoothDevice device = (BluetoothDevice)data.get("device");
            otaRetroaction((byte[])data.get("data"), device);
        }
    }

    public void prepareOtaData(InputStream stream, String sendWay, BluetoothOtaProgress callback, int whichDevice, DataTransform transform){
        this.callback = callback;
        this.sendWay = sendWay;
        this.transform = transform;
        progress = 0;
        isStart = true;
        try {
            // The buffer is sized from available() and filled with one read; nothing is sent until
            // the device asks.
            fileData = new byte[stream.available()];
            stream.read(fileData);
            this.whichDevice = whichDevice;
            // All ones (0xFFFF) is the CRC start value; CRCtoByte uses polynomial 0x1021,
            // processing each byte from its top bit down.
            short ans = (short)(0xffff & 0xffff);
            for(int i = 0; i < fileData.length; i++){
                ans = CRCtoByte(ans, fileData[i]);
            }
            // The CRC is stored high byte first, matching the order of the final 0x02 frame.
            crc[0] = (byte)((ans >> 8) & 0xff);
            crc[1] = (byte)(ans & 0xff);
        } catch (IOException e) {
            e.printStackTrace();
            // An unread file is not sent: the session ends and the upgrade is reported as failed.
            isStart = false;
            stopComm("DEVICE_UPGRADE_FINAL_RESULT", false);
        } finally {
            if(stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
    private void onUpData(){
        // Each call starts a new thread that sends exactly one block, or the completion frame once
        // all blocks are out.
        new Thread(new sendDataThread()).start();
    }

    private Handler upProgress = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case UP_PROGRESS:
                    if(callback != null) {
                        // progress * sendDataLength is the number of bytes sent so far; e.g. a
                        // 2100-byte file with progress 5 gives 1050 / 2100 * 100 = 50.
                        callback.onProgress((int) (progress *sendDataLength / (fileData.length * 1f) * 100));
                    }
                    break;
                case UP_SEND_TIMEOUT:
                // A missing request after a block, or a missing final result after the 0x02 frame,
                // both end the session as a failure without retry.
                case UP_RESULT_TIMEOUT:
                    stopComm("DEVICE_UPGRADE_FINAL_RESULT", false);
                    break;
            }
        }
    };

    public void checkComm(byte[] bytes, int whichDevice){
        // On a leading 0x02 this stops the session: the send timeout is cancelled, send threads
        // return at once and progress is no longer reported.
        if(bytes[0] == 0x02){
            upProgress.removeMessages(UP_SEND_TIMEOUT);
            isStart = false;
            callback = null;
        }

    }

    private void stopComm(String action, boolean isRetry){
        Intent intent = new Intent();
        byte[] check = new byte[]{0x02};
        // The 0x02 control byte goes to the device first; the broadcast always carries a failed
        // ScancochipMsg and the device last seen in otaRetroaction.
        transform.sendData("BT_OTA_CTRL", check, whichDevice);
        intent.setAction(action);
        intent.putExtra("isRetry", isRetry);
        intent.putExtra("DEVICE_UPGRADE_FINAL_RESULT", new ScancochipMsg(false, device));
        intent.putExtra("device", device);
        localBroadcast.sendBroadcast(intent);
    }

    private void checkRequest(byte[] bytes, BluetoothDevice device){
        // Any request cancels the 5-second send timeout scheduled after the previous block.
        upProgress.removeMessages(UP_SEND_TIMEOUT);
        int[] request = byteToInt(bytes);
        // After packet 0xff, a request for 0 is the wrap to the next number, so the next block is
        // sent without stepping back.
        if(packetNumb == 0xff && request[1] == 0x00){
            packetNumb = request[1];
            onUpData();
            repeatCount = 0;
        }else if(packetNumb == 0xff && request[1] != 0x0){
            // Stepping progress back one resends the block just sent; e.g. progress 10 becomes 9
            // and block 9 goes again under the new number.
            progress--;
            if(progress < 0){
                progress = request[1];
            }
            packetNumb = request[1];
            onUpData();
            repeatCount = 0;
        }else if(packetNumb == 0x0 && request[1] == 0x0){
            progress--;
            if(progress < 0){
                progress = request[1];
            }
            packetNumb = request[1];
            onUpData();
            repeatCount = 0;
        }else if(packetNumb == request[1]){
            // With repeatCount at 0 to 3 the block is resent and the count grows, so the fifth
            // identical request in a row stops with a retry broadcast.
            if(repeatCount > 3){
                stopComm("DEVICE_UPGRADE_FAILED_RETRY", true);
                return;
            }
            repeatCount++;
            progress--;
            if(progress < 0){
                progress = request[1];
            }
            packetNumb = request[1];
            onUpData();
        }else {
            packetNumb = request[1];
            onUpData();
            repeatCount = 0;
        }
    }

    /**
     * Masking with 0xff turns signed bytes into 0..255, so 0xff compares correctly against
     * packetNumb.
     */
    private int[] byteToInt(byte[] data){
        int[] da = new int[data.length];
        for(int i = 0; i < data.length; i++){
            da[i] = data[i] & 0xff;
        }
        return da;
    }
    
    public void otaRetroaction(byte[] btArray, BluetoothDevice device) {
        Intent intent = new Intent();
        this.device = device;
        // 0x04 is the final result (byte 1: 1 success, 0 failure), 0x05 a block request, and 0x03
        // an upgrade status.
        switch (btArray[0]) {
            case 0x04:
                upProgress.removeMessages(UP_RESULT_TIMEOUT);
                intent.setAction("DEVICE_UPGRADE_FINAL_RESULT");
                if (btArray[1] == 0) {
                    intent.putExtra("DEVICE_UPGRADE_FINAL_RESULT", new ScancochipMsg(false, device));
                } else if (btArray[1] == 1) {
                    intent.putExtra("DEVICE_UPGRADE_FINAL_RESULT", new ScancochipMsg(true, device));
                }
                break;

            case 0x05:
                checkRequest(btArray, device);
                break;
            case 0x03:
                if (btArray[1] == 0) {
                    intent.setAction("DEVICE_UPGRADE_FAILED");
                } else if (btArray[1] == 1) {
                    intent.setAction("DEVICE_UPGRADE_SUCC");
                }
                break;
        }

        // Every first byte except 0x05 is broadcast, including unmatched ones, whose intent then
        // has no action.
        if(btArray[0] != 0x05)
        localBroadcast.sendBroadcast(intent);
    }
    /**
     * 计算CRC
     */
    private short CRCtoByte(short crcs, byte data) {
        // Each step compares the CRC's top bit with data bit 7 - j, placed at bit 7 by the shift;
        // if they differ, shift left and xor 0x1021, otherwise just shift.
        for (int j = 0; j < 8; j++) {
            crcs = (short) ((((crcs & 0xffff) >> 8) ^ (data << j)) & 0x80) != 0 ?
                    (short) (((crcs & 0xffff) << 1) ^ 0x1021) : (short)((crcs & 0xffff) << 1);
        }
        return crcs;

    }

    private class sendDataThread implements Runnable{

        @Override
        public void run() {
            // isStart is false before prepareOtaData and after checkComm or a failed read, and
            // then no data is sent.
            if(!isStart){
                return;
            }
            // Every mode uses 210-byte blocks and differs only in chunk size and delay in ms; an
            // unknown mode sends nothing and schedules no timeout.
            switch (sendWay){
                case "ONE_PACK_20_BYTE":
                    sendDataLength = 210;
                    sendData(sendDataLength, 20, 25);
                    break;

                case "ONE_PACK_30_BYTE":
                    sendDataLength = 210;
                    sendData(sendDataLength, 30, 50);
                    break;

                case "ONE_PACK_40_BYTE":
                    sendDataLength = 210;
                    sendData(sendDataLength, 40, 50);
                    break;

                case "ONE_PACK_50_BYTE":
                    sendDataLength = 210;
                    sendData(sendDataLength, 50, 65);
                    break;

                case "ONE_PACK_60_BYTE":
                    sendDataLength = 210;
                    sendData(sendDataLength, 60, 80);
                    break;
            }
        }

        private void sendData(int onePackMaxBytes, int onePackBytes, int time){
            if(fileData == null || progress * onePackMaxBytes < 0){
                return;
            }
            if(fileData.length - progress * onePackMaxBytes > 0) {
                byte[] oneByte;
                // This picks a full block unless only the last, shorter block remains; e.g. 500
                // bytes gives 500 % 210 = 80, so blocks 0 and 1 hold 210 bytes, block 2 holds 80
                // and progress 3 sends the completion frame.
                if(fileData.length - progress * onePackMaxBytes - fileData.length % onePackMaxBytes >= onePackMaxBytes){
                    oneByte = new byte[onePackMaxBytes];
                }else {
                    oneByte = new byte[fileData.length % onePackMaxBytes];
                }
                System.arraycopy(fileData, progress * onePackMaxBytes, oneByte, 0, oneByte.length);

                short ans = (short)(0xffff & 0xffff);
                byte[] crc16 = new byte[2];
                for(int i = 0; i < oneByte.length; i++){
                    ans = CRCtoByte(ans, oneByte[i]);
                }
                crc16[0] = (byte)((ans >> 8) & 0xff);
                crc16[1] = (byte)(ans & 0xff);

                // Chunks are onePackBytes long with a shorter last one, each followed by the
                // delay; 210 bytes at 40 per chunk makes six writes.
                for(int i = 0; i < oneByte.length; i += onePackBytes){
                    if (i + onePackBytes < oneByte.length) {
                        byte[] temps = Arrays.copyOfRange(oneByte, i, i + onePackBytes);
                        transform.sendData("BT_OTA_SEND", temps, whichDevice);
                    }else {
                        byte[] temps = Arrays.copyOfRange(oneByte, i, oneByte.length);
                        transform.sendData("BT_OTA_SEND", temps, whichDevice);
                    }
                    try {
                        Thread.sleep(time);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The frame is 0x05, the packet number's low byte, then the block CRC high and
                // low.
                byte[] checkData = new byte[]{0x05, (byte)packetNumb, crc16[0], crc16[1]};
                transform.sendData("BT_OTA_CTRL", checkData, whichDevice);
                // progress advances before the device confirms; if no request arrives within 5 s,
                // the session fails.
                progress++;
                upProgress.sendEmptyMessageDelayed(UP_SEND_TIMEOUT, 5000);
            }else {
                // all packets sent: report the whole-file CRC and wait for the final result
                byte[] complete = new byte[]{0x02, crc[0], crc[1]};
                transform.sendData("BT_OTA_CTRL", complete, whichDevice);
                upProgress.removeMessages(UP_SEND_TIMEOUT);
                upProgress.sendEmptyMessageDelayed(UP_RESULT_TIMEOUT, 5000);
            }
            // A progress update is posted after both a block and the completion frame.
            upProgress.sendEmptyMessage(UP_PROGRESS);
        }
    }

}
