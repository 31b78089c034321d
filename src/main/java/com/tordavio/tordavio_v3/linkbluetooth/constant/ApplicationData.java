/*
 * Plain mutable holder for a volume value, a switch state and two progress values that start at
 * 100.
 */
package com.tordavio.tordavio_v3.linkbluetooth.constant;

public class ApplicationData {

    public int tempVolume;
    public int micSwState = 0 ;    //语音提示切换
    public int leftProgress = 100;
    public int rightProgress = 100;

}
