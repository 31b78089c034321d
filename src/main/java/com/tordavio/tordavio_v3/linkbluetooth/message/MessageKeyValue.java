/*
 * A single key string whose value equals its constant's name.
 */
package com.tordavio.tordavio_v3.linkbluetooth.message;

public class MessageKeyValue {
    public static final String MOTHERBOARD_MODE_SWITCH_KEY_VALUE="MOTHERBOARD_MODE_SWITCH_KEY_VALUE";//主板模式切换按键值
}
