/*
 * Names the keys under which lighting values, the reconnect address and permission-denial records
 * are saved, plus a two-day interval in milliseconds.
 */
package com.tordavio.tordavio_v3.linkbluetooth.constant;

/**
 * Each string key equals its own field name, and 172800000 is 2 × 24 × 60 × 60 × 1000, which is
 * two days in milliseconds.
 */
public class SaveConstant {
    /**
     * 灯光模块
     */
    public static final String LAMP_LIGHT = "LAMP_LIGHT";
    /**
     * 颜色角度
     */
    public static final String COLOR_DEGREE = "COLOR_DEGREE";
    /**
     * 颜色 copy
     */
    public  static final String COLOR_RGBS = "COLOR_RGBS";
    /**
     * 亮度 copy
     */
    public  static final String LIGHT_RGBS = "LIGHT_RGBS";
    /**
     * 蓝牙重连地址
     */
    public static final  String RECONNECT_ADDRESS ="RECONNECT_ADDRESS";
    /**
     * 拒绝录音权限的保存
     */
    public static final  String DENIAL_PERMISSION_RECORD = "DENIAL_PERMISSION_RECORD";
    /**
     * 拒绝存储权限
     */
    public static final  String DENIAL_PERMISSION_STORAGE = "DENIAL_PERMISSION_STORAGE";
    /**
     * 拒绝定位上
     */
    public static final  String DENIAL_PERMISSION_BLUE = "DENIAL_PERMISSION_BLUE";
    /**
     * 两天的时间间隔
     */
    public static final long DENIAL_PERMISSION_SPACE = 172800000;

}
