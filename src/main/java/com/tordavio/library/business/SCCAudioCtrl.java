/*
 * Turns audio-setting calls into command frames and passes them to the injected DataTransform.
 * SendDataTransform.transForm builds each frame from a Protocol constant's ordinal, cast to a
 * byte, and for setters also from the value. The four key-based settings instead send the generic
 * set-key command with an SCCAction key constant. Every overload without an index forwards index
 * 0. setTransform must run before any command, and SCCControler.setDeviceCtrl does this; until it
 * runs, each send reaches a null transport and throws NullPointerException.
 */
package com.tordavio.library.business;

import com.tordavio.library.callback.DataTransform;
import com.tordavio.library.constant.SCCAction;
import com.tordavio.library.constant.SancochipProtocol.Protocol;
import com.tordavio.library.utility.SendDataTransform;

public class SCCAudioCtrl implements IAudio {
    /**
     * The transport that every command goes through. Only setTransform sets it, and each call
     * replaces the previous one.
     */
    private DataTransform transform;

    @Override
    public void setVolumeTreble(int value) {
        // Index 0 is the default target for every overload without an index, so this call is the
        // same as setVolumeTreble(value, 0).
        setVolumeTreble(value,0);
    }

    @Override
    public void setVolumeTreble(int value,int index) {
        // The command byte is the position of BT_VOLUME_TREBLE in the Protocol enum, so reordering
        // constants or inserting new ones before it changes what the device receives. The cast
        // keeps only the low eight bits, so an ordinal of 130 would go out as -126.
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_VOLUME_TREBLE.ordinal(),value),index);
    }

    @Override
    public void getVolumeTreble() {
        getVolumeTreble(0);
    }

    @Override
    public void getVolumeTreble(int index) {
        // A query uses the same command byte as the matching setter, but the frame is built
        // without a value.
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_VOLUME_TREBLE.ordinal()),index);
    }

    @Override
    public void setVolumeBass(int value) {
        setVolumeBass(value,0);
    }

    @Override
    public void setVolumeBass(int value,int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_VOLUME_BASS.ordinal(),value),index);
    }

    @Override
    public void getVolumeBass() {
        getVolumeBass(0);
    }

    @Override
    public void getVolumeBass(int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_VOLUME_BASS.ordinal()),index);
    }

    @Override
    public void setMicVolume(int value) {
        setMicVolume(value,0);
    }

    @Override
    public void setMicVolume(int value,int index) {
        // Microphone volume and the settings after it follow the same set and get shape as treble;
        // only the Protocol constant changes.
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MIC_VOLUME.ordinal(),value),index);
    }

    @Override
    public void getMicVolume() {
        getMicVolume(0);
    }

    @Override
    public void getMicVolume(int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MIC_VOLUME.ordinal()),index);
    }

    @Override
    public void setMicEcho(int value) {
        setMicEcho(value,0);
    }

    @Override
    public void setMicEcho(int value,int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MIC_ECHO.ordinal(),value),index);
    }

    @Override
    public void getMicEcho() {
        getMicEcho(0);
    }

    @Override
    public void getMicEcho(int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MIC_ECHO.ordinal()),index);
    }

    @Override
    public void setMicRepeatCount(int value) {
        setMicRepeatCount(value,0);
    }

    @Override
    public void setMicRepeatCount(int value,int index) {
        // The repeat count, delay time, mic treble and mic bass setters below differ from this one
        // only in their command constant, so they share its ordinal-based byte rule.
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MIC_REPEAT_CNT.ordinal(),value),index);
    }

    @Override
    public void getMicRepeatCount() {
        getMicRepeatCount(0);
    }

    @Override
    public void getMicRepeatCount(int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MIC_REPEAT_CNT.ordinal()),index);
    }

    @Override
    public void setMicDelayTime(int value) {
        setMicDelayTime(value,0);
    }

    @Override
    public void setMicDelayTime(int value,int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MIC_DELAY_TIME.ordinal(),value),index);
    }

    @Override
    public void getMicDelayTime() {
        getMicDelayTime(0);
    }

    @Override
    public void getMicDelayTime(int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MIC_DELAY_TIME.ordinal()),index);
    }

    @Override
    public void setMicTreble(int value) {
        setMicTreble(value,0);
    }

    @Override
    public void setMicTreble(int value,int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MIC_TREBLE.ordinal(),value),index);
    }

    @Override
    public void getMicTreble() {
        getMicTreble(0);
    }

    @Override
    public void getMicTreble(int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MIC_TREBLE.ordinal()),index);
    }

    @Override
    public void setMicBass(int value) {
        setMicBass(value,0);
    }

    @Override
    public void setMicBass(int value,int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MIC_BASS.ordinal(),value),index);
    }

    @Override
    public void getMicBass() {
        getMicBass(0);
    }

    @Override
    public void getMicBass(int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MIC_BASS.ordinal()),index);
    }

    @Override
    public void setMicWet(int value) {
        setMicWet(value,0);
    }

    @Override
    public void setMicWet(int value,int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MIC_WET.ordinal(),value),index);
    }

    @Override
    public void getMicWet() {
        getMicWet(0);
    }

    @Override
    public void getMicWet(int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MIC_WET.ordinal(),null),index);
    }

    @Override
    public void setMicFeedBack(int value) {
        setMicFeedBack(value,0);
    }

    @Override
    public void setMicFeedBack(int value,int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MIC_FEEDBACK.ordinal(),value),index);
    }

    @Override
    public void getMicFeedBack() {
        getMicFeedBack(0);
    }

    @Override
    public void getMicFeedBack(int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MIC_FEEDBACK.ordinal(),null),index);
    }

    @Override
    public void setMicVoiceRemove(int value) {
        // Voice removal has no dedicated set command. The frame carries BT_SET_KEY_VAL with the
        // KEY_VOICE_RMV key, while queries use BT_MIC_VOICE_REMOVE.
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_SET_KEY_VAL.ordinal(),SCCAction.KEY_VOICE_RMV),value);
    }

    @Override
    public void setMicVoiceRemove() {
        setMicVoiceRemove(0);
    }

    @Override
    public void getMicVoiceRemove(int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MIC_VOICE_REMOVE.ordinal(),null),index);
    }

    @Override
    public void getMicVoiceRemove() {
        getMicVoiceRemove(0);
    }

    @Override
    public void setMicPri(int value) {
        // Follows the same key-value pattern as voice removal, with the KEY_MIC_PRI key; queries
        // use BT_MIC_PRI.
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_SET_KEY_VAL.ordinal(),SCCAction.KEY_MIC_PRI),value);
    }

    @Override
    public void setMicPri() {
        setMicPri(0);
    }

    @Override
    public void getMicPri(int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MIC_PRI.ordinal(),null),index);
    }

    @Override
    public void getMicPri() {
        getMicPri(0);
    }

    @Override
    public void setMusic3d(int value) {
        // Key-value pattern with the KEY_MUSIC_3D key; queries use BT_MUSIC_3D.
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_SET_KEY_VAL.ordinal(),SCCAction.KEY_MUSIC_3D),value);
    }

    @Override
    public void setMusic3d() {
        setMusic3d(0);
    }

    @Override
    public void getMusic3d(int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_MUSIC_3D.ordinal(),null),index);
    }

    @Override
    public void getMusic3d() {
        getMusic3d(0);
    }

    @Override
    public void setDacLoud(int value) {
        // Key-value pattern with the KEY_DAC_LOUD key; queries use BT_DAC_LOUD.
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_SET_KEY_VAL.ordinal(),SCCAction.KEY_DAC_LOUD),value);
    }

    @Override
    public void setDacLoud() {
        setDacLoud(0);
    }

    @Override
    public void getDacLoud(int index) {
        transform.sendData(SendDataTransform.transForm((byte) Protocol.BT_DAC_LOUD.ordinal(),null),index);
    }

    @Override
    public void getDacLoud() {
        getDacLoud(0);
    }

    @Override
    public void setTransform(DataTransform transform) {
        // SCCControler.setDeviceCtrl passes in the Bluetooth controller's transform, so every
        // feature controller wired through it shares one transport object.
        this.transform = transform;
    }

    public void getAll(int index){
        // Sends eight queries back to back in a fixed order, from volume treble through mic bass.
        // Wet, feedback and the four key-based settings are not included, so their values need
        // separate getter calls.
        getVolumeTreble(index);
        getVolumeBass(index);
        getMicVolume(index);
        getMicEcho(index);
        getMicRepeatCount(index);
        getMicDelayTime(index);
        getMicTreble(index);
        getMicBass(index);
    }
    public void getAll(){
        // Queries the same eight settings on index 0.
        getAll(0);
    }

    private int booleanToInt(boolean value){
        return value?1:0;
    }

}
