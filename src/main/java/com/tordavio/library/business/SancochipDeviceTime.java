/*
 * Declares alarm operations, each with a cb; SCCTimeCtrl implements them over a DataTransform.
 */
package com.tordavio.library.business;

public interface SancochipDeviceTime extends ISCCBase {

    void getAlarmTime(int cb);

    void setAlarmTime(byte[] time, int cb);

    void deleteAlarmTime(byte num, int cb);

    void getAlarmTimeState(int cb);

    void setAlarmTimeState(byte state, int cb);
}
