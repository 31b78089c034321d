/*
 * Declares FM radio operations: reading and setting the current frequency point or channel,
 * stepping up or down, holding a step key down and up, and starting or stopping a search. Each
 * comes in a plain and a cb overload.
 */
package com.tordavio.library.business;

public interface SancochipDeviceFm extends ISCCBase {

    void getCurrPoint();

    void getCurrPoint(int cb);

    void getCurrChannel();

    void getCurrChannel(int cb);

    void getFmTotal();

    void getFmTotal(int cb);

    void getSearch();

    void getSearch(int cb);

    void getFmList();

    void getFmList(int cb);

    void playState();

    void playState(int cb);

    /**
     * The frequency point is a float, while setCurrChannel takes an int.
     */
    void setCurrPoint(float currPoint);

    void setCurrPoint(float currPoint, int cb);

    void setCurrChannel(int channel);

    void setCurrChannel(int channel, int cb);

    void setFmMode();

    void setFmMode(int cb);

    void nextFrq();

    void nextFrq(int cb);

    void nextFrqLongDown();

    void nextFrqLongDown(int cb);

    void nextFrqLongUp();

    void nextFrqLongUp(int cb);

    void prevFrq();

    void prevFrq(int cb);

    void prevFrqLongDown();

    void prevFrqLongDown(int cb);

    void prevFrqLongUp();

    void prevFrqLongUp(int cb);

    void startSearch();

    void startSearch(int cb);

    void stopSearch();

    void stopSearch(int cb);
}
