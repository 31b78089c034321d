/*
 * String keys for FM radio updates, each valued as its own name: total and current channel,
 * current frequency, search and station list.
 */
package com.tordavio.library.constant;

public class FmModeAction {

    public static final String DEVICE_FM_TOTAL_CH = "DEVICE_FM_TOTAL_CH";
    public static final String DEVICE_FM_CUR_CH = "DEVICE_FM_CUR_CH";
    public static final String DEVICE_FM_CURRENT_FREQ = "DEVICE_FM_CURRENT_FREQ";
    public static final String DEVICE_FM_SEARCH = "DEVICE_FM_SEARCH";
    public static final String DEVICE_FM_LIST = "DEVICE_FM_LIST";
}
