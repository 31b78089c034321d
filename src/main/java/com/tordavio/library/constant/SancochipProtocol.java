/*
 * Protocol identifies each command by its position: a constant's index is its ordinal, and
 * getByValue maps an integer back to a constant by scanning values(). Beside it sit string keys
 * for search results and for OTA control and sending, plus a mutable static package name.
 */
package com.tordavio.library.constant;

public class SancochipProtocol {

    public static final String SEARCH_RTN_INFO = "SCANCOCHIP_BLUETOOTH_SEARCH_RTN_INFO";

    //test
    public static final String TEST_BOX = "TEST_BOX";

    public static final String BT_OTA_CTRL = "BT_OTA_CTRL";

    public static final String BT_OTA_SEND = "BT_OTA_SEND";

    /**
     * This field is neither final nor initialised, so it is null until some code assigns it, and
     * all readers share one value.
     */
    public static String CURRENT_PACKAGE_NAME;

    public enum Protocol {
        /**
         * NOTUSE takes index 0, so commands start at 1. Inserting or reordering constants shifts
         * every later index.
         */
        NOTUSE, BT_HANDSHAKE, BT_ACK, BT_CFG,

        BT_HEARTBEAT, BT_PRODUCE_NAME, BT_SOFTWARE_VER, BT_DC_STATUS,
        BT_DEV_VOLTAGE, BT_DEV_RSSI, BT_DEV_NAME, BT_SYSTEM_TIME,
        BT_ALARM_TIME, BT_DEL_ALARM_TIME, BT_ALARM_STATUS, BT_LAMP_STATUS,
        BT_RGB_MODE, BT_RGBW_VAL, BT_RHYTHM_STATUS, BT_SCENE_MODE,
        BT_A2DP_STATUS, BT_DEVICE_STATUS, BT_WORK_MODE, BT_VOLUME,
        BT_MUTE_STATUS, BT_SET_KEY_VAL, BT_MUSIC_LIST, BT_MUSIC_NAME,
        BT_MUSIC_INFO, BT_PLAY_MUSICID, BT_PLAY_MUSIC_TOTAL, BT_PLAY_CUR_TIME,
        BT_PLAY_TOTAL_TIME, BT_PLAY_STATUS, BT_EQ_MODE, BT_REP_MODE,
        BT_FM_TOTAL_CH, BT_FM_CUR_CH, BT_FM_FREQ, BT_FM_LIST, BT_FM_SEEK_STATUS,
        BT_LIST_OVER, BT_SHAKE, BT_VOLUME_TREBLE, BT_VOLUME_BASS, BT_MIC_VOLUME,
        BT_MIC_ECHO, BT_MIC_REPEAT_CNT, BT_MIC_DELAY_TIME, BT_MIC_TREBLE,
        BT_MIC_BASS, BT_MIC_WET, BT_MIC_FEEDBACK, BT_TASK_READY,
        APP_GET_MODE_INFO, BT_MIC_VOICE_REMOVE, BT_MIC_PRI, BT_MUSIC_3D,
        BT_DAC_LOUD, BT_AI_ENTER, BT_AI_FINISH, BT_AI_EIXT, BT_REC_INFO,
        BT_FILE_OPT, BT_VOICE_SUBMODE, BT_CFG_APPSET;


        private int index;

        /**
         * Copies ordinal() into index, so index always equals the constant's declared position.
         */
        Protocol() {
            this.index = this.ordinal();
        }

        public int getIndex() {
            return index;
        }

        /**
         * Runs a linear scan over the 66 constants, which hold indices 0 to 65. For example,
         * getByValue(1) gives BT_HANDSHAKE, while getByValue(66) or getByValue(-1) falls through
         * to null.
         */
        public static Protocol getByValue(int index) {
            for (Protocol protocol : Protocol.values()) {
                if (protocol.getIndex() == index) {
                    return protocol;
                }
            }
            // Callers must null-check, because any unmatched code ends here.
            return null;
        }


    }

}
