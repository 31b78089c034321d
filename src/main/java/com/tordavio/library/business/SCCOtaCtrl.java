/*
 * Drives over-the-air firmware upgrades through the DataTransform given by setTransform. Start and
 * stop go out as the named command BT_OTA_CTRL with a raw payload, {0x01, way} to begin and {0x02}
 * to stop, while the firmware stream and the BluetoothOtaProgress callback are passed to the
 * transform's sendOtaInfo. Stopping first hands {0x02} to the transform and then posts a local
 * DEVICE_UPGRADE_FAILED_RETRY broadcast with isRetry false, so setContext has to be called before
 * stopUpgrade. Overloads without a device type forward 0.
 */
package com.tordavio.library.business;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordavio.library.callback.BluetoothOtaProgress;
import com.tordavio.library.callback.DataTransform;

import java.io.InputStream;

/**
 * ota升级的控制代码
 */
public class SCCOtaCtrl implements SancochipDeviceOta {

    private DataTransform transform;

    /**
     * Used only by stopUpgrade to obtain the LocalBroadcastManager; null until setContext runs.
     */
    private Context context;

    /**
     * @Description 蓝牙升级是否触发
     */
    @Override
    public void isStartUpOta(int way, int deviceType) {
        // 切换指令，添加到队列
        transform.sendData("BT_OTA_CTRL", new byte[]{0x01, (byte)way}, deviceType);
    }

    /**
     * @Description 蓝牙升级是否触发
     */
    @Override
    public void isStartUpOta(int way) {
        // Forwards device type 0 with the caller's way byte.
        isStartUpOta(way, 0);
    }

    /**
     * @Description 蓝牙升级发包
     */
    @Override
    public void sendUpData(InputStream inputStream, String sendWay, BluetoothOtaProgress progress, int deviceType) {
        // ota数据流传输
        transform.sendOtaInfo(inputStream, sendWay, progress, deviceType);
    }

    /**
     * @Description 蓝牙升级发包
     */
    @Override
    public void sendUpData(InputStream inputStream, String sendWay, BluetoothOtaProgress progress) {
        // Nothing here reads or closes the stream; it goes straight to sendOtaInfo together with
        // its label and the progress callback.
        sendUpData(inputStream, sendWay, progress, 0);
    }

    /**
     * @Description 升级停止
     */
    @Override
    public void stopUpgrade(int deviceType){
        // 获取本地广播实例
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        // 创建意图对象
        Intent mIntent = new Intent();
        // 切换指令，添加命令到队列
        transform.sendData("BT_OTA_CTRL", new byte[]{0x02}, deviceType);
        // 设置广播的动作
        mIntent.setAction("DEVICE_UPGRADE_FAILED_RETRY");
        // 设置不重试
        mIntent.putExtra("isRetry", false);
        // 广播消息
        localBroadcastManager.sendBroadcast(mIntent);
    }

    /**
     * @Description 升级停止
     */
    @Override
    public void stopUpgrade() {
        stopUpgrade(0);
    }

    @Override
    public void setTransform(DataTransform transform) {
        this.transform = transform;
    }

    public void setContext(Context context){
        this.context = context;
    }

}
