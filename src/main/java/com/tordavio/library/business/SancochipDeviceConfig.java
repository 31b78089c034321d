/*
 * Declares the device-level command set: key presses, mode switching, volume, mute, system time,
 * handshake, naming, version and voltage queries, custom commands and shutdown. Many operations
 * come in two overloads, one without and one with an int cb; some, such as setDeviceKey,
 * setSystemTime and getHeartBeat, exist only in the cb form.
 */
package com.tordavio.library.business;

public interface SancochipDeviceConfig {

    void getDeviceState();

    void getDeviceState(int cb);

    void deviceTestBox(int flag, int param1, int param2, int param3, int cb);

    void getDeviceKeyVal(int cb);

    void getA2dpState();

    void getA2dpState(int cb);

    void setDeviceKey(byte key, int cb);

    void setSystemTime(byte[] data, int cb);

    void setHandShake(byte[] data, int cb);

    void setDeviceName(String model, int cb);

    void getAck(int cb);

    void setAck(byte sta, int cb);

    void getHandShake(int cb);

    void getProduceName(int cb);

    void getMuteState(int cb);

    /**
     * Key input comes in three shapes: shortPress, longPressDown and longPressUp as separate
     * halves of a held key, and normalPress, which takes a status byte rather than a key.
     */
    void shortPress(byte key);

    void shortPress(byte key, int cb);

    void longPressDown(byte key);

    void longPressDown(byte key, int cb);

    void longPressUp(byte key);

    void longPressUp(byte key, int cb);

    void switchMode(int mode);

    void switchMode(int mode, int cb);

    void getCurrentPlayState();

    void getCurrentPlayState(int cb);

    void getDeviceVoltage();

    void getDeviceVoltage(int cb);

    void getSoftWareVersion();

    void getSoftWareVersion(int cb);

    void setVolume(int volume);

    void setVolume(int volume, int cb);

    void getVolume();

    void getVolume(int cb);

    void getCurModeInfo();

    void getCurModeInfo(int cb);

    void getModeState();

    void getModeState(int cb);

    void setModeState(int sta);

    void setModeState(int sta, int cb);

    void setMuteState(byte sta, int cb);

    void normalPress(byte sta);

    void normalPress(byte sta, int cb);

    void setShutDown();

    void setShutDown(int cb);

    /**
     * Custom commands are keyed by a String cmd; setDeviceCustom adds a byte payload, while
     * getDeviceCustom takes only the cmd.
     */
    void setDeviceCustom(String cmd, byte[] value, int cb);

    void getSignalLevel(int cb);

    void getDeviceCustom(String cmd, int cb);

    void getHeartBeat(int cb);

    void getConfig();

    void getConfig(int cb);

    void getSystemTime(int cb);

    void shake(int strength);

    void shake(int strength, int cb);
}
