package com.tordavio.library.utility;

import com.tordavio.library.constant.SCCAction;

/**
 * Key values sent with BT_SET_KEY_VAL: the key code with the press type in its top bits.
 */
public class KeyValueCalculation {

    public static byte shortPress(byte key) {
        // OR only adds bits, so key needs its press-type bits clear, or two press types would mix.
        return (byte) (key | SCCAction.KEY_SHORT_PRESS_VALUE_BASE);
    }

    public static byte longPressDown(byte key) {
        return (byte) (key | SCCAction.KEY_LONG_PRESS_VALUE_DOWN);
    }

    public static byte longPressUp(byte key) {
        return (byte) (key | SCCAction.KEY_LONG_PRESS_VALUE_UP);
    }
}
