/*
 * String keys for device system time, alarm time and alarm status, each valued as its own constant
 * name.
 */
package com.tordavio.library.constant;

public class TimeModeAction {


    /**
     * 设备系统时间
     */
    public static final String DEVICE_SYSTEM_TIME = "DEVICE_SYSTEM_TIME";
    /**
     * 设备闹钟时间
     */
    public static final String DEVICE_ALARM_TIME = "DEVICE_ALARM_TIME";
    /**
     * 设备闹钟状态
     */
    public static final String DEVICE_ALARM_STATUS = "DEVICE_ALARM_STATUS";
}
