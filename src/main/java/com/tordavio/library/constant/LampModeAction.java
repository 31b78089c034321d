/*
 * String keys for lamp status, RGB mode, RGBW value and scene mode, each equal to its own constant
 * name.
 */
package com.tordavio.library.constant;

public class LampModeAction {

    public final static String DEVICE_LAMP_STATUS = "DEVICE_LAMP_STATUS";
    public final static String DEVICE_LAMP_RGB_MODE = "DEVICE_LAMP_RGB_MODE";
    public final static String DEVICE_LAMP_RGBW_VAL = "DEVICE_LAMP_RGBW_VAL";
    public final static String DEVICE_LAMP_SCENE_MODE = "DEVICE_LAMP_SCENE_MODE";
}
