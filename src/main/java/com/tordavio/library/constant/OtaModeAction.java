/*
 * Constants for firmware upgrade: three integer upgrade modes, string keys for upgrade results and
 * states, and string keys naming packet sizes from 20 to 70 bytes in steps of 10.
 */
package com.tordavio.library.constant;

public class OtaModeAction {

    /**
     * Modes run 1 to 3 as the scope widens from MP3 only, to Bluetooth plus MP3, to all.
     */
    public final static int UP_MODE_ONLY_MP3 = 0x01;
    public final static int UP_MODE_BT_AND_MP3 = 0x02;
    /**
     * The packet-size keys below are plain strings, and the byte count appears only in each name.
     * Code that needs the number must map the key to it itself.
     */
    public final static int UP_MODE_ALL = 0x03;

    /**
     * 设备升级成功
     */
    public static final String DEVICE_UPGRADE_SUCC = "DEVICE_UPGRADE_SUCC";
    /**
     * 设备升级失败
     */
    public static final String DEVICE_UPGRADE_FAILED = "DEVICE_UPGRADE_FAILED";
    /**
     * 设备空间不足
     */
    public static final String DEVICE_INSUFFICIEN_SPACE = "DEVICE_INSUFFICIEN_SPACE";
    /**
     * 设备收到的升级数据已经处理完成
     */
    public static final String DEVICE_UPGRADE_FINAL_RESULT = "DEVICE_UPGRADE_FINAL_RESULT";
    /**
     * 设备升级失败重新发送上个数据包
     */
    public static final String DEVICE_UPGRADE_FAILED_RETRY = "DEVICE_UPGRADE_FAILED_RETRY";
    /**
     * 设备进入升级状态
     */
    public static final String DEVICE_UPGRADE_FIRMWARE_STATE = "DEVICE_UPGRADE_FIRMWARE_STATE";


    /**
     * 一个包发送20个byte
     */
    public static final String ONE_PACK_20_BYTE = "ONE_PACK_20_BYTE";
    /**
     * 一个包发送30个byte
     */
    public static final String ONE_PACK_30_BYTE = "ONE_PACK_30_BYTE";
    /**
     * 一个包发送40个byte
     */
    public static final String ONE_PACK_40_BYTE = "ONE_PACK_40_BYTE";
    /**
     * 一个包发送50个byte
     */
    public static final String ONE_PACK_50_BYTE = "ONE_PACK_50_BYTE";
    /**
     * 一个包发送60个byte
     */
    public static final String ONE_PACK_60_BYTE = "ONE_PACK_60_BYTE";
    /**
     * 一个包发送70个byte
     */
    public static final String ONE_PACK_70_BYTE = "ONE_PACK_70_BYTE";
}
