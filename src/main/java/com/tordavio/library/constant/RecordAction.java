/*
 * String keys for recording info, voice submode, app config and file operation, each valued as its
 * own constant name.
 */
package com.tordavio.library.constant;

public class RecordAction {

    public static final String REC_INFO = "REC_INFO";
    public static final String REC_VOICE_SUBMODE = "REC_VOICE_SUBMODE";
    public static final String REC_CFG_APPSET = "REC_CFG_APPSET";
    public static final String REC_FILE_OPT = "REC_FILE_OPT";

}
