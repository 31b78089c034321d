/*
 * An action-plus-payload holder like EventMessage: arg is -1 unless a constructor sets it, and obj
 * is null when omitted. No constructor takes an action alone. The two recording constants hold
 * readable sentences rather than identifiers, and UP_PLAY_ALBUM_SONGNAME's value differs from its
 * name, so compare with the constants.
 */
package com.tordavio.tordavio_v3.linkbluetooth.message;

public class OnlineMusicMessage {
    private String action;
    private int arg=-1;
    private Object obj;

    public static final String UP_PLAY_ALBUM_SONGNAME="UP_PLAY_ALUBM_SONGNAME";
    public static final String NATIVEPLAY_STATE="NATIVEPLAY_STATE";
    public static final String RECORD_SPEAKE_SUCCESS="Turning on recording success";
    public static final String RECORD_SPEAKE_FAIL="Turning on recording failed";

    public OnlineMusicMessage(String action, Object obj) {
        this.action = action;
        this.obj = obj;
    }

    public OnlineMusicMessage(String action, int arg, Object obj) {
        this.action = action;
        this.arg = arg;
        this.obj = obj;
    }
    /**
     * Leaves obj null, so getObj returns null for messages built this way.
     */
    public OnlineMusicMessage( String action,int arg) {
        this.action = action;
        this.arg = arg;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getArg() {
        return arg;
    }

    public void setArg(int arg) {
        this.arg = arg;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
