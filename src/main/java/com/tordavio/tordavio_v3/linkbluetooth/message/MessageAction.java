/*
 * Action strings for connection outcomes and dialog requests; each value equals its constant's
 * name.
 */
package com.tordavio.tordavio_v3.linkbluetooth.message;

public class MessageAction {
    public static final String CONNECT_SUCCESS="CONNECT_SUCCESS";//初始化蓝牙并成功连接设备
    public static final String CONNECT_FAILURE="CONNECT_FAILURE";//连接设备失败
    public static final String A2DP_DISCONNECT="A2DP_DISCONNECT";//A2DP断开连接
    public static final String SHOWUP_DIALOG="SHOWUP_DIALOG";//弹出设置弹窗
}
