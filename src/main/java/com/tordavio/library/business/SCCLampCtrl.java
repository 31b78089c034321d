/*
 * Controls the device's lamp by building packets with SendDataTransform and passing them, with an
 * explicit device type, to the DataTransform set through setTransform; this class has no overloads
 * that default the device type. Each setting pairs a query, which sends the protocol command
 * alone, with a setter that sends the same command plus a value: on/off through BT_LAMP_STATUS,
 * RGB mode, RGBW color and scene. setText reuses BT_RGBW_VAL with bytes supplied by the caller, so
 * its packet differs from setRgbwVal's only in payload.
 */
package com.tordavio.library.business;

import com.tordavio.library.callback.DataTransform;
import com.tordavio.library.constant.SancochipProtocol;
import com.tordavio.library.utility.SendDataTransform;

/**
 * 灯模式控制类
 */
public class SCCLampCtrl extends SancochipDeviceCtrlManager implements SancochipDeviceLight {

    private static SCCLampCtrl instance;

    /**
     * Has to be set before any command, because every method calls it directly.
     */
    private DataTransform transform;

    @Override
    public void getLightSwitch(int deviceType) {
        // 查询命令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_LAMP_STATUS.ordinal()), deviceType);
    }

    @Override
    public void setLightSwitch(int val, int deviceType) {
        // 设置命令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_LAMP_STATUS.ordinal(), val), deviceType);
    }

    @Override
    public void getRgbMode(int deviceType) {
        // 查询命令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_RGB_MODE.ordinal()), deviceType);
    }

    /**
     * val goes to the int overload of transForm, as in setLightSwitch and setScene.
     */
    @Override
    public void setRgbMode(int val, int deviceType) {
        // 设置命令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_RGB_MODE.ordinal(), val), deviceType);
    }

    @Override
    public void getRgbwVal(int deviceType) {
        // 查询命令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_RGBW_VAL.ordinal()), deviceType);
    }

    /**
     * Packs the color as four bytes in red, green, blue, white order; each cast keeps the low 8
     * bits, so 255 is sent as 0xFF while 256 wraps to 0 and -1 becomes 0xFF.
     */
    @Override
    public void setRgbwVal(int red, int green, int blue, int white, int deviceType) {
        // 创建数组
        byte[] bytes = new byte[4];
        // 赋值
        bytes[0] = (byte)red;
        bytes[1] = (byte)green;
        bytes[2] = (byte)blue;
        bytes[3] = (byte)white;
        // 设置命令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_RGBW_VAL.ordinal(), bytes), deviceType);
    }

    @Override
    public void getScene(int deviceType) {
        // 查询命令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_SCENE_MODE.ordinal()), deviceType);
    }

    @Override
    public void setScene(int val, int deviceType) {
        // 设置命令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_SCENE_MODE.ordinal(), val), deviceType);
    }

    /**
     * 灯显示要显示的字段
     * @param data
     * @param deviceType
     */
    public void setText(byte[] data, int deviceType){
        // 切换指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_RGBW_VAL.ordinal(), data), deviceType);
    }

    @Override
    public void setTransform(DataTransform transform) {
        this.transform = transform;
    }

}
