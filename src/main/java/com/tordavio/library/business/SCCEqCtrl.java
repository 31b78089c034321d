/*
 * Turns equalizer requests into BT_EQ_MODE packets built by SendDataTransform and hands each one,
 * with a device type, to the DataTransform given through setTransform. A query sends the command
 * alone, a preset change adds the mode id, and a custom curve adds the EQ_IS_CUSTOM flag followed
 * by one byte per value. Every overload without a device type forwards 0. setTransform must run
 * before any other call, because each sender dereferences the field without a check.
 */
package com.tordavio.library.business;

import com.tordavio.library.callback.DataTransform;
import com.tordavio.library.constant.EqAction;
import com.tordavio.library.constant.SancochipProtocol;
import com.tordavio.library.utility.SendDataTransform;

/**
 * 音效控制类
 */
public class SCCEqCtrl implements ISCCEq {

    private DataTransform transform;

    @Override
    public void getEqMode(int deviceType){
        // 查询指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_EQ_MODE.ordinal()), deviceType);
    }

    @Override
    public void getEqMode() {
        getEqMode(0);
    }

    @Override
    public void setEqMode(int eqModeId, int deviceType) {
        // 切换指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_EQ_MODE.ordinal(), eqModeId), deviceType);
    }

    @Override
    public void setEqMode(int eqModeId) {
        setEqMode(eqModeId, 0);
    }

    /**
     * valueArr must not be null, since intToBytes reads its length; an empty array still sends the
     * custom flag, with no value bytes after it.
     */
    @Override
    public void setCustomEqMode(int[] valueArr, int deviceType) {
        // 转int数组为byte数组
        byte[] bytes = intToBytes(valueArr);
        // 自定义采样，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_EQ_MODE.ordinal(), (byte) EqAction.EQ_IS_CUSTOM,bytes), deviceType);
    }

    @Override
    public void setCustomEqMode(int[] valueArr) {
        setCustomEqMode(valueArr, 0);
    }

    /**
     * int数组转byte数组
     */
    private byte[] intToBytes(int[] intArr){
        // 获取数组长度
        int len = intArr.length;
        // 声明一个byte数组
        byte[] bytes = new byte[len];
        // for 循环转换
        for (int i = 0; i < len; i++) {
            // The cast keeps only the low 8 bits: 12 stays 12, -6 becomes 0xFA, and 300 wraps to
            // 44.
            bytes[i] = (byte)intArr[i];
        }
        return bytes;
    }

    @Override
    public void setTransform(DataTransform transform) {
        this.transform = transform;
    }

}
