/*
 * Turns recorder requests into command frames and hands each one to a DataTransform, always with 0
 * as the cb argument. Each command code is the ordinal of a SancochipProtocol.Protocol constant.
 * play, recordState and deleteRecord share BT_SET_KEY_VAL and differ only in the SCCAction key
 * passed to KeyValueCalculation.shortPress. setTransform must run before any other method, since
 * every one of them dereferences the transform field.
 */
package com.tordavio.library.business;

import com.tordavio.library.callback.DataTransform;
import com.tordavio.library.constant.SCCAction;
import com.tordavio.library.constant.SancochipProtocol;
import com.tordavio.library.utility.KeyValueCalculation;
import com.tordavio.library.utility.SendDataTransform;

public class SCCRecCtr implements IRecord {

    /**
     * Stays null until setTransform is called, so any send before that throws
     * NullPointerException.
     */
    private DataTransform transform;

    @Override
    public void getRecInfo() {
        // The command byte is an enum ordinal, so reordering the Protocol constants changes the
        // bytes sent.
        this.transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_REC_INFO.ordinal()), 0);
    }

    @Override
    public void deleteFile(int fileType, int index, int count) {
        // Keeps only the low 16 bits of index and count, split into single bytes; for index 300
        // (0x12C) this gives low 0x2C and high 0x01.
        byte indexLow = (byte)(index % 0x100);
        byte indexHigh = (byte)((index >> 8) % 0x100);
        byte countLow = (byte)(count % 0x100);
        byte countHigh = (byte)((count >> 8) % 0x100);
        // Payload order is fileType, then index and count, each with its high byte first.
        byte[] data = new byte[]{(byte)fileType, indexHigh, indexLow, countHigh, countLow};
        this.transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_FILE_OPT.ordinal(),
                data),0);
    }

    @Override
    public void getVoiceSubMode() {
        this.transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_VOICE_SUBMODE.ordinal()),0);
    }

    @Override
    public void setStorage(int mode) {
        this.transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_CFG_APPSET.ordinal(), mode),0);
    }

    @Override
    public void play() {
        //播放键值 0x17
        // Sent as a short press of the key value, the same path a physical button takes.
        this.transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(),
                KeyValueCalculation.shortPress(SCCAction.KEY_REC_PLAY)),0);
    }

    @Override
    public void recordState() {
        //录音键值 0x15
        this.transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(),
                KeyValueCalculation.shortPress(SCCAction.KEY_RECORD)),0);
    }

    @Override
    public void deleteRecord() {
        //删除录音键值 0x16
        this.transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(),
                KeyValueCalculation.shortPress(SCCAction.KEY_DELETE)),0);
    }

    @Override
    public void setTransform(DataTransform transform) {
        this.transform = transform;
    }
}
