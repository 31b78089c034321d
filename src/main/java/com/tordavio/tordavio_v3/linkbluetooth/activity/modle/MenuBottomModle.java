/*
 * Holds five plain int values named by the field comments: lamp, music, equalizer, timer and more.
 * The full constructor fills all five, and the empty one leaves each at zero. Each field has a
 * getter and setter that perform no checks.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity.modle;

public class MenuBottomModle {

    //灯
    private int lamp;
    //音乐
    private int music;
    //均衡器
    private int eq;
    //定时
    private int time;
    //更多
    private int more;

    public MenuBottomModle() {
    }

    /**
     * Arguments go in field order lamp, music, eq, time, more; because all five are ints, swapping
     * two of them still compiles.
     */
    public MenuBottomModle(int lamp, int music, int eq, int time, int more) {
        this.lamp = lamp;
        this.music = music;
        this.eq = eq;
        this.time = time;
        this.more = more;
    }

    public int getLamp() {
        return lamp;
    }

    public void setLamp(int lamp) {
        this.lamp = lamp;
    }

    public int getMusic() {
        return music;
    }

    public void setMusic(int music) {
        this.music = music;
    }

    public int getEq() {
        return eq;
    }

    public void setEq(int eq) {
        this.eq = eq;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getMore() {
        return more;
    }

    public void setMore(int more) {
        this.more = more;
    }

}
