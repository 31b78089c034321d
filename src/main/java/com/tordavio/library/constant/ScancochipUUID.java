package com.tordavio.library.constant;

/**
 * 蓝牙UUID
 */
public class ScancochipUUID {

    //SerViceUUDI
    public static final String SERVICE_UUDI="0000fff0-0000-1000-8000-00805f9b34fb";
}
