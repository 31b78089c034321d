package com.tordavio.tordavio_v3.linkbluetooth.modle;

/**
 * A station found by the speaker's FM scan; point is in MHz.
 */
public class FmSearchMode {
    private String name;
    /**
     * A float in MHz, such as 98.5.
     */
    private float point;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPoint() {
        return point;
    }

    public void setPoint(float point) {
        this.point = point;
    }
}
