/*
 * Switches the device's input to AUX or SPDIF and toggles playback, each time handing a packet
 * from SendDataTransform, with a device type, to the DataTransform set by setTransform. Both input
 * changes send BT_WORK_MODE with a different SCCAction value, and playState sends a short press of
 * the play/pause key through BT_SET_KEY_VAL. Each overload without a device type forwards 0, and
 * setTransform has to be called first.
 */
package com.tordavio.library.business;

import com.tordavio.library.callback.DataTransform;
import com.tordavio.library.constant.SCCAction;
import com.tordavio.library.constant.SancochipProtocol;
import com.tordavio.library.utility.KeyValueCalculation;
import com.tordavio.library.utility.SendDataTransform;

/**
 * AUX/SPDIF输入模式控制类
 */
public class SCCLineOutCtrl implements ILineOut {

    /**
     * Null until setTransform runs; every sender uses it without a check.
     */
    private DataTransform transform;


    @Override
    public void setTransform(DataTransform transform) {
        this.transform = transform;
    }

    /**
     * AUX模式
     * @param deviceType
     */
    @Override
    public void setAuxMode(int deviceType){
        // 切换指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_WORK_MODE.ordinal(), SCCAction.SWITCH_AUX), deviceType);
    }

    /**
     * AUX模式
     */
    @Override
    public void setAuxMode() {
        // Forwards the default device type 0.
        setAuxMode(0);
    }

    /**
     * 设置SPDIF模式
     */
    @Override
    public void setSpdifMode() {
        // Same default of device type 0 as setAuxMode.
        setSpdifMode(0);
    }

    /**
     * 设置SPDIF模式
     * @param deviceType
     */
    @Override
    public void setSpdifMode(int deviceType) {
        // 切换指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_WORK_MODE.ordinal(), SCCAction.SWITCH_SPDIF), deviceType);
    }

    /**
     * @Description 设备控制的播放状态切换
     */
    @Override
    public void playState(int deviceType) {
        // 切换指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress(SCCAction.KEY_PLAYANDPAUSE)), deviceType);
    }

    /**
     * @Description 设备控制的播放状态切换
     */
    @Override
    public void playState() {
        // The same play/pause short press the FM and music controllers send.
        playState(0);
    }

}
