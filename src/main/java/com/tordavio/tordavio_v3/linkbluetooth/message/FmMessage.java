/*
 * Holds an action string, an untyped object and an int that defaults to -1, shaped like
 * EventMessage. Its three-argument constructor takes the object before the int, the reverse of
 * EventMessage. Its constants also serve as EventMessage actions: IRadioFrequencyChangeImpl posts
 * CURRENT_FRQ_CHANGE and CURRENT_FRQ_CHANGE_DATA. Several constant values differ from their names,
 * so match on the constants rather than on literals.
 */
package com.tordavio.tordavio_v3.linkbluetooth.message;

public class FmMessage {
    public static final String UP_FM_LIST_DATA="UP_FM_LIST_DATA";
    public static final String CHOOSE_FREQUENCY="FM_CHOOSE_FREQUENCY";//频率选择
    public static final String CURRENT_FRQ_CHANGE="CURRNET_FRQ_CHANGE";
    public static final String CURRENT_FRQ_CHANGE_DATA="CURRNET_FRQ_CHANGE_DATA";
    public static final String UP_FAVORITE_STATE="UP_FAVORITE_STATE";
    /**
     * These fields are package-private, so classes in this package can read or set them without
     * the accessors.
     */
    String action;
    Object object;
    int arg=-1;

    public FmMessage() {
    }

    public FmMessage(String action) {
        this.action = action;
    }

    public FmMessage(String action, Object object) {
        this.action = action;
        this.object = object;
    }

    public FmMessage(String action, Object object, int arg) {
        this.action = action;
        this.object = object;
        this.arg = arg;
    }

    public FmMessage(String action, int arg) {
        this.action = action;
        this.arg = arg;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getArg() {
        return arg;
    }

    public void setArg(int arg) {
        this.arg = arg;
    }
}
