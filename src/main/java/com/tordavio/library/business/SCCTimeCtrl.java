/*
 * Sends alarm commands through a DataTransform and passes each caller's requestCode straight
 * through as the cb argument. Reads and writes share a command: BT_ALARM_TIME and BT_ALARM_STATUS
 * are sent with no payload to query and with a payload to set, so the payload alone tells the two
 * apart.
 */
package com.tordavio.library.business;

import com.tordavio.library.callback.DataTransform;
import com.tordavio.library.constant.SancochipProtocol;
import com.tordavio.library.utility.SendDataTransform;

public class SCCTimeCtrl extends SancochipDeviceCtrlManager implements SancochipDeviceTime {

    /**
     * Null until setTransform runs; every alarm method dereferences it.
     */
    private DataTransform transform;
    private static SCCTimeCtrl instance;


    @Override
    public void getAlarmTime(int requestCode) {
        this.transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_ALARM_TIME.ordinal())
                        , requestCode);
    }

    @Override
    public void setAlarmTime(byte[] time, int requestCode) {
        // The time array goes to transForm as given; its length and layout are not checked here.
        this.transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_ALARM_TIME.ordinal(), time)
                , requestCode);
    }

    @Override
    public void deleteAlarmTime(byte num, int requestCode) {
        this.transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_DEL_ALARM_TIME.ordinal(), num)
                , requestCode);
    }

    @Override
    public void getAlarmTimeState(int requestCode) {
        this.transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_ALARM_STATUS.ordinal())
                , requestCode);
    }

    @Override
    public void setAlarmTimeState(byte state, int requestCode) {
        this.transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_ALARM_STATUS.ordinal(), state)
                , requestCode);
    }

    @Override
    public void setTransform(DataTransform transform) {
        this.transform = transform;
    }
}
