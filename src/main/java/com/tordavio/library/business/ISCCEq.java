/*
 * Equalizer commands: set or query the preset mode, or send custom band values, each optionally
 * indexed.
 */
package com.tordavio.library.business;

public interface ISCCEq extends ISCCBase {
    void setEqMode(int value);
    void setEqMode(int value,int index);

    void getEqMode();
    void getEqMode(int index);

    void setCustomEqMode( int[] data);
    void setCustomEqMode( int[] data,int index);

}
