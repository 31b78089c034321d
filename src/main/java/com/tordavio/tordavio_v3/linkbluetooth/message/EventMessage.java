/*
 * Carries an action string, an optional int and an untyped object through EventBus. Receivers
 * compare getAction against the constants and cast getObj to whatever type the poster used. The
 * four constructors differ only in whether they fill arg and obj; a field left out stays at -1 or
 * null. IRadioFrequencyChangeImpl posts these with FmMessage action strings and a Bundle.
 */
package com.tordavio.tordavio_v3.linkbluetooth.message;

/**
 * EventBus payload for app events, SD card music list requests and results among them; arg is -1
 * unless it is set.
 */
public class EventMessage {
    public static final String UP_MUSIC_LIST_FROM_CARD="UP_MUSIC_LIST_FROM_CARD";
    public static final String GET_MUSIC_LIST_FROM_CARD="GET_MUSIC_LIST_FROM_CARD";
    private String action;
    private int arg=-1;
    private Object obj;

    public EventMessage(String action) {
        this.action = action;
    }

    public EventMessage(String action, Object obj) {
        this.action = action;
        this.obj = obj;
    }

    public EventMessage(String action, int arg, Object obj) {
        this.action = action;
        this.arg = arg;
        this.obj = obj;
    }
    public EventMessage(String action, int arg) {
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
