package com.tordavio.library.constant;

/**
 * 蓝牙UUID
 */
public class ScancochipUUID {

    //SERVICE_UUID
    public static final String SERVICE_UUID="0000fff0-0000-1000-8000-00805f9b34fb";
}
