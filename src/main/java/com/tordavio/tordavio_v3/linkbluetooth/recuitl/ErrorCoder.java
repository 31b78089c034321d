/*
 * Integer result codes that MediaRecordFunc.startRecordAndFile returns to report whether recording
 * started.
 */
package com.tordavio.tordavio_v3.linkbluetooth.recuitl;

public class ErrorCoder {
    /**开启成功*/
    public static final int SUCCESS=1000;
    /**sd卡不存在*/
    public static final int E_NOSDCARD=1001;
    /**正在录音*/
    public static final int E_STATE_RECORDING=1002;
    /**录音启动异常*/
    public static final int E_UNKNOWN=1003;
}
