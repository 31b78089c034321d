/*
 * Integer codes for the device's work modes: 0 to 6 for Bluetooth, USB, SD card, FM, AUX, optical
 * and embedded, and 0xFF for shutdown. SCCAction repeats the same numbers in its SWITCH_
 * constants.
 */
package com.tordavio.library.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModeArgument {

    /**
     * 关机
     */
    public static final int SWITCH_SHUTDOWN = 0xFF;
    /**
     * 蓝牙模式
     */
    public static final int SWITCH_BT = 0;
    /**
     * USB模式
     */
    public static final int SWITCH_USB = 1;
    /**
     * SD模式 （TF 卡）
     */
    public static final int SWITCH_SD = 2;
    /**
     * fm 模式
     */
    public static final int SWITCH_FM = 3;
    /**
     * AUX 模式
     */
    public static final int SWITCH_AUX = 4;
    /**
     * 光纤 模式
     */
    public static final int SWITCH_SPDIF = 5;
    /**
     * 嵌入式 模式
     */
    public static final int SWITCH_SPEECH = 6;

    /**
     * SOURCE retention drops this annotation from compiled classes, so it can serve only
     * source-level checks, and it declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SwithcMode {

    }

}
