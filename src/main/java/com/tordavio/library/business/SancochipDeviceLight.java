/*
 * Declares lighting operations, each taking cb: an on/off switch, a scene, an RGB mode and a
 * four-channel R, G, B, W value.
 */
package com.tordavio.library.business;

public interface SancochipDeviceLight extends ISCCBase {

    void getLightSwitch(int cb);

    void setLightSwitch(int sw, int cb);

    void getScene(int cb);

    void setScene(int scene, int cb);

    void getRgbMode(int cb);

    void setRgbMode(int mode, int cb);

    void getRgbwVal(int cb);

    void setRgbwVal(int R, int G, int B, int W, int cb);
}
