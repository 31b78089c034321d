/*
 * Keys for EQ mode messages, plus a marker value for a custom EQ.
 */
package com.tordavio.library.constant;

public class EqAction {

    public final static String DEVICE_EQ_MODE = "DEVICE_EQ_MODE";
    public final static String DEVICE_EQ_CUSTOM_MODE = "DEVICE_EQ_CUSTOM_MODE";
    /**
     * Held as int 255, so a signed byte read as -1 only matches after masking with 0xFF.
     */
    public final static int EQ_IS_CUSTOM = 0xFF;

}
