/*
 * Line-out commands: a play-state query and SPDIF or AUX switching, each optionally indexed.
 */
package com.tordavio.library.business;

public interface ILineOut extends ISCCBase {
    void playState();
    void playState(int index);
    void setSpdifMode();
    void setSpdifMode(int index);
    void setAuxMode();
    void setAuxMode(int index);
}
